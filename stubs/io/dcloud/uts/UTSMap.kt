// Stand-in for the uni-app x UTS runtime (package io.dcloud.uts), written for this project:
// Map, an insertion-ordered LinkedHashMap with the JavaScript Map methods the app calls.
package io.dcloud.uts

open class Map<K, V> : LinkedHashMap<K, V> {
    constructor() : super()

    /** `new Map([[k, v], ...])`. */
    @Suppress("UNCHECKED_CAST")
    constructor(entries: List<List<Any?>>) : super() {
        for (e in entries) put(e[0] as K, e.getOrNull(1) as V)
    }

    fun has(key: K): Boolean = containsKey(key)

    fun delete(key: K): Boolean {
        val had = containsKey(key)
        remove(key)
        return had
    }

    /** JS Map.forEach: the callback gets (value, key). */
    fun forEach(callback: (V, K) -> Unit) {
        for ((k, v) in entries.toList()) callback(v, k)
    }
}

/** `Map([[k, v], ...])` without type arguments: a Map<String, Any?>. */
@Suppress("UNCHECKED_CAST")
fun Map(entries: UTSArray<out UTSArray<*>>): Map<String, Any?> = Map<String, Any?>(entries as List<List<Any?>>)

fun <K, V> _uM(vararg pairs: Pair<K, V>): Map<K, V> {
    val m = Map<K, V>()
    for (p in pairs) m.put(p.first, p.second)
    return m
}
