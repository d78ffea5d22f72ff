// Stand-in for the uni-app x runtime's host side, written for this project: the page stack, the tab
// pages, dialog pages, the render tree (a plain instance tree patched by type and key/position),
// lifecycle calls and the flush that re-runs watchers and re-renders the shown page.
package io.dcloud.uniapp.host

import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.Log
import io.dcloud.uniapp.framework.OnLaunchOptions
import io.dcloud.uniapp.framework.OnShowOptions
import io.dcloud.uniapp.framework.UniPageRoute
import io.dcloud.uniapp.framework.__uniConfig
import io.dcloud.uniapp.framework.__uniRoutes
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniImageErrorEvent
import io.dcloud.uniapp.runtime.UniImageErrorEventDetail
import io.dcloud.uniapp.runtime.UniImageLoadEvent
import io.dcloud.uniapp.runtime.UniImageLoadEventDetail
import io.dcloud.uniapp.runtime.UniNativeViewElement
import io.dcloud.uniapp.runtime.UniNativeViewInitEvent
import io.dcloud.uniapp.runtime.UniNativeViewInitEventDetail
import io.dcloud.uniapp.vue.Comment
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComponentPublicInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.EffectScope
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.TextNode
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.VueApp
import io.dcloud.uniapp.vue.Watcher
import io.dcloud.uniapp.vue.callFn
import io.dcloud.uniapp.vue.camelize
import io.dcloud.uniapp.vue.currentRenderingInstance
import io.dcloud.uniapp.vue.sameValue
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.toDisplayString
import io.dcloud.uniapp.vue.withInstance
import io.dcloud.uts.UTSAndroid

/** A node of the rendered tree: an element, a component (its kids are its rendered roots), a fragment or a comment. */
class MNode(var vnode: VNode, val parent: MNode?) {
    var el: UniElement? = null
    var comp: ComponentInternalInstance? = null
    var kids: MutableList<MNode> = ArrayList()
    var src: String? = null
}

/** One opened page (or dialog page). */
class PageRecord(val route: UniPageRoute, val query: io.dcloud.uts.Map<String, String?>, val isDialog: Boolean) {
    lateinit var ins: ComponentInternalInstance
    val root = MNode(VNode(route.component, null, null, null), null)
    var title: String = route.style["navigationBarTitleText"]?.toString() ?: ""
    val dialogs = ArrayList<PageRecord>()
    var shown = false
    val path: String get() = route.path
}

object UniHost {
    private const val TAG = "UniHost"
    private var handler: Handler? = null
    val mainHandler: Handler
        get() {
            val l = Looper.getMainLooper()
            val h = handler
            if (h != null && h.looper == l) return h
            return Handler(l).also { handler = it }
        }

    var app: VueApp? = null
    var appIns: ComponentInternalInstance? = null
    val appProxy: ComponentPublicInstance? get() = appIns?.proxy
    /** The page stack; its bottom is the current tab page (or the entry page). */
    val stack = ArrayList<PageRecord>()
    val tabPages = LinkedHashMap<String, PageRecord>()
    var currentTabPath: String? = null
    val watchers = ArrayList<Watcher>()
    val ticks = ArrayList<() -> Unit>()
    val EFFECT = Any()
    private var dirty = false
    private var scheduled = false
    private var flushing = false
    private val pendingInits = ArrayList<MNode>()
    private val pendingMounted = ArrayList<ComponentInternalInstance>()
    private val pendingImages = ArrayList<MNode>()
    private val failedWatchers = HashSet<Watcher>()
    private val assetCache = HashMap<String, Boolean>()

    fun reset() {
        app = null; appIns = null
        stack.clear(); tabPages.clear(); currentTabPath = null
        watchers.clear(); ticks.clear(); failedWatchers.clear(); assetCache.clear()
        pendingInits.clear(); pendingMounted.clear(); pendingImages.clear()
        dirty = false; scheduled = false; flushing = false
        handler = null
        EffectScope.active = null
        currentRenderingInstance = null
    }

    fun logError(what: String, e: Throwable) {
        Log.e(TAG, what, e)
        System.err.println("[UniHost] error in $what: $e")
    }

