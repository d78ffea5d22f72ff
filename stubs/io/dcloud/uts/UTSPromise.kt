// Stand-in for the uni-app x UTS runtime (package io.dcloud.uts), written for this project:
// UTSPromise, wrapUTSPromise/await on kotlinx-coroutines with a dispatcher that posts to Android's
// main looper, setTimeout/setInterval, and the host hook UTSTaskHooks.
package io.dcloud.uts

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/** Host hook: afterTask runs after every timer callback, promise continuation and coroutine step. */
object UTSTaskHooks {
    var afterTask: (() -> Unit)? = null
}

/** Runs one task the way the JS event loop would: errors are logged, then afterTask runs. */
internal fun runUTSTask(fn: () -> Unit) {
    try {
        fn()
    } catch (e: Throwable) {
        console.error("Uncaught", e)
    } finally {
        UTSTaskHooks.afterTask?.invoke()
    }
}

/** Coroutine dispatcher posting to the main looper (a new Handler when the main looper changes). */
object UTSMainDispatcher : CoroutineDispatcher() {
    private var h: Handler? = null

    fun handler(): Handler {
        val looper = Looper.getMainLooper()
        var x = h
        if (x == null || x.looper !== looper) {
            x = Handler(looper)
            h = x
        }
        return x
    }

    fun post(fn: () -> Unit) {
        handler().post { runUTSTask(fn) }
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler().post { runUTSTask { block.run() } }
    }
}

/** Rejection reason turned into an exception: a Throwable as it is, anything else wrapped. */
open class UTSError(message: String? = null, val data: Any? = null) : Exception(message) {
    override fun toString(): String =
        if (message == null && data != null) "UTSError: " + (if (data is UTSObject) JSON.stringify(data) else jsString(data)) else super.toString()
}

internal fun rejectionToThrowable(reason: Any?): Throwable =
    reason as? Throwable ?: UTSError(reason as? String, reason)

open class UTSPromise<out T> {
    private var state = 0 // 0 pending, 1 fulfilled, 2 rejected
    private var result: Any? = null
    private var locked = false
    private var handled = false
    private val waiters = ArrayList<() -> Unit>()

    internal constructor()

    constructor(executor: (resolve: (T) -> Unit, reject: (Any?) -> Unit) -> Unit) {
        try {
            executor({ v -> settleWith(v) }, { e -> reject(e) })
        } catch (e: Throwable) {
            reject(e)
        }
    }

    /** Resolves with v; a promise value is followed. */
    internal fun settleWith(v: Any?) {
        if (state != 0 || locked) return
        if (v is UTSPromise<*>) {
            locked = true
            v.subscribe(false, { settle(1, it) }, { settle(2, it) })
        } else {
            settle(1, v)
        }
    }

    internal fun reject(reason: Any?) {
        if (state != 0 || locked) return
        settle(2, reason)
    }

    private fun settle(s: Int, v: Any?) {
        if (state != 0) return
        state = s
        result = v
        val ws = ArrayList(waiters)
        waiters.clear()
        for (w in ws) w()
        if (s == 2 && !handled) {
            UTSMainDispatcher.handler().post {
                if (!handled) console.error("Uncaught (in promise)", v)
            }
        }
    }

    /** Calls onOk/onErr once settled; posted to the main looper when post is true. */
    internal fun subscribe(post: Boolean, onOk: (Any?) -> Unit, onErr: (Any?) -> Unit) {
        handled = true
        val deliver = { if (state == 1) onOk(result) else onErr(result) }
        val w: () -> Unit = if (post) ({ UTSMainDispatcher.post(deliver) }) else deliver
        if (state == 0) waiters.add(w) else w()
    }

    fun <R> then(onFulfilled: ((T) -> R)?, onRejected: ((Any?) -> Any?)? = null): UTSPromise<R> {
        val next = UTSPromise<R>()
        subscribe(true, { v ->
            @Suppress("UNCHECKED_CAST")
            if (onFulfilled == null) next.settleWith(v)
            else try { next.settleWith(onFulfilled(v as T)) } catch (e: Throwable) { next.reject(e) }
        }, { e ->
            if (onRejected == null) next.reject(e)
            else try { next.settleWith(onRejected(e)) } catch (t: Throwable) { next.reject(t) }
        })
        return next
    }

