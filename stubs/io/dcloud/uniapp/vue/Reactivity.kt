// Stand-in for the uni-app x Vue runtime's reactivity API, written for this project. There is no
// dependency tracking: a write schedules a flush of the host (io.dcloud.uniapp.host.UniHost), which
// re-evaluates every live watcher source and re-renders the shown page.
package io.dcloud.uniapp.vue

import io.dcloud.uniapp.host.UniHost
import io.dcloud.uts.UTSObject

/** Same-value test used by refs, watchers and props (numbers by value, others by equality). */
fun sameValue(a: Any?, b: Any?): Boolean {
    if (a === b) return true
    if (a is Number && b is Number) return a.toDouble() == b.toDouble()
    if (a is String || a is Boolean) return a == b
    if (a is List<*> && b is List<*>) return a == b
    if (a is Map<*, *> && b is Map<*, *>) return a == b
    return false
}

open class Ref<T>(private var current: T) {
    open var value: T
        get() = current
        set(v) {
            if (!sameValue(current, v)) {
                current = v
                UniHost.scheduleFlush()
            }
        }
}

/** A computed value: recomputed on every read. */
open class ComputedRef<T>(private val getter: () -> T, private val setter: ((T) -> Unit)? = null) : Ref<T>(null as T) {
    override var value: T
        get() = getter()
        set(v) { setter?.invoke(v) }
}

fun <T> ref(value: T): Ref<T> = Ref(value)
fun <T> shallowRef(value: T): Ref<T> = Ref(value)
fun <T> computed(getter: () -> T): ComputedRef<T> = ComputedRef(getter)
fun <T> isRef(v: Any?): Boolean = v is Ref<*>

fun <T> unref(ref: Ref<T>): T = ref.value
@Suppress("UNCHECKED_CAST")
fun <T> unref(value: T): T = if (value is Ref<*>) value.value as T else value

fun <T> trySetRefValue(ref: Ref<T>, value: T) { ref.value = value }

@Suppress("UNCHECKED_CAST")
fun setRefValue(target: MutableMap<String, Any?>, key: String, value: Any?) {
    val cur = target[key]
    if (cur is Ref<*>) (cur as Ref<Any?>).value = value else target[key] = value
}

@Suppress("UNCHECKED_CAST")
fun <T> reactive(value: T): T =
    if (value is UTSReactiveObject && value !is IUTSReactive<*>) value.__v_create(false, false, false) as T else value

/** Base of the app's reactive data classes; the proxy subclass comes from __v_create. */
abstract class UTSReactiveObject : UTSObject() {
    abstract fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject
}

interface IUTSReactive<T> {
    var __v_raw: T
    var __v_isReadonly: Boolean
    var __v_isShallow: Boolean
    var __v_skip: Boolean
    fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): IUTSReactive<T>
    fun __v_canSet(key: String): Boolean = !__v_isReadonly
}

/** Reactive getter: nested reactive objects are wrapped unless shallow. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun <T> _tRG(raw: Any, key: String, value: T, isReadonly: Boolean, isShallow: Boolean): T =
    if (!isShallow && value is UTSReactiveObject && value !is IUTSReactive<*>) value.__v_create(isReadonly, false, false) as T else value

/** Reactive setter notification. */
@Suppress("UNUSED_PARAMETER")
fun _tRS(raw: Any, key: String, oldValue: Any?, newValue: Any?) {
    if (!sameValue(oldValue, newValue)) UniHost.scheduleFlush()
}

class WatchOptions(var deep: Boolean? = null, var immediate: Boolean? = null, var flush: String? = null)

/** A live watcher: the host re-evaluates `source` on every flush and calls `cb` on a change. */
class Watcher(val source: () -> Any?, val cb: Function<*>?) {
    var active = true
    var last: Any? = null
    fun stop() { active = false }
}

private fun register(w: Watcher): () -> Unit {
    UniHost.watchers.add(w)
    getCurrentInstance()?.effects?.add(w)
    EffectScope.active?.effects?.add(w)
    return { w.stop() }
}

private fun <T> startWatch(source: () -> T, cb: Function<*>, options: WatchOptions?): () -> Unit {
    val w = Watcher(source, cb)
    val first = try { source() } catch (e: Throwable) { UniHost.logError("watch source", e); null }
    w.last = first
    if (options?.immediate == true) UniHost.safeCall("watch callback") { callFn(cb, first, null) }
    return register(w)
}

fun <T> watch(source: Ref<T>, cb: (T) -> Any?, options: WatchOptions? = null): () -> Unit =
    startWatch({ source.value }, cb, options)
fun <T> watch(source: () -> T, cb: (T) -> Any?, options: WatchOptions? = null): () -> Unit =
    startWatch(source, cb, options)
fun <T> watch(source: Ref<T>, cb: (T, T?) -> Any?, options: WatchOptions? = null): () -> Unit =
    startWatch({ source.value }, cb, options)
fun <T> watch(source: () -> T, cb: (T, T?) -> Any?, options: WatchOptions? = null): () -> Unit =
    startWatch(source, cb, options)

fun watchEffect(effect: () -> Unit): () -> Unit {
    UniHost.safeCall("watchEffect") { effect() }
    return register(Watcher({ effect(); UniHost.EFFECT }, null))
}

open class EffectScope {
    val effects = ArrayList<Watcher>()
    fun <T> run(fn: () -> T): T? {
        val prev = active
        active = this
        try { return fn() } finally { active = prev }
    }
    fun stop() { effects.forEach { it.stop() }; effects.clear() }
    companion object { var active: EffectScope? = null }
}

fun effectScope(): EffectScope = EffectScope()

/** Runs `fn` after the next flush has settled. */
fun nextTick(fn: (() -> Unit)? = null) {
    if (fn != null) UniHost.ticks.add(fn)
    UniHost.scheduleFlush()
}

/** Calls a Kotlin function object with as many of `args` as it takes. */
@Suppress("UNCHECKED_CAST")
fun callFn(f: Any?, vararg a: Any?): Any? {
    fun at(i: Int) = if (i < a.size) a[i] else null
    return when (f) {
        null -> null
        is Ref<*> -> callFn(f.value, *a)
        is Function0<*> -> f()
        is Function1<*, *> -> (f as (Any?) -> Any?)(at(0))
        is Function2<*, *, *> -> (f as (Any?, Any?) -> Any?)(at(0), at(1))
        is Function3<*, *, *, *> -> (f as (Any?, Any?, Any?) -> Any?)(at(0), at(1), at(2))
        is Function4<*, *, *, *, *> -> (f as (Any?, Any?, Any?, Any?) -> Any?)(at(0), at(1), at(2), at(3))
        is Function5<*, *, *, *, *, *> -> (f as (Any?, Any?, Any?, Any?, Any?) -> Any?)(at(0), at(1), at(2), at(3), at(4))
        else -> throw IllegalArgumentException("not a function: $f")
    }
}