    fun safeCall(what: String, fn: () -> Any?): Any? =
        try { fn() } catch (e: Throwable) { logError(what, e); null }

    // ---- flush ----

    fun scheduleFlush() {
        dirty = true
        if (flushing || scheduled) return
        scheduled = true
        mainHandler.post { scheduled = false; flush() }
    }

    /** Re-runs watchers, re-renders the shown page(s) until stable, then runs nextTick callbacks. */
    fun flush() {
        if (flushing) { dirty = true; return }
        flushing = true
        try {
            var rounds = 0
            while (true) {
                if (++rounds > 30) { Log.w(TAG, "flush did not settle"); break }
                dirty = false
                runWatchers()
                // Every flush re-renders each shown page from its root component, and each child
                // component it reaches is re-rendered as well. Vue, by contrast, re-renders only
                // the components whose tracked reactive dependencies changed. So render functions
                // run here far more often than in the real runtime.
                for (pr in shownPages()) if (!pr.ins.isUnmounted) renderInto(pr.root, pr.ins, pr)
                drain()
                // props changed by the render are seen by the watchers here
                if (runWatchers() || dirty) continue
                if (ticks.isEmpty()) break
                val t = ArrayList(ticks)
                ticks.clear()
                t.forEach { safeCall("nextTick") { it() } }
                if (!dirty && ticks.isEmpty()) break
            }
        } finally {
            flushing = false
            dirty = false
        }
    }

    /** Returns whether any callback ran. */
    private fun runWatchers(): Boolean {
        var fired = false
        watchers.removeAll { !it.active }
        // Watchers are polled: each pass re-reads every active source and fires the callback only
        // when sameValue reports a change. Vue instead re-runs a watcher when a reactive
        // dependency it tracked is written. A mutation that leaves the source equal by sameValue
        // fires nothing here.
        for (w in ArrayList(watchers)) {
            if (!w.active) continue
            val nv = try { w.source() } catch (e: Throwable) {
                if (failedWatchers.add(w)) logError("watch source", e)
                continue
            }
            if (!sameValue(w.last, nv)) {
                val old = w.last
                w.last = nv
                if (w.cb != null) { fired = true; safeCall("watch callback") { callFn(w.cb, nv, old) } }
            }
        }
        return fired
    }

    /** Runs native-view init events, then onMounted hooks (children first), then image loads. */
    private fun drain() {
        while (pendingInits.isNotEmpty() || pendingMounted.isNotEmpty()) {
            val inits = ArrayList(pendingInits); pendingInits.clear()
            for (n in inits) {
                val el = n.el as? UniNativeViewElement ?: continue
                if (!el.isConnected) continue
                val l = n.vnode.props?.get("onInit") ?: continue
                safeCall("native-view init") { callFn(l, UniNativeViewInitEvent(UniNativeViewInitEventDetail(el))) }
            }
            val mounted = ArrayList(pendingMounted); pendingMounted.clear()
            for (ins in mounted) {
                if (ins.isUnmounted || ins.isMounted) continue
                ins.isMounted = true
                callHook(ins, "onMounted")
            }
        }
        val imgs = ArrayList(pendingImages); pendingImages.clear()
        for (n in imgs) {
            val src = n.src ?: continue
            mainHandler.post {
                val el = n.el
                if (el != null && el.isConnected && n.src == src) {
                    val ok = imageExists(src)
                    val l = n.vnode.props?.get(if (ok) "onLoad" else "onError")
                    if (l != null) {
                        // The load event always reports 100 by 100, and the error message is built
                        // here. A real image's load event carries the image's actual width and
                        // height.
                        val ev = if (ok) UniImageLoadEvent(UniImageLoadEventDetail(100, 100)) else UniImageErrorEvent(UniImageErrorEventDetail("image not found: $src"))
                        ev.target = el; ev.currentTarget = el
                        safeCall("image event") { callFn(l, ev) }
                        scheduleFlush()
                    }
                }
            }
        }
    }

