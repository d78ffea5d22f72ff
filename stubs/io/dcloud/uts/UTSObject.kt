// Stand-in for the uni-app x UTS runtime (package io.dcloud.uts), written for this project:
// UTSObject and UTSJSONObject (dynamic keys plus the declared Kotlin properties of subclasses and
// object expressions, found by Java reflection), JsonNotNull and _uO.
package io.dcloud.uts

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap

/** Marks a property that must not be null in JSON; informational here. */
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class JsonNotNull

/** One declared property of a class: read through its getter when it has one, else its field. */
internal class UTSProp(val name: String, private val field: Field, private val getter: Method?, private val setter: Method?) {
    /** Null when the read fails (e.g. an uninitialised lateinit property), like JS undefined. */
    fun get(o: Any): Any? = try {
        if (getter != null) getter.invoke(o) else field.get(o)
    } catch (e: Exception) {
        null
    }

    /** False when the value can't be stored (no setter, a final field, or a wrong type). */
    fun set(o: Any, value: Any?): Boolean {
        try {
            when {
                setter != null -> setter.invoke(o, value)
                !Modifier.isFinal(field.modifiers) -> field.set(o, value)
                else -> return false
            }
            return true
        } catch (e: Exception) {
            return false
        }
    }
}

private val propCache = ConcurrentHashMap<Class<*>, kotlin.collections.Map<String, UTSProp>>()

private fun publicMethod(c: Class<*>, name: String, vararg params: Class<*>): Method? =
    try { c.getMethod(name, *params).also { it.isAccessible = true } } catch (e: Exception) { null }

/** The declared instance properties of c and its superclasses (up to UTSObject), base first. */
internal fun utsProps(c: Class<*>): kotlin.collections.Map<String, UTSProp> = propCache.getOrPut(c) {
    val chain = ArrayList<Class<*>>()
    var k: Class<*>? = c
    while (k != null && k != UTSObject::class.java && k != Any::class.java) {
        chain.add(0, k)
        k = k.superclass
    }
    val out = LinkedHashMap<String, UTSProp>()
    for (cls in chain) for (f in cls.declaredFields) {
        if (Modifier.isStatic(f.modifiers) || f.isSynthetic || f.name.startsWith("__v_") || out.containsKey(f.name)) continue
        val cap = f.name.replaceFirstChar { it.uppercaseChar() }
        val isName = f.name.length > 2 && f.name.startsWith("is") && f.name[2].isUpperCase()
        val getter = publicMethod(c, "get$cap") ?: (if (isName) publicMethod(c, f.name) else null)
        if (f.name.contains('$') && getter == null) continue // captured variables, outer references
        val setter = publicMethod(c, if (isName) "set" + f.name.substring(2) else "set$cap", f.type)
        try { f.isAccessible = true } catch (e: Exception) { continue }
        out[f.name] = UTSProp(f.name, f, getter, setter)
    }
    out
}

/** The keys of any object as JS Object.keys would list them. */
internal fun objectKeys(o: Any?): List<String> = when (o) {
    null -> emptyList()
    is UTSObject -> o.keyList()
    is kotlin.collections.Map<*, *> -> o.keys.map { it.toString() }
    else -> utsProps(o.javaClass).keys.toList()
}

internal fun objectGet(o: Any, key: String): Any? = when (o) {
    is UTSObject -> o[key]
    is kotlin.collections.Map<*, *> -> o[key]
    else -> utsProps(o.javaClass)[key]?.get(o)
}

/** Base of UTS classes: readable and writable by key, through reflection on declared properties. */
open class UTSObject {
    private val utsDynamic = LinkedHashMap<String, Any?>()

    open operator fun get(key: String): Any? {
        if (utsDynamic.containsKey(key)) return utsDynamic[key]
        return utsProps(javaClass)[key]?.get(this)
    }

    open operator fun set(key: String, value: Any?) {
        val p = utsProps(javaClass)[key]
        if (p != null && p.set(this, value)) {
            utsDynamic.remove(key)
        } else {
            utsDynamic[key] = value
        }
    }

    internal fun keyList(): List<String> {
        val keys = ArrayList(utsProps(javaClass).keys)
        for (k in utsDynamic.keys) if (!keys.contains(k)) keys.add(k)
        return keys
    }

    open fun toMap(): kotlin.collections.Map<String, Any?> {
        val m = LinkedHashMap<String, Any?>()
        for (k in keyList()) m[k] = this[k]
        return m
    }

    /** The JSON text of the object (handy in logs), or "[object Object]" when it can't be written. */
    override fun toString(): String = try {
        JSON.stringify(this)
    } catch (e: Throwable) {
        "[object Object]"
    }
}

open class UTSJSONObject() : UTSObject() {
    fun getString(key: String): String? = this[key] as? String
    fun getNumber(key: String): Number? = this[key] as? Number
    fun getBoolean(key: String): Boolean? = this[key] as? Boolean
    fun getJSON(key: String): UTSJSONObject? = this[key] as? UTSJSONObject
    fun getArray(key: String): UTSArray<Any?>? {
        @Suppress("UNCHECKED_CAST")
        return this[key] as? UTSArray<Any?>
    }

    companion object {
        fun keys(obj: Any?): UTSArray<String> = UTSArray(objectKeys(obj))

        /** Object.assign: copies every key of each source (objects or maps) into target. */
        fun assign(target: UTSJSONObject, vararg sources: Any?): UTSJSONObject {
            for (s in sources) {
                if (s == null) continue
                for (k in objectKeys(s)) target[k] = objectGet(s, k)
            }
            return target
        }
    }
}

fun _uO(vararg pairs: Pair<String, Any?>): UTSJSONObject {
    val o = UTSJSONObject()
    for (p in pairs) o[p.first] = p.second
    return o
}