    fun `catch`(onRejected: (Any?) -> Any?): UTSPromise<Any?> = then<Any?>(null, onRejected)

    /** Suspends until settled; a rejection is thrown (see rejectionToThrowable). */
    suspend fun await(): T = suspendCoroutine { c ->
        subscribe(false, {
            @Suppress("UNCHECKED_CAST")
            c.resume(it as T)
        }, { c.resumeWithException(rejectionToThrowable(it)) })
    }

    companion object {
        fun resolve(): UTSPromise<Unit> = resolve(Unit)

        fun <T> resolve(value: T): UTSPromise<T> = UTSPromise<T>().also { it.settleWith(value) }

        fun <T> reject(reason: Any?): UTSPromise<T> = UTSPromise<T>().also { it.reject(reason) }

        /** Fulfils with all values in order once every promise has; rejects on the first rejection. */
        fun <T> all(promises: List<UTSPromise<T>>): UTSPromise<UTSArray<T>> {
            val out = UTSPromise<UTSArray<T>>()
            val values = arrayOfNulls<Any?>(promises.size)
            var left = promises.size
            if (left == 0) out.settleWith(UTSArray<T>())
            promises.forEachIndexed { index, p ->
                p.subscribe(false, { v ->
                    values[index] = v
                    left--
                    @Suppress("UNCHECKED_CAST")
                    if (left == 0) out.settleWith(UTSArray(values.asList() as List<T>))
                }, { e -> out.reject(e) })
            }
            return out
        }
    }
}

/**
 * An async function: the block is dispatched to the main looper, as a coroutine's launch is.
 * T comes from the block's result, so the call also works as a plain statement.
 */
fun <T> wrapUTSPromise(block: suspend () -> T): UTSPromise<T> = launchUTSPromise(block)

/**
 * The same for a block that returns a promise (`suspend w@{ return@w UTSPromise<X> {...} }`): the
 * result follows that promise. It is a vararg so that a trailing lambda never picks it (Kotlin
 * allows no trailing lambda for a vararg), which keeps a bare `return@wrapUTSPromise` compiling.
 */
@JvmName("wrapUTSPromiseFlat")
fun <T> wrapUTSPromise(vararg block: suspend () -> UTSPromise<T>): UTSPromise<T> = launchUTSPromise(block[0])

private fun <T> launchUTSPromise(block: suspend () -> Any?): UTSPromise<T> {
    val p = UTSPromise<T>()
    CoroutineScope(UTSMainDispatcher).launch {
        val r = try {
            block()
        } catch (e: Throwable) {
            p.reject(e)
            return@launch
        }
        p.settleWith(r)
    }
    return p
}

suspend fun <T> await(promise: UTSPromise<T>): T = promise.await()

private val timers = HashMap<Int, Pair<Handler, Runnable>>()
private var nextTimerId = 1

fun setTimeout(callback: () -> Unit, delay: Number = 0): Number {
    val id = nextTimerId++
    val handler = UTSMainDispatcher.handler()
    val r = Runnable {
        timers.remove(id)
        runUTSTask(callback)
    }
    timers[id] = Pair(handler, r)
    handler.postDelayed(r, kotlin.math.max(delay.toLong(), 0L))
    return id
}

fun clearTimeout(id: Number?) {
    if (id == null) return
    timers.remove(id.toInt())?.let { it.first.removeCallbacks(it.second) }
}

fun setInterval(callback: () -> Unit, delay: Number = 0): Number {
    val id = nextTimerId++
    val handler = UTSMainDispatcher.handler()
    val ms = kotlin.math.max(delay.toLong(), 1L)
    val r = object : Runnable {
        override fun run() {
            if (!timers.containsKey(id)) return
            handler.postDelayed(this, ms)
            runUTSTask(callback)
        }
    }
    timers[id] = Pair(handler, r)
    handler.postDelayed(r, ms)
    return id
}

fun clearInterval(id: Number?) = clearTimeout(id)
