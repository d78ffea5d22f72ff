// Stand-in for the uni-app x runtime's own screen chrome, written for this project: the state of
// the toast, loading, modal and tab bar that the uni.* calls in io.dcloud.uniapp.extapi change and
// the host's outline (and tests) read.
package io.dcloud.uniapp.host

import io.dcloud.uniapp.framework.__uniConfig

/** An open modal dialog; `answer(true)` is the confirm button, `answer(false)` the cancel one. */
class ModalState(
    val title: String,
    val content: String,
    val confirmText: String,
    val cancelText: String,
    val showCancel: Boolean,
    val answer: (confirm: Boolean) -> Unit
)

object UniChrome {
    /** Title of the shown toast, null when none. */
    var toast: String? = null
    var toastIcon: String? = null
    /** Title of the shown loading, null when none. */
    var loading: String? = null
    var modal: ModalState? = null
    var tabBarVisible: Boolean = true
    /** The app language reported by getSystemInfoSync; null means the system language. */
    var appLanguage: String? = null

    private val texts = mutableListOf<String>()
    private val icons = mutableListOf<String>()
    private val selectedIcons = mutableListOf<String>()
    private var tabBarReady = false
    private var toastSeq = 0

    val tabBarTexts: MutableList<String> get() { ensureTabBar(); return texts }
    val tabBarIcons: MutableList<String> get() { ensureTabBar(); return icons }
    val tabBarSelectedIcons: MutableList<String> get() { ensureTabBar(); return selectedIcons }

    private fun ensureTabBar() {
        if (!tabBarReady) initTabBar(__uniConfig.tabBar)
    }

    /** Fills the tab items from the app's tabBar configuration (its "list"). */
    fun initTabBar(tabBar: Map<String, Any?>?) {
        texts.clear(); icons.clear(); selectedIcons.clear()
        val list = tabBar?.get("list") as? List<*> ?: return
        tabBarReady = true
        for (item in list) {
            val m = item as? Map<*, *> ?: continue
            texts.add(m["text"]?.toString() ?: "")
            icons.add(m["iconPath"]?.toString() ?: "")
            selectedIcons.add(m["selectedIconPath"]?.toString() ?: "")
        }
    }

    /** Shows a toast (replacing a loading) and hides it after `durationMs`. */
    fun showToast(title: String, icon: String?, durationMs: Long) {
        loading = null
        toast = title
        toastIcon = icon
        val seq = ++toastSeq
        UniHost.mainHandler.postDelayed({
            if (seq == toastSeq) { toast = null; toastIcon = null; UniHost.scheduleFlush() }
        }, durationMs)
    }

    fun showLoading(title: String) {
        toastSeq++
        toast = null
        toastIcon = null
        loading = title
    }

    /** Answers the open modal as the user would; throws when no modal is open. */
    fun answerModal(confirm: Boolean) {
        val m = modal ?: throw IllegalStateException("no modal is open")
        modal = null
        m.answer(confirm)
        UniHost.scheduleFlush()
    }

    fun reset() {
        toast = null; toastIcon = null; loading = null; modal = null
        tabBarVisible = true
        texts.clear(); icons.clear(); selectedIcons.clear()
        tabBarReady = false
        toastSeq++
        io.dcloud.uniapp.extapi.UniEventBus.clear()
    }
}
