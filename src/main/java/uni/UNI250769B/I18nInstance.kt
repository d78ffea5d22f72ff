package uni.UNI250769B

import io.dcloud.uts._uO

/**
 * The app's i18n plugin. Localdb sets its locale to the app's language; missing texts fall back to
 * English.
 */
lateinit var default10: UvueI18n

/**
 * Builds the i18n plugin; main calls it when the app starts, and Localdb then sets its locale.
 */
fun createI18n(): UvueI18n = UvueI18n(_uO(
    "locale" to "en",
    "fallbackLocale" to "en",
    "messages" to LocaleMessages()
))
