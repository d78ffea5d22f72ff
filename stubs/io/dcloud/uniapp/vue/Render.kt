// Stand-in for the uni-app x Vue runtime's render helpers, written for this project: render
// functions build plain VNodes with these; the host (io.dcloud.uniapp.host.UniHost) patches them
// into its instance tree. Style helpers only pass their data through.
package io.dcloud.uniapp.vue

import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uM

/** A virtual node: type is a tag name, Fragment, Comment, TextNode or a CreateVueComponent. */
open class VNode(
    val type: Any,
    val props: kotlin.collections.Map<String, Any?>?,
    val children: Any?,
    val owner: ComponentInternalInstance?
) {
    val key: Any? get() = props?.get("key")
    var text: String? = null
}

object Fragment
object Comment
object TextNode

/** The instance whose render (or slot) is running; owner of refs created there. */
var currentRenderingInstance: ComponentInternalInstance? = null

@Suppress("UNUSED_PARAMETER")
fun _cE(type: Any, props: kotlin.collections.Map<String, Any?>? = null, children: Any? = null, patchFlag: Number = 0, dynamicProps: List<String>? = null, isBlock: Boolean = false): VNode =
    VNode(type, props, children, currentRenderingInstance)

@Suppress("UNUSED_PARAMETER")
fun _cV(type: Any?, props: kotlin.collections.Map<String, Any?>? = null, children: Any? = null, patchFlag: Number = 0, dynamicProps: List<String>? = null, isBlock: Boolean = false): VNode =
    VNode(type ?: Comment, props, children, currentRenderingInstance)

@Suppress("UNUSED_PARAMETER")
fun _cC(text: String = "", asBlock: Boolean = false): VNode = VNode(Comment, null, null, currentRenderingInstance).also { it.text = text }

fun _tD(value: Any?): String = toDisplayString(value)

fun toDisplayString(v: Any?): String = when (v) {
    null -> ""
    is String -> v
    is Double -> if (v % 1.0 == 0.0 && Math.abs(v) < 1e15) v.toLong().toString() else v.toString()
    is Float -> toDisplayString(v.toDouble())
    is Number, is Boolean -> v.toString()
    is List<*>, is kotlin.collections.Map<*, *> -> try { io.dcloud.uts.JSON.stringify(v) } catch (e: Throwable) { v.toString() }
    else -> v.toString()
}

object RenderHelpers {
    fun <T> renderList(source: List<T>?, fn: (T, Number, Number, Any?) -> Any?): UTSArray<Any?> {
        val out = UTSArray<Any?>()
        source?.toList()?.forEachIndexed { i, item -> out.add(fn(item, i, i, null)) }
        return out
    }

    /** A count n renders items 1..n. */
    fun renderList(count: Number?, fn: (Number, Number, Number, Any?) -> Any?): UTSArray<Any?> {
        val out = UTSArray<Any?>()
        val n = count?.toInt() ?: 0
        for (i in 0 until n) out.add(fn(i + 1, i, i, null))
        return out
    }
}

/** A slot function bound to the instance whose render created it. */
class SlotFn(val fn: Function<*>, val ctx: ComponentInternalInstance?) : (Any?) -> Any? {
    override fun invoke(props: Any?): Any? {
        val prev = currentRenderingInstance
        currentRenderingInstance = ctx
        try { return callFn(fn, props) } finally { currentRenderingInstance = prev }
    }
}

fun withSlotCtx(fn: Function<*>, ctx: ComponentInternalInstance? = null): SlotFn = SlotFn(fn, ctx ?: currentRenderingInstance)

/** Renders a slot of `slots` (a component's `$slots`) as a Fragment, else the fallback. */
fun renderSlot(slots: kotlin.collections.Map<String, Any?>, name: String, props: kotlin.collections.Map<String, Any?>? = null, fallback: (() -> Any?)? = null): VNode {
    val slot = slots[name]
    val content = if (slot != null) callFn(slot, props ?: _uM<String, Any?>()) else fallback?.invoke()
    return VNode(Fragment, null, content, currentRenderingInstance)
}

/** The component registered under `name` (easycom); the definition is remembered for resolveComponent. */
fun resolveEasyComponent(name: String, component: CreateVueComponent): CreateVueComponent {
    easyComponents[name] = component
    return component
}

val easyComponents: MutableMap<String, CreateVueComponent> = LinkedHashMap()

/** Looks a component up in the current instance's options, the app and the easycom registry; else the tag name. */
fun resolveComponent(name: String): Any {
    val pascal = camelize(name).replaceFirstChar { it.uppercaseChar() }
    var ins = currentRenderingInstance
    while (ins != null) {
        val c = ins.options.components
        (c[name] ?: c[camelize(name)] ?: c[pascal])?.let { return it }
        ins = ins.parent
    }
    val app = io.dcloud.uniapp.host.UniHost.app
    app?.components?.get(name)?.let { return it }
    app?.components?.get(pascal)?.let { return it }
    easyComponents[name]?.let { return it }
    return name
}

/** Wraps an event handler with modifiers ("stop", "prevent", "self"). */
fun withModifiers(fn: Function<*>, modifiers: List<String>): (Any?) -> Any? = { e ->
    val ev = e as? UniEvent
    if ("stop" in modifiers) ev?.stopPropagation()
    if ("prevent" in modifiers) ev?.preventDefault()
    if ("self" in modifiers && ev != null && ev.target !== ev.currentTarget) null else callFn(fn, e)
}

/** Normalizes props options: passed through. */
fun <V : kotlin.collections.Map<String, Any?>> _nP(props: io.dcloud.uts.Map<String, V>): io.dcloud.uts.Map<String, V> = props

/** A class's own style (no ancestor selector). */
fun <T> _pS(style: T): io.dcloud.uts.Map<String, T> = _uM("" to style)

/** Merges style maps into one. */
@Suppress("UNCHECKED_CAST")
fun <T> _nCS(vararg styles: List<*>): T {
    val out = io.dcloud.uts.Map<String, Any?>()
    for (list in styles) for (m in list) {
        if (m !is kotlin.collections.Map<*, *>) continue
        for ((k, v) in m) {
            val prev = out[k as String]
            if (prev is MutableMap<*, *> && v is kotlin.collections.Map<*, *>) (prev as MutableMap<Any?, Any?>).putAll(v)
            else out[k] = if (v is kotlin.collections.Map<*, *>) io.dcloud.uts.Map<Any?, Any?>().apply { putAll(v) } else v
        }
    }
    return out as T
}
