package uni.UNI250769B

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSJSONObject

/**
 * Holds the current locale, the fallback locale and the messages of every locale, and translates
 * keys. A key missing in the current locale is looked up in the fallback locale, then in the root
 * Composer, and at last the key itself is returned.
 */
open class Composer(
    open var locale: Ref<String>,
    open var fallbackLocale: Ref<String>,
    open var messages: Ref<Map<String, Any>>,
    open var datetimeFormats: Ref<Map<String, Any>>,
    open var numberFormats: Ref<Map<String, Any>>,
    open var root: Composer? = null
) {
    /**
     * The message of key in locale, or null when that locale or key is missing.
     */
    open fun getMessage(locale: String, key: String): String? {
        val message = this.messages.value.get(locale) as UTSJSONObject? ?: return null
        val text = message[key] ?: return null
        return text as? String ?: text.toString()
    }
    /**
     * values fills the placeholders: a list fills {0}, {1}…, an object fills {name}.
     */
    open fun t(key: String, values: Any? = null, locale: String? = null): String {
        val text = getMessage(locale ?: this.locale.value, key)
            ?: getMessage(this.fallbackLocale.value, key)
            ?: return this.root?.t(key, values, locale) ?: key
        return fillValues(text, values)
    }
    /**
     * Plural form: the message holds choices separated by " | ", chosen by fetchChoiceDefaultImpl.
     */
    open fun tc(key: String, choice: Number? = null, values: Any? = null): String {
        val choices = t(key, values).split(" | ")
        val index = fetchChoiceDefaultImpl(choice, choices.size).toInt()
        return choices[Math.min(Math.max(index, 0), choices.size - 1)]
    }
    open fun d(value: Any, key: String? = null, locale: String? = null): String {
        val loc = locale ?: this.locale.value
        val formats = this.datetimeFormats.value.get(loc) as UTSJSONObject?
        return FormatDateValue(value, key, loc, if (key != null) formats?.get(key) as UTSJSONObject? else null)
    }
    open fun n(value: Number, key: String? = null, locale: String? = null): String {
        val loc = locale ?: this.locale.value
        val formats = this.numberFormats.value.get(loc) as UTSJSONObject?
        return FormatNumberValue(value, key, loc, if (key != null) formats?.get(key) as UTSJSONObject? else null)
    }
    open fun getLocaleMessage(locale: String): UTSJSONObject {
        return this.messages.value.get(locale) as UTSJSONObject? ?: UTSJSONObject()
    }
    open fun setLocaleMessage(locale: String, message: UTSJSONObject) {
        LocaleMessageSetter(localeMap(this.messages))(message, locale)
    }
    open fun mergeLocaleMessage(locale: String, message: UTSJSONObject) {
        mergeInto(this.messages, locale, MergeLocaleMessageEntry(locale, localeMap(this.messages), message))
    }
    open fun setDateTimeFormat(locale: String, format: UTSJSONObject) {
        DateTimeFormatSetter(localeMap(this.datetimeFormats))(format, locale)
    }
    open fun mergeDateTimeFormat(locale: String, format: UTSJSONObject) {
        mergeInto(this.datetimeFormats, locale, MergeDateTimeFormatEntry(locale, localeMap(this.datetimeFormats), format))
    }
    open fun setNumberFormat(locale: String, format: UTSJSONObject) {
        NumberFormatSetter(localeMap(this.numberFormats))(format, locale)
    }
    open fun mergeNumberFormat(locale: String, format: UTSJSONObject) {
        mergeInto(this.numberFormats, locale, MergeNumberFormatEntry(locale, localeMap(this.numberFormats), format))
    }
}

@Suppress("UNCHECKED_CAST")
private fun localeMap(ref: Ref<Map<String, Any>>): Map<String, UTSJSONObject> {
    return ref.value as Map<String, UTSJSONObject>
}