    fun callHook(ins: ComponentInternalInstance, name: String, vararg args: Any?) {
        val list = ins.hooks[name] ?: return
        for (h in ArrayList(list)) safeCall(name) { withInstance(ins) { callFn(h, *args) } }
    }

    // ---- images ----

    /** Whether an image source can be shown: "/x" (and relative paths) are app static files (Android assets). */
    fun imageExists(src: String): Boolean {
        if (src.isEmpty()) return false
        // Remote and data URLs count as loadable without any fetch, so they always get a load
        // event. The real runtime sends an error event when such an image fails to download.
        if (src.startsWith("http://") || src.startsWith("https://") || src.startsWith("data:")) return true
        val path = src.removePrefix("/")
        return assetCache.getOrPut(path) {
            val ctx = UTSAndroid.getAppContext() ?: return@getOrPut false
            try { ctx.assets.open(path).close(); true } catch (e: Throwable) { false }
        }
    }

    // ---- components ----

    private fun isListener(k: String) = k.length > 2 && k.startsWith("on") && (k[2].isUpperCase() || k[2] == ':')
    private val upperRe = Regex("([A-Z])")
    private fun hyphenate(s: String) = s.replace(upperRe) { "-" + it.value.lowercase() }
    private val reserved = setOf("key", "ref", "ref_key", "ref_for")

    @Suppress("UNCHECKED_CAST")
    private fun defaultOf(spec: Any?): Any? {
        val m = spec as? Map<String, Any?> ?: return null
        val d = m["default"]
        if (d is Function0<*> && m["type"] != "Function") return safeCall("prop default") { d() }
        if (d == null && m["type"] == "Boolean") return false
        return d
    }

    @Suppress("UNCHECKED_CAST")
    private fun setVNodeProps(ins: ComponentInternalInstance, vnode: VNode, initial: Boolean) {
        val vp = vnode.props ?: emptyMap()
        ins.vnodeProps = vp
        ins.slots = when (val c = vnode.children) {
            null -> emptyMap()
            is Map<*, *> -> (c as Map<String, Any?>).filterKeys { it != "_" }
            is Function<*> -> mapOf("default" to c)
            else -> mapOf("default" to { c })
        }
        val declared = ins.options.props
        for ((k, spec) in declared) {
            val kebab = hyphenate(k)
            val present = vp.containsKey(k) || vp.containsKey(kebab)
            val value = when {
                vp.containsKey(k) -> vp[k]
                vp.containsKey(kebab) -> vp[kebab]
                initial -> defaultOf(spec)
                else -> ins.props[k]
            }
            if (initial || (present && !sameValue(ins.props[k], value))) ins.props[k] = value
        }
        val emits = ins.options.emits
        ins.attrs.clear()
        for ((k, v) in vp) {
            if (k in reserved || declared.containsKey(k) || declared.containsKey(camelize(k))) continue
            if (isListener(k)) {
                val ev = k.substring(2).replaceFirstChar { it.lowercaseChar() }
                if (emits.containsKey(ev) || emits.containsKey(hyphenate(ev))) continue
            }
            ins.attrs[k] = v
        }
    }

    /** Creates a component instance and runs its setup (or its options-API data/created). */
    fun createInstance(def: CreateVueComponent, vnode: VNode, parent: ComponentInternalInstance?, page: PageRecord?): ComponentInternalInstance? {
        val opts = try { def.options() } catch (e: Throwable) { logError("options of ${def.type.name}", e); return null }
        val ins = ComponentInternalInstance(def, opts, parent, page)
        setVNodeProps(ins, vnode, true)
        val proxy = try { withInstance(ins) { def.constructor(ins, "") } } catch (e: Throwable) { logError("constructor of ${def.type.name}", e); return null }
        ins.proxy = proxy
        withInstance(ins) {
            val setup = opts.setup
            if (setup != null) {
                val r = safeCall("setup of ${def.type.name}") { setup(proxy, SetupContext(ins)) }
                if (r is Function0<*>) ins.render = { r() }
            } else {
                safeCall("data of ${def.type.name}") { proxy.data()?.let { ins.data.putAll(it) } }
                safeCall("created of ${def.type.name}") { proxy.created() }
                ins.render = { proxy.`$render`() }
                ins.addHook("onMounted", { proxy.mounted() })
                ins.addHook("onBeforeUnmount", { proxy.beforeUnmount() })
            }
        }
        return ins
    }

