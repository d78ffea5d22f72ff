package uni.UNI250769B

/**
 * Maps an app or system language code ("zh-Hans-CN", "zh_TW", "id", "pt-BR", …) to one of the ten
 * keys zh_hans, zh_hant, en, vi, in, th, ja, ko, pt, es. Chinese is Traditional when the code says
 * Hant or names Taiwan, Hong Kong or Macau. Anything unsupported gives "en".
 */
fun normalizeLangCode(code: String?): String {
    val parts = (code ?: "").trim().lowercase().replace('_', '-').split("-")
    val lang = parts[0]
    if (lang == "zh") {
        if (parts.contains("hant") || parts.contains("tw") || parts.contains("hk") || parts.contains("mo")) {
            return "zh_hant"
        }
        return "zh_hans"
    }
    if (lang == "in" || lang == "id") {
        return "in"
    }
    if (lang == "en" || lang == "vi" || lang == "th" || lang == "ja" || lang == "ko" || lang == "pt" || lang == "es") {
        return lang
    }
    return "en"
}
