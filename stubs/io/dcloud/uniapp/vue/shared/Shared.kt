// Stand-in for the uni-app x Vue runtime's shared helpers (truthiness, class and style
// normalization), written for this project.
package io.dcloud.uniapp.vue.shared

/** JS truthiness. */
fun isTrue(v: Any?): Boolean = when (v) {
    null -> false
    is Boolean -> v
    is Number -> v.toDouble().let { it != 0.0 && !it.isNaN() }
    is String -> v.isNotEmpty()
    else -> true
}

/** Normalizes a class binding (string, list, map of name to condition) into a class string. */
fun _nC(value: Any?): String = when (value) {
    null -> ""
    is String -> value.trim()
    is List<*> -> value.map { _nC(it) }.filter { it.isNotEmpty() }.joinToString(" ")
    is Map<*, *> -> value.filter { isTrue(it.value) }.keys.joinToString(" ")
    else -> value.toString()
}

/** Normalizes a style binding into one map of property to value. */
fun _nS(value: Any?): io.dcloud.uts.Map<String, Any?> {
    val out = io.dcloud.uts.Map<String, Any?>()
    when (value) {
        is List<*> -> value.forEach { out.putAll(_nS(it)) }
        is Map<*, *> -> value.forEach { (k, v) -> out[k.toString()] = v }
        is String -> value.split(";").forEach { d ->
            val i = d.indexOf(':')
            if (i > 0) out[d.substring(0, i).trim()] = d.substring(i + 1).trim()
        }
    }
    return out
}