    @Suppress("UNCHECKED_CAST")
    private fun normalize(children: Any?, out: MutableList<VNode> = ArrayList()): MutableList<VNode> {
        when (children) {
            null, is Map<*, *> -> {}
            is VNode -> out.add(children)
            is List<*> -> children.forEach { normalize(it, out) }
            is Array<*> -> children.forEach { normalize(it, out) }
            else -> out.add(VNode(TextNode, null, null, null).also { it.text = toDisplayString(children) })
        }
        return out
    }

    private fun renderInto(n: MNode, ins: ComponentInternalInstance, page: PageRecord) {
        if (ins.isUnmounted) return
        val render = ins.render ?: return
        val prev = currentRenderingInstance
        currentRenderingInstance = ins
        val out = try { withInstance(ins) { render() } } catch (e: Throwable) {
            logError("render of ${ins.def?.type?.name}", e); return
        } finally { currentRenderingInstance = prev }
        var roots: List<VNode> = normalize(out)
        // Only class is merged into the single root element. A fallthrough attribute the root
        // already sets is dropped, and style is not combined. Vue's mergeProps differs on all
        // three: fallthrough attributes override the root's own, styles are merged, and listeners
        // are chained.
        if (ins.options.inheritAttrs && ins.attrs.isNotEmpty() && roots.size == 1 && roots[0].type is String) {
            val r = roots[0]
            val merged = LinkedHashMap<String, Any?>(r.props ?: emptyMap())
            for ((k, v) in ins.attrs) {
                if (k == "class") merged["class"] = _nC(listOf(merged["class"], v))
                else if (!merged.containsKey(k)) merged[k] = v
            }
            roots = listOf(VNode(r.type, merged, r.children, r.owner).also { it.text = r.text })
        }
        n.kids = patchChildren(n, n.kids, roots, ins, page)
    }

    private fun keyEq(a: Any?, b: Any?) = sameValue(a, b) || a == b

    private fun sameType(a: VNode, b: VNode): Boolean {
        val x = a.type; val y = b.type
        if (x === y) return true
        if (x is String && y is String) return x == y
        if (x is CreateVueComponent && y is CreateVueComponent) return x.type == y.type
        return false
    }

    private fun patchChildren(parent: MNode, old: List<MNode>, new: List<VNode>, ins: ComponentInternalInstance?, page: PageRecord): MutableList<MNode> {
        val used = BooleanArray(old.size)
        val out = ArrayList<MNode>(new.size)
        for ((i, v) in new.withIndex()) {
            var m = -1
            if (v.key != null) {
                for (j in old.indices) if (!used[j] && sameType(old[j].vnode, v) && keyEq(old[j].vnode.key, v.key)) { m = j; break }
            } else if (i < old.size && !used[i] && old[i].vnode.key == null && sameType(old[i].vnode, v)) m = i
            if (m >= 0) {
                used[m] = true
                patch(old[m], v, ins, page)
                out.add(old[m])
            } else out.add(mount(v, parent, ins, page))
        }
        for (j in old.indices) if (!used[j]) unmount(old[j])
        return out
    }

    private fun mount(v: VNode, parent: MNode, ins: ComponentInternalInstance?, page: PageRecord): MNode {
        val n = MNode(v, parent)
        when (val t = v.type) {
            Comment -> {}
            TextNode -> n.el = UniElement("#text").also { it.text = v.text }
            Fragment -> n.kids = patchChildren(n, emptyList(), normalize(v.children), ins, page)
            is CreateVueComponent -> {
                val c = createInstance(t, v, ins, page)
                if (c != null) {
                    n.comp = c
                    renderInto(n, c, page)
                    pendingMounted.add(c)
                }
            }
            else -> {
                val tag = t.toString()
                n.el = if (tag == "native-view") UniNativeViewElement(tag) else UniElement(tag)
                applyElement(n, ins, page)
                if (tag == "native-view") pendingInits.add(n)
            }
        }
        setRef(n)
        return n
    }

