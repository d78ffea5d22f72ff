// Stand-in for the uni-app x API layer (built-in module DCloudUniModal), written for this project:
// the options and result of showModal.
package uts.sdk.modules.DCloudUniModal

open class UniShowModalResult(
    open var confirm: Boolean,
    open var cancel: Boolean,
    open var content: String? = null
)

open class ShowModalOptions(
    open var title: String? = null,
    open var content: String? = null,
    open var showCancel: Boolean? = null,
    open var cancelText: String? = null,
    open var confirmText: String? = null,
    // Function<Unit>: a (UniShowModalResult) -> Unit, also when written as a class implementing
    // kotlin.jvm.functions.Function1 (as the app's OnConfirmModal is).
    open var success: Function<Unit>? = null,
    open var fail: ((res: Any) -> Unit)? = null,
    open var complete: ((res: Any) -> Unit)? = null
)
