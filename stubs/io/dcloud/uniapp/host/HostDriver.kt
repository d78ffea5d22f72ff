// Stand-in for the user's side of the uni-app x runtime, written for this project: starts the app
// in an Activity, prints an outline of what the screen shows and acts as a user would (tap, fire
// an element event, answer a modal, switch tab, go back). It only does synchronous work plus
// Handler posts; the caller advances time (e.g. Robolectric's looper).
package io.dcloud.uniapp.host

import android.app.Activity
import io.dcloud.uniapp.framework.IApp
import io.dcloud.uniapp.framework.__uniRoutes
import io.dcloud.uniapp.runtime.UniCustomEvent
import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.runtime.UniImageErrorEvent
import io.dcloud.uniapp.runtime.UniImageErrorEventDetail
import io.dcloud.uniapp.runtime.UniImageLoadEvent
import io.dcloud.uniapp.runtime.UniImageLoadEventDetail
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.runtime.UniScrollEvent
import io.dcloud.uniapp.runtime.UniScrollEventDetail
import io.dcloud.uniapp.runtime.UniSwiperAnimationFinishEvent
import io.dcloud.uniapp.runtime.UniSwiperAnimationFinishEventDetail
import io.dcloud.uniapp.runtime.UniSwiperChangeEvent
import io.dcloud.uniapp.runtime.UniSwiperChangeEventDetail
import io.dcloud.uniapp.runtime.UniSwiperTransitionEvent
import io.dcloud.uniapp.runtime.UniSwiperTransitionEventDetail
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.callFn
import io.dcloud.uniapp.vue.camelize
import io.dcloud.uniapp.vue.easyComponents
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSTaskHooks

object HostDriver {
    /** Class names tried for the project's `main(app: IApp)` when no lambda is given. */
    private val mainClasses = listOf("uni.UNI250769B.MainKt", "uni.UNI250769B.IndexKt", "uni.UNI250769B.GenAppKt", "uni.UNI250769B.AppKt", "uni.UNI250769B.MainAppKt")

    /** Starts the app in `activity` by calling `main` (default: uni.UNI250769B's main(IApp) by reflection). */
    fun start(activity: Activity, main: ((IApp) -> Unit)? = null) {
        UniHost.reset()
        UniChrome.reset()
        __uniRoutes.clear()
        easyComponents.clear()
        UTSAndroid.hostActivity = activity
        UTSTaskHooks.afterTask = { UniHost.scheduleFlush() }
        val handle = object : IApp {}
        if (main != null) main(handle) else {
            val m = mainClasses.firstNotNullOfOrNull { n ->
                try { Class.forName(n).methods.firstOrNull { it.name == "main" && it.parameterCount == 1 && it.parameterTypes[0] == IApp::class.java } } catch (e: ClassNotFoundException) { null }
            } ?: throw IllegalStateException("main(app: IApp) not found in ${mainClasses.joinToString()}")
            m.invoke(null, handle)
        }
        UniHost.scheduleFlush()
    }

    // ---- outline ----

    /** What the screen shows: the top page (and its dialog pages), tab bar, title, toast, loading, modal. */
    fun outline(): String {
        val sb = StringBuilder()
        val top = UniHost.topPage()
        sb.append("page: ").append(top?.path ?: "-")
        if (!top?.title.isNullOrEmpty()) sb.append("  title: ").append(top?.title)
        sb.append('\n')
        if (top != null) {
            dump(top.root, 1, sb)
            for (d in top.dialogs) { sb.append("dialog: ").append(d.path).append('\n'); dump(d.root, 1, sb) }
        }
        if (top != null && UniHost.isTab(top.path)) {
            val paths = UniHost.tabPaths()
            sb.append("tabbar").append(if (UniChrome.tabBarVisible) "" else " (hidden)").append(": ")
            sb.append(UniChrome.tabBarTexts.mapIndexed { i, t -> if (paths.getOrNull(i) == top.path.removePrefix("/")) "[$t]" else t }.joinToString(" | "))
            sb.append('\n')
        }
        UniChrome.toast?.let { sb.append("toast: ").append(it).append('\n') }
        UniChrome.loading?.let { sb.append("loading: ").append(it).append('\n') }
        UniChrome.modal?.let {
            sb.append("modal: ").append(it.title).append(" | ").append(it.content).append(" [")
            if (it.showCancel) sb.append(it.cancelText).append("] [")
            sb.append(it.confirmText).append("]\n")
        }
        return sb.toString()
    }

    private fun dump(n: MNode, depth: Int, sb: StringBuilder) {
        val el = n.el
        var d = depth
        if (el != null) {
            sb.append("  ".repeat(depth))
            if (el.tag == "#text") sb.append('"').append(el.text).append('"')
            else {
                sb.append(el.tag)
                if (el.id.isNotEmpty()) sb.append('#').append(el.id)
                el.className.split(" ").filter { it.isNotEmpty() }.forEach { sb.append('.').append(it) }
                el.text?.let { sb.append(" \"").append(it).append('"') }
                if (el.tag == "image") {
                    val src = el.attributes["src"]?.toString() ?: ""
                    sb.append(" src=").append(src)
                    if (!UniHost.imageExists(src)) sb.append(" (missing)")
                }
                if (el.tag == "swiper") {
                    sb.append(" current=").append(el.attributes["current"] ?: 0)
                    if (el.attributes["disable-touch"] == true) sb.append(" disable-touch")
                }
                el.attributes["type"]?.takeIf { el.tag == "uni-icons" }?.let { sb.append(" type=").append(it) }
            }
            sb.append('\n')
            d++
        }
        for (k in n.kids) dump(k, d, sb)
    }