    private fun patch(n: MNode, v: VNode, ins: ComponentInternalInstance?, page: PageRecord) {
        val oldRef = n.vnode.props?.get("ref")
        n.vnode = v
        when (v.type) {
            Comment -> {}
            TextNode -> n.el?.text = v.text
            Fragment -> n.kids = patchChildren(n, n.kids, normalize(v.children), ins, page)
            is CreateVueComponent -> n.comp?.let { c -> setVNodeProps(c, v, false); renderInto(n, c, page) }
            else -> applyElement(n, ins, page)
        }
        if (oldRef !== v.props?.get("ref")) setRef(n)
        else v.props?.get("ref_key")?.let { v.owner?.refs?.set(it.toString(), n.comp?.proxy ?: n.el) }
    }

    private fun applyElement(n: MNode, ins: ComponentInternalInstance?, page: PageRecord) {
        val el = n.el ?: return
        val props = n.vnode.props ?: emptyMap()
        el.attributes.clear()
        for ((k, v) in props) if (k !in reserved && !isListener(k)) el.attributes[k] = v
        el.id = props["id"]?.toString() ?: ""
        el.className = _nC(props["class"])
        val c = n.vnode.children
        if (c is String || c is Number || c is Boolean) {
            el.text = toDisplayString(c)
            n.kids.forEach { unmount(it) }
            n.kids = ArrayList()
        } else {
            el.text = null
            n.kids = patchChildren(n, n.kids, normalize(c), ins, page)
        }
        if (el.tag == "image") {
            val src = props["src"]?.toString() ?: ""
            if (src != n.src) { n.src = src; pendingImages.add(n) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun setRef(n: MNode) {
        val p = n.vnode.props ?: return
        val r = p["ref"]
        val key = p["ref_key"]?.toString() ?: (r as? String)
        if (r == null && key == null) return
        val target: Any? = n.comp?.proxy ?: n.el
        if (r is Ref<*>) (r as Ref<Any?>).value = target
        if (key != null) n.vnode.owner?.refs?.set(key, target)
    }

    @Suppress("UNCHECKED_CAST")
    private fun unsetRef(n: MNode) {
        val p = n.vnode.props ?: return
        val target: Any? = n.comp?.proxy ?: n.el ?: return
        val r = p["ref"]
        if (r is Ref<*> && r.value === target) (r as Ref<Any?>).value = null
        val key = p["ref_key"]?.toString() ?: (r as? String)
        val refs = n.vnode.owner?.refs
        if (key != null && refs != null && refs[key] === target) refs.remove(key)
    }

    private fun unmount(n: MNode) {
        val c = n.comp
        if (c != null && !c.isUnmounted) {
            callHook(c, "onBeforeUnmount")
            n.kids.forEach { unmount(it) }
            c.effects.forEach { it.stop() }
            c.isUnmounted = true
            callHook(c, "onUnmounted")
        } else n.kids.forEach { unmount(it) }
        n.el?.let { el ->
            el.isConnected = false
            if (el is UniNativeViewElement) el.unbind()
        }
        unsetRef(n)
    }

    // ---- pages ----

    fun topPage(): PageRecord? = stack.lastOrNull()
    fun shownPages(): List<PageRecord> = topPage()?.let { listOf(it) + it.dialogs } ?: emptyList()
    private fun topMost(): PageRecord? = topPage()?.let { it.dialogs.lastOrNull() ?: it }

    fun components(pr: PageRecord): List<ComponentInternalInstance> {
        val out = ArrayList<ComponentInternalInstance>()
        fun walk(n: MNode) { n.comp?.let { out.add(it) }; n.kids.forEach { walk(it) } }
        walk(pr.root)
        return out
    }

    /** A hidden page's native views leave the activity (as a covered page's window does), so a
     *  view id finds the shown page's view. */
    private fun attachViews(pr: PageRecord, attached: Boolean) {
        fun walk(n: MNode) {
            (n.el as? UniNativeViewElement)?.let { el -> el.boundView?.let { if (attached) el.bindAndroidView(it) else (it.parent as? android.view.ViewGroup)?.removeView(it) } }
            n.kids.forEach { walk(it) }
        }
        walk(pr.root)
    }

    private fun showPage(pr: PageRecord) {
        if (pr.shown) return
        pr.shown = true
        attachViews(pr, true)
        for (c in components(pr)) callHook(c, "onPageShow")
        scheduleFlush()
    }

    private fun hidePage(pr: PageRecord) {
        if (!pr.shown) return
        pr.shown = false
        attachViews(pr, false)
        for (c in components(pr)) callHook(c, "onPageHide")
    }

    private fun unmountPage(pr: PageRecord) {
        for (d in ArrayList(pr.dialogs)) { hidePage(d); unmountPage(d) }
        pr.dialogs.clear()
        callHook(pr.ins, "onUnload")
        unmount(pr.root)
    }

    /** Creates a page: setup, onLoad(query), the page's first onPageShow (as in uni-app x, before the
     *  page renders, so child refs are still unset), first render, init events, onMounted; `attach` places it first. */
    private fun createPage(route: UniPageRoute, query: io.dcloud.uts.Map<String, String?>, dialog: Boolean, attach: (PageRecord) -> Unit): PageRecord? {
        val pr = PageRecord(route, query, dialog)
        attach(pr)
        val ins = createInstance(route.component, pr.root.vnode, null, pr)
        if (ins == null) {
            stack.remove(pr); tabPages.values.remove(pr); stack.forEach { it.dialogs.remove(pr) }
            return null
        }
        pr.root.comp = ins
        pr.ins = ins
        callHook(ins, "onLoad", query)
        pr.shown = true; callHook(ins, "onPageShow")
        renderInto(pr.root, ins, pr)
        pendingMounted.add(ins)
        drain()
        return pr
    }

    private fun parseUrl(url: String): Pair<String, io.dcloud.uts.Map<String, String?>> {
        val q = io.dcloud.uts.Map<String, String?>()
        val i = url.indexOf('?')
        val path = (if (i >= 0) url.substring(0, i) else url).trim().removePrefix("/")
        if (i >= 0) for (part in url.substring(i + 1).split("&")) {
            if (part.isEmpty()) continue
            val e = part.indexOf('=')
            val k = if (e >= 0) part.substring(0, e) else part
            val v = if (e >= 0) part.substring(e + 1) else ""
            q[java.net.URLDecoder.decode(k, "UTF-8")] = java.net.URLDecoder.decode(v, "UTF-8")
        }
        return path to q
    }

    private fun findRoute(path: String): UniPageRoute =
        __uniRoutes.firstOrNull { it.path.removePrefix("/") == path } ?: throw IllegalArgumentException("page `$path` is not found")

    fun tabPaths(): List<String> {
        val list = __uniConfig.tabBar?.get("list") as? List<*>
        if (list != null) return list.mapNotNull { (it as? Map<*, *>)?.get("pagePath")?.toString()?.removePrefix("/") }
        return __uniRoutes.filter { it.meta.isTabBar }.sortedBy { it.meta.tabBarIndex.toInt() }.map { it.path.removePrefix("/") }
    }

    fun isTab(path: String): Boolean = path in tabPaths() || __uniRoutes.any { it.path.removePrefix("/") == path && it.meta.isTabBar }

    fun navigateTo(url: String) {
        val (path, q) = parseUrl(url)
        val route = findRoute(path)
        if (isTab(path)) return switchTab(url)
        topPage()?.let { hidePage(it) }
        val pr = createPage(route, q, false) { stack.add(it) }
        if (pr == null) { topPage()?.let { showPage(it) }; return }
        showPage(pr)
    }

    fun navigateBack(delta: Int) {
        val top = topPage() ?: return
        if (top.dialogs.isNotEmpty()) return closeDialogPage()
        var n = if (delta < 1) 1 else delta
        var popped = false
        while (n-- > 0 && stack.size > 1) {
            val pr = stack.removeAt(stack.size - 1)
            hidePage(pr)
            unmountPage(pr)
            popped = true
        }
        if (popped) topPage()?.let { showPage(it) }
        scheduleFlush()
    }

    fun switchTab(url: String) {
        val (path, _) = parseUrl(url)
        val route = findRoute(path)
        while (stack.size > 1) {
            val pr = stack.removeAt(stack.size - 1)
            hidePage(pr)
            unmountPage(pr)
        }
        val cur = stack.firstOrNull()
        currentTabPath = path
        if (cur != null && cur.path.removePrefix("/") == path) { showPage(cur); return }
        if (cur != null) {
            hidePage(cur)
            if (!tabPages.containsValue(cur)) unmountPage(cur)
        }
        stack.clear()
        val kept = tabPages[path]
        if (kept != null) { stack.add(kept); showPage(kept); return }
        val pr = createPage(route, io.dcloud.uts.Map(), false) { stack.add(it); tabPages[path] = it } ?: return
        showPage(pr)
    }

    /** Closes every page and opens `url`. */
    fun reLaunch(url: String) {
        val (path, q) = parseUrl(url)
        if (isTab(path)) return switchTab(url)
        val route = findRoute(path)
        for (pr in ArrayList(stack).reversed()) { hidePage(pr); if (!tabPages.containsValue(pr)) unmountPage(pr) }
        stack.clear()
        val pr = createPage(route, q, false) { stack.add(it) } ?: return
        showPage(pr)
    }

    fun openDialogPage(url: String) {
        val (path, q) = parseUrl(url)
        val route = findRoute(path)
        val top = topPage() ?: return
        val pr = createPage(route, q, true) { top.dialogs.add(it) } ?: return
        showPage(pr)
    }

    fun closeDialogPage() {
        val top = topPage() ?: return
        val d = top.dialogs.removeLastOrNull() ?: return
        hidePage(d)
        unmountPage(d)
        scheduleFlush()
    }

    fun setTitle(title: String) { topPage()?.title = title; scheduleFlush() }

    fun currentPageProxy(): ComponentPublicInstance? = topMost()?.ins?.proxy

    /** Creates the app component, runs onLaunch/onAppShow and opens the entry page. */
    fun mountApp(vueApp: VueApp) {
        app = vueApp
        val ins = createInstance(vueApp.root, VNode(vueApp.root, null, null, null), null, null) ?: return
        appIns = ins
        val entry = __uniConfig.entryPagePath.ifEmpty { __uniRoutes.firstOrNull()?.path ?: "" }.removePrefix("/")
        callHook(ins, "onLaunch", OnLaunchOptions(path = entry))
        callHook(ins, "onAppShow", OnShowOptions(path = entry))
        if (entry.isNotEmpty()) safeCall("open entry page") { if (isTab(entry)) switchTab(entry) else reLaunch(entry) }
        scheduleFlush()
    }

    // ---- queries ----

    fun findNode(roots: List<PageRecord> = shownPages().reversed(), pred: (MNode) -> Boolean): MNode? {
        fun walk(n: MNode): MNode? {
            if (pred(n)) return n
            for (k in n.kids) walk(k)?.let { return it }
            return null
        }
        for (pr in roots) walk(pr.root)?.let { return it }
        return null
    }

    fun getElementById(id: String): UniElement? = findNode { it.el?.id == id && it.el?.isConnected == true }?.el

    private fun widthOf(n: MNode): Float {
        n.el?.text?.let { return it.length * 16f + 40f }
        return n.kids.fold(0f) { s, k -> s + widthOf(k) }
    }

    private fun leftOf(n: MNode): Float {
        val p = n.parent ?: return 0f
        var left = leftOf(p)
        for (k in p.kids) { if (k === n) break; left += widthOf(k) }
        return left
    }

    /** A plain layout: text is 16px a character plus 40px; boxes are as wide as their children, laid left to right. */
    fun layoutOf(el: UniElement): RectF {
        val n = findNode { it.el === el } ?: return RectF()
        val left = leftOf(n)
        return RectF(left, 0f, left + widthOf(n), 40f)
    }
}
