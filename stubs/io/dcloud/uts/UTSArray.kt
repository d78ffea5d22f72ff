// Stand-in for the uni-app x UTS runtime (package io.dcloud.uts), written for this project:
// UTSArray, an ArrayList with the JavaScript Array methods the app calls, and its builders.
package io.dcloud.uts

/** Numbers match numerically (1 and 1L and 1.0 are the same), other values with ==. */
internal fun jsSame(a: Any?, b: Any?): Boolean = if (a is Number && b is Number) numberEquals(a, b) else a == b

private fun relIndex(i: Number, len: Int): Int {
    val d = i.toDouble()
    if (d.isNaN()) return 0
    val n = if (d < 0) kotlin.math.max(len + kotlin.math.ceil(d).toLong(), 0L) else kotlin.math.min(d.toLong(), len.toLong())
    return n.toInt()
}

open class UTSArray<E> : ArrayList<E> {
    constructor() : super()
    constructor(items: Collection<E>) : super(items)

    val length: Number
        get() = size

    operator fun get(index: Number): E = super.get(index.toInt())

    fun push(vararg items: E): Number {
        for (item in items) add(item)
        return size
    }

    fun splice(start: Number, deleteCount: Number? = null, vararg items: E): UTSArray<E> {
        val from = relIndex(start, size)
        val count = if (deleteCount == null) size - from else kotlin.math.min(kotlin.math.max(deleteCount.toInt(), 0), size - from)
        val removed = UTSArray<E>()
        repeat(count) { removed.add(removeAt(from)) }
        addAll(from, items.asList())
        return removed
    }

    fun slice(start: Number = 0, end: Number? = null): UTSArray<E> {
        val from = relIndex(start, size)
        val to = if (end == null) size else relIndex(end, size)
        return if (from >= to) UTSArray() else UTSArray(subList(from, to))
    }

    override fun indexOf(element: E): Int {
        for (i in 0 until size) if (jsSame(super.get(i), element)) return i
        return -1
    }

    fun includes(element: E): Boolean = indexOf(element) != -1

    fun find(predicate: (E) -> Boolean): E? {
        for (item in this) if (predicate(item)) return item
        return null
    }

    fun findIndex(predicate: (E) -> Boolean): Number {
        for (i in 0 until size) if (predicate(super.get(i))) return i
        return -1
    }

    fun filter(predicate: (E) -> Boolean): UTSArray<E> {
        val out = UTSArray<E>()
        for (item in this) if (predicate(item)) out.add(item)
        return out
    }

    fun <R> map(transform: (E) -> R): UTSArray<R> {
        val out = UTSArray<R>()
        for (item in this) out.add(transform(item))
        return out
    }

    fun join(separator: String = ","): String =
        joinToString(separator) { if (it == null) "" else jsString(it) }

    fun concat(vararg arrays: List<E>): UTSArray<E> {
        val out = UTSArray<E>(this)
        for (a in arrays) out.addAll(a)
        return out
    }

    /** Reverses in place and returns this array, like JS. */
    fun reverse(): UTSArray<E> {
        java.util.Collections.reverse(this)
        return this
    }

    /** JS default sort: by the values' string forms, nulls last; in place, returns this array. */
    fun sort(): UTSArray<E> {
        val sorted = sortedWith(Comparator { a, b ->
            when {
                a == null && b == null -> 0
                a == null -> 1
                b == null -> -1
                else -> jsString(a).compareTo(jsString(b))
            }
        })
        clear()
        addAll(sorted)
        return this
    }

    fun toKotlinList(): List<E> = ArrayList(this)

    override fun toString(): String = join(",")

    companion object {
        fun fromNative(list: List<*>): UTSArray<Any?> = UTSArray(list)
    }
}

fun <T> utsArrayOf(vararg items: T): UTSArray<T> = UTSArray(items.asList())

fun <T> _uA(vararg items: T): UTSArray<T> = UTSArray(items.asList())

/** `for (x in resolveUTSValueIterator(v))`: the values of an array or other iterable. */
fun <T> resolveUTSValueIterator(value: Iterable<T>): Iterable<T> = value
