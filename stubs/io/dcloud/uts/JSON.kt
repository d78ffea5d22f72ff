// Stand-in for the uni-app x UTS runtime (package io.dcloud.uts), written for this project:
// JSON.parse (objects -> UTSJSONObject, arrays -> UTSArray, whole numbers -> Int or Long) and
// JSON.stringify.
package io.dcloud.uts

/**
 * JSON.parse moves one JsonReader cursor through the text, reading a single value by recursive
 * descent and then failing with a UTSError if anything other than whitespace follows it.
 * JSON.stringify walks the value recursively and counts nesting depth, throwing past 64 levels.
 * Strings are escaped, NaN and infinities become null, and objects are listed through objectKeys
 * and objectGet. Functions are written as null, except object members holding a function, which
 * are left out.
 */
object JSON {
    fun parse(text: String): Any? {
        val r = JsonReader(text)
        val v = r.value()
        r.ws()
        if (r.i < text.length) r.fail()
        return v
    }

    fun stringify(value: Any?): String {
        val sb = StringBuilder()
        write(sb, value, 0)
        return sb.toString()
    }

    private fun write(sb: StringBuilder, v: Any?, depth: Int) {
        if (depth > 64) throw UTSError("JSON.stringify: structure too deep or cyclic")
        when (v) {
            null, is Function<*> -> sb.append("null")
            is String -> quote(sb, v)
            is Char -> quote(sb, v.toString())
            is Boolean -> sb.append(v)
            is Number -> {
                val d = v.toDouble()
                sb.append(if (d.isNaN() || d.isInfinite()) "null" else numberToString(v))
            }
            is Iterable<*> -> writeArray(sb, v, depth)
            is Array<*> -> writeArray(sb, v.asList(), depth)
            is UTSObject, is kotlin.collections.Map<*, *> -> writeObject(sb, v, depth)
            is Enum<*> -> quote(sb, v.name)
            else -> {
                val pkg = v.javaClass.name
                if (pkg.startsWith("java.") || pkg.startsWith("kotlin.") || pkg.startsWith("android.")) quote(sb, v.toString())
                else writeObject(sb, v, depth)
            }
        }
    }

    private fun writeArray(sb: StringBuilder, items: Iterable<*>, depth: Int) {
        sb.append('[')
        var first = true
        for (item in items) {
            if (!first) sb.append(',')
            first = false
            write(sb, item, depth + 1)
        }
        sb.append(']')
    }

    private fun writeObject(sb: StringBuilder, o: Any, depth: Int) {
        sb.append('{')
        var first = true
        for (k in objectKeys(o)) {
            val value = objectGet(o, k)
            if (value is Function<*>) continue
            if (!first) sb.append(',')
            first = false
            quote(sb, k)
            sb.append(':')
            write(sb, value, depth + 1)
        }
        sb.append('}')
    }

    private fun quote(sb: StringBuilder, s: String) {
        sb.append('"')
        for (c in s) {
            when (c) {
                '"' -> sb.append("\\\"")
                '\\' -> sb.append("\\\\")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\t' -> sb.append("\\t")
                '\b' -> sb.append("\\b")
                '\u000C' -> sb.append("\\f")
                else -> if (c < ' ') sb.append(String.format("\\u%04x", c.code)) else sb.append(c)
            }
        }
        sb.append('"')
    }
}

private class JsonReader(val s: String) {
    var i = 0

    fun fail(): Nothing = throw UTSError("JSON.parse: unexpected " + (if (i < s.length) "'" + s[i] + "'" else "end of input") + " at position " + i)

    fun ws() {
        while (i < s.length && (s[i] == ' ' || s[i] == '\n' || s[i] == '\r' || s[i] == '\t')) i++
    }

    fun value(): Any? {
        ws()
        if (i >= s.length) fail()
        return when (s[i]) {
            '{' -> obj()
            '[' -> arr()
            '"' -> str()
            't' -> lit("true", true)
            'f' -> lit("false", false)
            'n' -> lit("null", null)
            else -> num()
        }
    }

    private fun lit(word: String, v: Any?): Any? {
        if (!s.startsWith(word, i)) fail()
        i += word.length
        return v
    }

    private fun obj(): UTSJSONObject {
        val o = UTSJSONObject()
        i++
        ws()
        if (i < s.length && s[i] == '}') { i++; return o }
        while (true) {
            ws()
            if (i >= s.length || s[i] != '"') fail()
            val k = str()
            ws()
            if (i >= s.length || s[i] != ':') fail()
            i++
            o[k] = value()
            ws()
            if (i >= s.length) fail()
            if (s[i] == ',') { i++; continue }
            if (s[i] == '}') { i++; return o }
            fail()
        }
    }

    private fun arr(): UTSArray<Any?> {
        val a = UTSArray<Any?>()
        i++
        ws()
        if (i < s.length && s[i] == ']') { i++; return a }
        while (true) {
            a.add(value())
            ws()
            if (i >= s.length) fail()
            if (s[i] == ',') { i++; continue }
            if (s[i] == ']') { i++; return a }
            fail()
        }
    }

    private fun str(): String {
        val sb = StringBuilder()
        i++
        while (true) {
            if (i >= s.length) fail()
            val c = s[i++]
            when (c) {
                '"' -> return sb.toString()
                '\\' -> {
                    if (i >= s.length) fail()
                    when (val e = s[i++]) {
                        'n' -> sb.append('\n')
                        'r' -> sb.append('\r')
                        't' -> sb.append('\t')
                        'b' -> sb.append('\b')
                        'f' -> sb.append('\u000C')
                        'u' -> {
                            if (i + 4 > s.length) fail()
                            sb.append(s.subSequence(i, i + 4).toString().toInt(16).toChar())
                            i += 4
                        }
                        else -> sb.append(e)
                    }
                }
                else -> sb.append(c)
            }
        }
    }

    private fun num(): Number {
        val start = i
        if (i < s.length && s[i] == '-') i++
        while (i < s.length && (s[i].isDigit() || s[i] == '.' || s[i] == 'e' || s[i] == 'E' || s[i] == '+' || s[i] == '-')) i++
        val t = s.subSequence(start, i).toString()
        if (t.isEmpty() || t == "-") fail()
        if (t.none { it == '.' || it == 'e' || it == 'E' }) {
            t.toLongOrNull()?.let { return intOrLong(it) }
        }
        return t.toDoubleOrNull() ?: run { i = start; fail() }
    }
}
