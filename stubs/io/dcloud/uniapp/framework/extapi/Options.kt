// Stand-in for the uni-app x API layer (io.dcloud.uniapp.framework.extapi), written for this
// project: the option and result classes of the uni.* calls the app makes.
package io.dcloud.uniapp.framework.extapi

/** What success, fail and complete callbacks receive. */
open class UniApiResult(open var errMsg: String)

open class NavigateToOptions(
    open var url: String,
    open var animationType: String? = null,
    open var success: ((res: UniApiResult) -> Unit)? = null,
    open var fail: ((res: UniApiResult) -> Unit)? = null,
    open var complete: ((res: Any) -> Unit)? = null
)

open class NavigateBackOptions(
    open var delta: Number? = null,
    open var success: ((res: UniApiResult) -> Unit)? = null,
    open var fail: ((res: UniApiResult) -> Unit)? = null,
    open var complete: ((res: Any) -> Unit)? = null
)

open class OpenDialogPageOptions(
    open var url: String,
    open var animationType: String? = null,
    open var success: ((res: UniApiResult) -> Unit)? = null,
    open var fail: ((res: UniApiResult) -> Unit)? = null,
    open var complete: ((res: Any) -> Unit)? = null
)

open class CloseDialogPageOptions(
    open var success: ((res: UniApiResult) -> Unit)? = null,
    open var fail: ((res: UniApiResult) -> Unit)? = null,
    open var complete: ((res: Any) -> Unit)? = null
)

open class SetNavigationBarTitleOptions(
    open var title: String?,
    open var success: ((res: UniApiResult) -> Unit)? = null,
    open var fail: ((res: UniApiResult) -> Unit)? = null,
    open var complete: ((res: Any) -> Unit)? = null
)

open class SetTabBarFail(errMsg: String, open var errCode: Number = 100) : UniApiResult(errMsg)

open class SetTabBarItemOptions(
    open var index: Number,
    open var text: String? = null,
    open var iconPath: String? = null,
    open var selectedIconPath: String? = null,
    open var visible: Boolean? = null,
    open var success: ((res: UniApiResult) -> Unit)? = null,
    open var fail: ((res: SetTabBarFail) -> Unit)? = null,
    open var complete: ((res: Any) -> Unit)? = null
)

open class ShowTabBarOptions(
    open var animation: Boolean? = null,
    open var success: ((res: UniApiResult) -> Unit)? = null,
    open var fail: ((res: SetTabBarFail) -> Unit)? = null,
    open var complete: ((res: Any) -> Unit)? = null
)

open class HideTabBarOptions(
    open var animation: Boolean? = null,
    open var success: ((res: UniApiResult) -> Unit)? = null,
    open var fail: ((res: SetTabBarFail) -> Unit)? = null,
    open var complete: ((res: Any) -> Unit)? = null
)

/** Which parts of a node's layout a selector query reports. */
open class NodeField(
    open var rect: Boolean? = null,
    open var id: Boolean? = null,
    open var dataset: Boolean? = null,
    open var size: Boolean? = null
)

/** A node's layout as a selector query reports it (px, relative to the screen). */
open class NodeInfo(
    open var id: String? = null,
    open var left: Number? = null,
    open var top: Number? = null,
    open var right: Number? = null,
    open var bottom: Number? = null,
    open var width: Number? = null,
    open var height: Number? = null
)
