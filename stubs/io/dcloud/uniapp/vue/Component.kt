// Stand-in for the uni-app x Vue runtime's component model, written for this project: component
// definitions, the internal instance, the public instance (proxy), setup context, lifecycle hook
// registration and the app object. The host (io.dcloud.uniapp.host.UniHost) mounts and renders.
package io.dcloud.uniapp.vue

import io.dcloud.uniapp.framework.IApp
import io.dcloud.uniapp.framework.UniAppImpl
import io.dcloud.uniapp.host.UniHost
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class CreateVueComponent(
    val type: Class<*>,
    val options: () -> VueComponentOptions,
    val constructor: (ComponentInternalInstance, String?) -> VueComponent
)

open class VueComponentOptions(
    val type: String = "component",
    val name: String = "",
    val inheritAttrs: Boolean = true,
    val inject: kotlin.collections.Map<String, *> = _uM<String, Any?>(),
    val props: kotlin.collections.Map<String, *> = _uM<String, Any?>(),
    val propsNeedCastKeys: List<String> = _uA(),
    val emits: kotlin.collections.Map<String, *> = _uM<String, Any?>(),
    val components: kotlin.collections.Map<String, CreateVueComponent> = _uM(),
    val styles: kotlin.collections.Map<String, *> = _uM<String, Any?>(),
    val setup: ((props: ComponentPublicInstance, ctx: SetupContext) -> Any?)? = null
)

typealias ComponentPublicInstance = VueComponent

/** The internal side of a mounted component. */
open class ComponentInternalInstance(
    val def: CreateVueComponent?,
    val options: VueComponentOptions,
    val parent: ComponentInternalInstance?,
    val page: Any?
) {
    var proxy: ComponentPublicInstance? = null
    val renderCache: UTSArray<Any?> = UTSArray()
    val props: MutableMap<String, Any?> = LinkedHashMap()
    val attrs: MutableMap<String, Any?> = LinkedHashMap()
    var vnodeProps: kotlin.collections.Map<String, Any?> = emptyMap()
    var slots: kotlin.collections.Map<String, Any?> = emptyMap()
    val refs: MutableMap<String, Any?> = LinkedHashMap()
    val exposed: MutableMap<String, Any?> = LinkedHashMap()
    val data: MutableMap<String, Any?> = ReactiveMap()
    val hooks = HashMap<String, MutableList<Any>>()
    val effects = ArrayList<Watcher>()
    val bus = HashMap<String, MutableList<Pair<Any, Boolean>>>()
    var render: (() -> Any?)? = null
    var isMounted = false
    var isUnmounted = false

    fun addHook(name: String, fn: Any) { hooks.getOrPut(name) { ArrayList() }.add(fn) }

    /** Calls the parent's `on<Event>` listener (and `$on` listeners) with the arguments it takes. */
    fun emit(event: String, vararg args: Any?) {
        val key = "on" + camelize(event).replaceFirstChar { it.uppercaseChar() }
        val handler = vnodeProps[key] ?: vnodeProps["on" + event.replaceFirstChar { it.uppercaseChar() }]
        if (handler != null) UniHost.safeCall("emit $event") { callFn(handler, *args) }
        bus[event]?.let { list ->
            for (p in list.toList()) {
                if (p.second) list.remove(p)
                UniHost.safeCall("emit $event") { callFn(p.first, *args) }
            }
        }
        UniHost.scheduleFlush()
    }
}

class ReactiveMap : LinkedHashMap<String, Any?>() {
    override fun put(key: String, value: Any?): Any? {
        val old = super.put(key, value)
        if (!sameValue(old, value)) UniHost.scheduleFlush()
        return old
    }
}

private val camelRe = Regex("-(\\w)")
fun camelize(s: String): String = if ('-' in s) camelRe.replace(s) { it.groupValues[1].uppercase() } else s

/** The public instance: the component class a definition constructs. */
open class VueComponent(__ins: ComponentInternalInstance) {
    val `$`: ComponentInternalInstance = __ins
    val `$props`: MutableMap<String, Any?> get() = `$`.props
    val `$attrs`: MutableMap<String, Any?> get() = `$`.attrs
    val `$refs`: MutableMap<String, Any?> get() = `$`.refs
    val `$exposed`: MutableMap<String, Any?> get() = `$`.exposed
    val `$slots`: kotlin.collections.Map<String, Any?> get() = `$`.slots
    val `$data`: MutableMap<String, Any?> get() = `$`.data
    val `$parent`: ComponentPublicInstance? get() = `$`.parent?.proxy

    init { __ins.proxy = this }

    /** Render of an options-API component (one whose options carry no setup). */
    open fun `$render`(): Any? = null
    /** Options-API data; its entries are exposed through `$data`. */
    open fun data(): kotlin.collections.Map<String, Any?>? = null
    open fun created() {}
    open fun mounted() {}
    open fun beforeUnmount() {}

