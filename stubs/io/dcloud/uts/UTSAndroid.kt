// Stand-in for the uni-app x UTS runtime (package io.dcloud.uts), written for this project:
// UTSAndroid (host activity and app context, typeof), console, Date and the JS string helpers.
package io.dcloud.uts

import android.app.Activity
import android.content.Context
import android.util.Log

object UTSAndroid {
    /** Set by the host before the app's main() runs. */
    var hostActivity: Activity? = null

    fun getAppContext(): Context? = hostActivity?.applicationContext

    fun getUniActivity(): Activity? = hostActivity

    /** JS typeof: "number", "string", "boolean", "function", "object" (also for null). */
    fun `typeof`(value: Any?): String = when (value) {
        is Number -> "number"
        is String -> "string"
        is Boolean -> "boolean"
        is Function<*> -> "function"
        else -> "object"
    }
}

object console {
    fun log(vararg args: Any?) = out(Log.INFO, args)
    fun info(vararg args: Any?) = out(Log.INFO, args)
    fun debug(vararg args: Any?) = out(Log.DEBUG, args)
    fun warn(vararg args: Any?) = out(Log.WARN, args)
    fun error(vararg args: Any?) = out(Log.ERROR, args)

    private fun show(v: Any?): String = when (v) {
        is String -> v
        is Throwable -> v.toString() + (v.stackTrace.firstOrNull()?.let { " at $it" } ?: "")
        is UTSObject, is kotlin.collections.Map<*, *>, is Iterable<*> -> try { JSON.stringify(v) } catch (e: Throwable) { v.toString() }
        else -> jsString(v)
    }

    private fun out(level: Int, args: Array<out Any?>) {
        val text = args.joinToString(" ") { show(it) }
        System.out.println("[console] $text")
        try {
            Log.println(level, "console", text)
        } catch (e: Throwable) {
            // no Android logging outside the host
        }
    }
}

open class Date {
    companion object {
        fun now(): Number = System.currentTimeMillis()
    }
}

/** JS String.prototype.replace with a string pattern: only the first match is replaced. */
fun String.replace(search: String, replacement: String): String {
    val i = (this as java.lang.String).indexOf(search)
    if (i < 0) return this
    return subSequence(0, i).toString() + replacement + subSequence(i + search.length, length).toString()
}

fun String.charAt(index: Number): String {
    val i = index.toInt()
    return if (i in 0 until length) this[i].toString() else ""
}

/** JS substring: arguments clamped to [0, length] and swapped when start > end. */
fun String.substring(start: Number, end: Number? = null): String {
    fun clamp(n: Number): Int {
        val d = n.toDouble()
        return if (d.isNaN() || d < 0) 0 else if (d > length) length else d.toInt()
    }
    var a = clamp(start)
    var b = if (end == null) length else clamp(end)
    if (a > b) { val t = a; a = b; b = t }
    return subSequence(a, b).toString()
}

fun String.toLocaleUpperCase(): String = uppercase()

fun String.toLocaleLowerCase(): String = lowercase()
