package uni.UNI250769B

import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.console

/**
 * Which Intl formatters the platform has; there is no Intl here, so dates and numbers are
 * formatted as plain text.
 */
open class I18nAvailabilities(
    open var dateTimeFormat: Boolean,
    open var numberFormat: Boolean
)

val availabilities = I18nAvailabilities(dateTimeFormat = false, numberFormat = false)

/**
 * The keys of a map in insertion order.
 */
fun getAllKeys(map: Map<String, Any>): UTSArray<String> {
    return UTSArray<String>(map.keys)
}

/**
 * Logs an i18n warning; nothing is thrown.
 */
fun warn(msg: String?) {
    console.warn("[uvue-i18n] " + msg)
}
