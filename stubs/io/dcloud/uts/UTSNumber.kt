// Stand-in for the uni-app x UTS runtime (package io.dcloud.uts), written for this project:
// Number arithmetic, comparison and formatting with JavaScript semantics, and Math.
package io.dcloud.uts

import java.math.BigDecimal

internal fun isIntegral(n: Number): Boolean = n is Int || n is Long || n is Short || n is Byte

internal fun intOrLong(v: Long): Number = if (v >= Int.MIN_VALUE && v <= Int.MAX_VALUE) v.toInt() else v

/** A whole, finite double becomes an Int (or Long), as JS does not tell them apart; else a Double. */
internal fun normNumber(d: Double): Number =
    if (!d.isNaN() && !d.isInfinite() && d == kotlin.math.floor(d) && kotlin.math.abs(d) < 9.0e18) intOrLong(d.toLong()) else d

private inline fun numOp(a: Number, b: Number, exact: (Long, Long) -> Long, dbl: (Double, Double) -> Double): Number {
    if (isIntegral(a) && isIntegral(b)) {
        try {
            return intOrLong(exact(a.toLong(), b.toLong()))
        } catch (e: ArithmeticException) {
            // overflow: fall through to double arithmetic, like JS
        }
    }
    return normNumber(dbl(a.toDouble(), b.toDouble()))
}

operator fun Number.plus(other: Number): Number = numOp(this, other, java.lang.Math::addExact) { x, y -> x + y }
operator fun Number.minus(other: Number): Number = numOp(this, other, java.lang.Math::subtractExact) { x, y -> x - y }
operator fun Number.times(other: Number): Number = numOp(this, other, java.lang.Math::multiplyExact) { x, y -> x * y }

/** JS division (never integer division); like all operators here, a whole result is an Int or Long. */
operator fun Number.div(other: Number): Number {
    if (isIntegral(this) && isIntegral(other)) {
        val a = this.toLong()
        val b = other.toLong()
        if (b != 0L && a % b == 0L && !(a == Long.MIN_VALUE && b == -1L)) return intOrLong(a / b)
    }
    return normNumber(this.toDouble() / other.toDouble())
}

operator fun Number.inc(): Number = this + 1

operator fun Number.compareTo(other: Number): Int =
    if (isIntegral(this) && isIntegral(other)) this.toLong().compareTo(other.toLong())
    else this.toDouble().compareTo(other.toDouble())

/** Numeric equality across Int/Long/Double (1 == 1.0); other values compare with ==. */
fun numberEquals(a: Any?, b: Any?): Boolean {
    if (a is Number && b is Number) {
        if (isIntegral(a) && isIntegral(b)) return a.toLong() == b.toLong()
        return a.toDouble() == b.toDouble()
    }
    return a == b
}

/** Number to text as JavaScript's Number.prototype.toString(radix) gives it. */
internal fun numberToString(n: Number, radix: Int = 10): String {
    if (isIntegral(n)) return java.lang.Long.toString(n.toLong(), radix)
    val d = n.toDouble()
    if (d.isNaN()) return "NaN"
    if (d.isInfinite()) return if (d > 0) "Infinity" else "-Infinity"
    if (d == kotlin.math.floor(d) && kotlin.math.abs(d) < 9.0e18) return java.lang.Long.toString(d.toLong(), radix)
    val a = kotlin.math.abs(d)
    if (a >= 1e-6 && a < 1e21) return BigDecimal(d.toString()).toPlainString()
    val s = d.toString()
    val e = s.indexOf('E')
    if (e < 0) return s
    var mant = s.substring(0, e)
    if (mant.endsWith(".0")) mant = mant.substring(0, mant.length - 2)
    val exp = s.substring(e + 1)
    return mant + "e" + (if (exp.startsWith("-")) exp else "+$exp")
}

/** JS String(value). */
internal fun jsString(v: Any?): String = when (v) {
    null -> "null"
    is String -> v
    is Number -> numberToString(v)
    is UTSArray<*> -> v.join(",")
    is UTSObject -> "[object Object]"
    else -> v.toString()
}

/** `x.toString(radix)`: numbers in the given radix, anything else as JS String(x). */
fun Any?.toString(radix: Number): String = if (this is Number) numberToString(this, radix.toInt()) else jsString(this)

fun Any?.toString_number_nullable(radix: Number = 10): String =
    if (this is Number) numberToString(this, radix.toInt()) else jsString(this)

@JvmName("toStringNumberNullableOf")
fun toString_number_nullable(value: Any?, radix: Number = 10): String = value.toString_number_nullable(radix)

object Math {
    fun floor(x: Number): Number = if (isIntegral(x)) x else normNumber(kotlin.math.floor(x.toDouble()))
    fun ceil(x: Number): Number = if (isIntegral(x)) x else normNumber(kotlin.math.ceil(x.toDouble()))
    fun abs(x: Number): Number =
        if (isIntegral(x) && x.toLong() != Long.MIN_VALUE) intOrLong(kotlin.math.abs(x.toLong())) else kotlin.math.abs(x.toDouble())
    fun min(vararg values: Number): Number {
        var r: Number = Double.POSITIVE_INFINITY
        for (v in values) if (v.toDouble().isNaN()) return Double.NaN else if (v < r) r = v
        return r
    }
    fun max(vararg values: Number): Number {
        var r: Number = Double.NEGATIVE_INFINITY
        for (v in values) if (v.toDouble().isNaN()) return Double.NaN else if (v > r) r = v
        return r
    }
}