    // ---- finding ----

    /** Finds a node on the top page or dialog: "#id", ".class", a tag, an id, the exact text, else text containing it. */
    fun find(selector: String): MNode? {
        val ok = { n: MNode -> n.el != null && n.el?.tag != "#text" }
        val tests: List<(MNode) -> Boolean> = when {
            selector.startsWith("#") -> listOf { n -> ok(n) && n.el?.id == selector.substring(1) }
            selector.startsWith(".") -> listOf { n -> ok(n) && selector.substring(1) in (n.el?.className ?: "").split(" ") }
            else -> listOf(
                { n -> ok(n) && n.el?.id == selector },
                { n -> n.el != null && n.el?.text?.trim() == selector },
                { n -> n.el != null && n.el?.text?.contains(selector) == true },
                { n -> ok(n) && n.el?.tag == selector }
            )
        }
        for (t in tests) UniHost.findNode(pred = t)?.let { return it }
        return null
    }

    private fun require(selector: String): MNode =
        find(selector) ?: throw IllegalArgumentException("no node `$selector` on screen:\n" + outline())

    // ---- acting ----

    /** Taps the node found by text or id: its click/tap listeners run, bubbling up until stopped. Returns whether one ran.
     *  A text of the tab bar (when no node matches) switches to that tab. */
    fun tap(textOrId: String): Boolean {
        val n = find(textOrId)
        if (n == null) {
            val top = UniHost.topPage()
            val i = UniChrome.tabBarTexts.indexOf(textOrId)
            if (i >= 0 && top != null && UniHost.isTab(top.path) && UniChrome.tabBarVisible) { switchTab(i); return true }
            require(textOrId)
            return false
        }
        val ev = UniPointerEvent("click")
        ev.target = n.el
        var ran = false
        var cur: MNode? = n
        while (cur != null && !ev.stopped) {
            val el = cur.el
            if (el != null) {
                val l = cur.vnode.props?.get("onClick") ?: cur.vnode.props?.get("onTap")
                if (l != null) {
                    ev.currentTarget = el
                    UniHost.safeCall("click handler") { callFn(l, ev) }
                    ran = true
                }
            }
            cur = cur.parent
        }
        UniHost.scheduleFlush()
        return ran
    }

    /** Builds the event object a listener of `event` gets; `detail` is the index for swiper events. */
    fun eventFor(event: String, detail: Any?): UniEvent = when (event) {
        "change" -> if (detail is Number) UniSwiperChangeEvent(UniSwiperChangeEventDetail(detail)) else UniCustomEvent(event, detail)
        "animationfinish" -> UniSwiperAnimationFinishEvent(UniSwiperAnimationFinishEventDetail((detail as? Number) ?: 0))
        "transition" -> UniSwiperTransitionEvent(UniSwiperTransitionEventDetail((detail as? Number) ?: 0, 0))
        "scroll", "scrolltolower", "scrolltoupper", "scrollend" -> UniScrollEvent(event, UniScrollEventDetail(scrollLeft = (detail as? Number) ?: 0))
        "touchstart", "touchmove", "touchend", "touchcancel" -> UniTouchEvent(event)
        "click", "tap", "longpress" -> UniPointerEvent(event)
        "load" -> UniImageLoadEvent(UniImageLoadEventDetail(100, 100))
        "error" -> UniImageErrorEvent(UniImageErrorEventDetail(detail?.toString() ?: "error"))
        else -> UniCustomEvent(event, detail)
    }

    /** Fires `event` on the node found by `selector` (or its nearest ancestor listening to it). */
    fun fire(selector: String, event: String, detail: Any? = null): Boolean {
        val key = "on" + camelize(event).replaceFirstChar { it.uppercaseChar() }
        var cur: MNode? = require(selector)
        while (cur != null && (cur.el == null || cur.vnode.props?.containsKey(key) != true)) cur = cur.parent
        val l = cur?.vnode?.props?.get(key) ?: return false
        val ev = eventFor(event, detail)
        ev.target = cur.el; ev.currentTarget = cur.el
        UniHost.safeCall("$event handler") { callFn(l, ev) }
        UniHost.scheduleFlush()
        return true
    }

    /** A swipe of a swiper to `index`: change, then animationfinish. */
    fun swipe(selector: String, index: Int) {
        fire(selector, "change", index)
        fire(selector, "animationfinish", index)
    }

    fun answerModal(confirm: Boolean) = UniChrome.answerModal(confirm)

    /** Taps tab bar item `index`. */
    fun switchTab(index: Int) {
        val path = UniHost.tabPaths()[index]
        UniHost.safeCall("switchTab") { UniHost.switchTab("/$path") }
        UniHost.scheduleFlush()
    }

    /** The back button: closes the top dialog page, else the top page. */
    fun back() {
        UniHost.safeCall("back") { UniHost.navigateBack(1) }
        UniHost.scheduleFlush()
    }

    /** The element found by `selector` (for its recorded animations, attributes…). */
    fun element(selector: String) = find(selector)?.el
}
