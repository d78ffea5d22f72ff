package uni.UNI250769B

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uts._uO

/**
 * The app's i18n plugin. Its locale starts as the stored language, else the app language, else the
 * system language, normalized to one of the ten keys; missing texts fall back to English.
 */
val default10: UvueI18n = UvueI18n(_uO(
    "locale" to startLocale(),
    "fallbackLocale" to "en",
    "messages" to LocaleMessages()
))

private fun startLocale(): String {
    val stored = getStorageSync("language")
    if (stored is String && stored != "") {
        return stored
    }
    val systemInfo = getSystemInfoSync()
    val appLanguage: String? = systemInfo.appLanguage
    val osLanguage: String? = systemInfo.osLanguage
    return normalizeLangCode(if (appLanguage != null && appLanguage != "") appLanguage else osLanguage ?: "en")
}