    open fun `$emit`(event: String, vararg args: Any?) = `$`.emit(event, *args)
    open fun `$on`(event: String, fn: Any) { `$`.bus.getOrPut(event) { ArrayList() }.add(fn to false) }
    open fun `$once`(event: String, fn: Any) { `$`.bus.getOrPut(event) { ArrayList() }.add(fn to true) }
    open fun `$off`(event: String? = null, fn: Any? = null) {
        if (event == null) `$`.bus.clear() else if (fn == null) `$`.bus.remove(event) else `$`.bus[event]?.removeAll { it.first == fn }
    }
    open fun `$expose`(exposed: kotlin.collections.Map<String, Any?>) { `$`.exposed.putAll(exposed) }
    open fun `$forceUpdate`() = UniHost.scheduleFlush()
    open fun `$nextTick`(fn: (() -> Unit)? = null) = nextTick(fn)
    open fun `$watch`(source: () -> Any?, cb: (Any?, Any?) -> Any?, options: WatchOptions? = null): () -> Unit =
        withInstance(`$`) { watch(source, cb, options) }

    /** Calls an exposed function, else a method or function-valued property of the class. */
    open fun `$callMethod`(name: String, vararg args: Any?): Any? {
        val ex = `$`.exposed[name]
        if (ex != null) return callFn(unref(ex), *args)
        val m = javaClass.methods.firstOrNull { it.name == name && it.parameterCount == args.size }
        if (m != null) return m.invoke(this, *args)
        val getter = javaClass.methods.firstOrNull { it.name == "get" + name.replaceFirstChar { c -> c.uppercaseChar() } && it.parameterCount == 0 }
        if (getter != null) return callFn(getter.invoke(this), *args)
        throw NoSuchMethodException("${javaClass.name}.$name")
    }
}

open class SetupContext(private val ins: ComponentInternalInstance) {
    val expose: (kotlin.collections.Map<String, Any?>) -> Unit = { ins.exposed.putAll(it) }
    val attrs: kotlin.collections.Map<String, Any?> get() = ins.attrs
    val slots: kotlin.collections.Map<String, Any?> get() = ins.slots
    fun emit(event: String, vararg args: Any?) = ins.emit(event, *args)
}

private var currentInstance: ComponentInternalInstance? = null

fun getCurrentInstance(): ComponentInternalInstance? = currentInstance

fun <T> withInstance(ins: ComponentInternalInstance?, fn: () -> T): T {
    val prev = currentInstance
    currentInstance = ins
    try { return fn() } finally { currentInstance = prev }
}

private fun addHookTo(name: String, fn: Any, target: ComponentInternalInstance?) {
    (target ?: currentInstance)?.addHook(name, fn)
}

fun onMounted(hook: () -> Unit, target: ComponentInternalInstance? = null) = addHookTo("onMounted", hook, target)
fun onBeforeMount(hook: () -> Unit, target: ComponentInternalInstance? = null) = addHookTo("onBeforeMount", hook, target)
fun onBeforeUnmount(hook: () -> Unit, target: ComponentInternalInstance? = null) = addHookTo("onBeforeUnmount", hook, target)
fun onUnmounted(hook: () -> Unit, target: ComponentInternalInstance? = null) = addHookTo("onUnmounted", hook, target)
fun onUpdated(hook: () -> Unit, target: ComponentInternalInstance? = null) = addHookTo("onUpdated", hook, target)

/** Registers a hook of any name (used by io.dcloud.uniapp.framework's page/app hooks). */
fun injectHook(name: String, fn: Any, target: ComponentInternalInstance?) = addHookTo(name, fn, target)

class VuePlugin(val install: (app: VueApp) -> Unit)

fun definePlugin(plugin: VuePlugin): VuePlugin = plugin

class VueAppConfig {
    val globalProperties: MutableMap<String, Any?> = LinkedHashMap()
}

open class VueApp(val root: CreateVueComponent) {
    val config = VueAppConfig()
    val components: MutableMap<String, CreateVueComponent> = LinkedHashMap()
    val provides: MutableMap<String, Any?> = LinkedHashMap()

    /** Installs a VuePlugin, or anything with an `install` VuePlugin property. */
    fun use(plugin: Any): VueApp {
        val p = plugin as? VuePlugin
            ?: plugin.javaClass.methods.first { it.name == "getInstall" && it.parameterCount == 0 }.invoke(plugin) as VuePlugin
        p.install(this)
        return this
    }

    fun component(name: String, component: CreateVueComponent): VueApp { components[name] = component; return this }
    fun provide(key: String, value: Any?): VueApp { provides[key] = value; return this }

    /** Creates the app component, runs its onLaunch hooks and opens the entry page. */
    @Suppress("UNUSED_PARAMETER")
    fun mount(app: IApp, uniApp: UniAppImpl) = UniHost.mountApp(this)
}

fun createSSRApp(root: CreateVueComponent): VueApp = VueApp(root)
fun createApp(root: CreateVueComponent): VueApp = VueApp(root)
