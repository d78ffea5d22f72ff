package uni.UNI250769B

import io.dcloud.uniapp.vue.VueComponent

/**
 * Translates key in the current locale of the global Composer (default10). values fills {0}, {1}…
 * (a list) or {name} (an object). The component only names the caller.
 */
fun `$t`(component: Any?, key: String, values: Any? = null): String {
    return default10.global.t(key, values)
}

/**
 * The member form, component.`$t`(key[, values]).
 */
@JvmName("translateOf")
fun VueComponent.`$t`(key: String, values: Any? = null): String {
    return default10.global.t(key, values)
}