/**
 * Runs the merge entry over every locale; a locale not present yet starts as an empty object.
 */
private fun mergeInto(ref: Ref<Map<String, Any>>, locale: String, entry: (UTSJSONObject, String) -> Unit) {
    val map = ref.value
    if (!map.containsKey(locale)) {
        map.put(locale, UTSJSONObject())
    }
    for (key in ArrayList(map.keys)) {
        entry(map.get(key) as UTSJSONObject, key)
    }
}

/**
 * Replaces {0}, {1}… by the list's items, or {name} by the object's fields.
 */
private fun fillValues(text: String, values: Any?): String {
    var out = text
    when (values) {
        null -> {}
        is List<*> -> values.forEachIndexed { i, v -> out = out.replace("{" + i + "}", valueText(v)) }
        is UTSJSONObject -> values.toMap().forEach { (k, v) -> out = out.replace("{" + k + "}", valueText(v)) }
        is kotlin.collections.Map<*, *> -> values.forEach { (k, v) -> out = out.replace("{" + k + "}", valueText(v)) }
        else -> out = out.replace("{0}", valueText(values))
    }
    return out
}

/**
 * Whole numbers print without a fraction, as in JavaScript (3.0 gives "3").
 */
private fun valueText(v: Any?): String {
    if (v is Double && v == Math.floor(v) && !v.isInfinite() && Math.abs(v) < 1e15) {
        return v.toLong().toString()
    }
    if (v is Float && v == Math.floor(v.toDouble()).toFloat() && !v.isInfinite()) {
        return v.toLong().toString()
    }
    return v?.toString() ?: ""
}

/**
 * Builds the Composer from the options: locale (default "en"), fallbackLocale (default "en"),
 * messages, datetimeFormats and numberFormats (objects keyed by locale).
 */
fun createComposer(options: UTSJSONObject, root: Composer?): Composer {
    val locale = options["locale"] as String? ?: root?.locale?.value ?: "en"
    val fallbackLocale = options["fallbackLocale"] as String? ?: root?.fallbackLocale?.value ?: "en"
    val messages = Map<String, UTSJSONObject>()
    val datetimeFormats = Map<String, UTSJSONObject>()
    val numberFormats = Map<String, UTSJSONObject>()
    localeEntries(options["messages"]).forEach { (k, v) -> LocaleMessageSetter(messages)(v, k) }
    localeEntries(options["datetimeFormats"]).forEach { (k, v) -> DateTimeFormatSetter(datetimeFormats)(v, k) }
    localeEntries(options["numberFormats"]).forEach { (k, v) -> NumberFormatSetter(numberFormats)(v, k) }
    @Suppress("UNCHECKED_CAST")
    return Composer(
        ref<String>(locale),
        ref<String>(fallbackLocale),
        ref<Map<String, Any>>(messages as Map<String, Any>),
        ref<Map<String, Any>>(datetimeFormats as Map<String, Any>),
        ref<Map<String, Any>>(numberFormats as Map<String, Any>),
        root
    )
}

/**
 * The locale-keyed objects of an options field (an object such as LocaleMessages, or a map).
 */
private fun localeEntries(value: Any?): List<Pair<String, UTSJSONObject>> {
    val entries = when (value) {
        is LocaleMessages -> linkedMapOf(
            "zh_hans" to value.zh_hans, "zh_hant" to value.zh_hant, "en" to value.en, "vi" to value.vi,
            "in" to value.`in`, "th" to value.th, "ja" to value.ja, "ko" to value.ko, "pt" to value.pt, "es" to value.es
        )
        is UTSJSONObject -> value.toMap()
        is kotlin.collections.Map<*, *> -> value
        else -> return listOf()
    }
    val out = ArrayList<Pair<String, UTSJSONObject>>()
    for ((k, v) in entries) {
        if (k is String && v is UTSJSONObject) {
            out.add(Pair(k, v))
        }
    }
    return out
}
