package uni.UNI250769B

import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import uts.sdk.modules.xbPssdk.setContentLanguages

/**
 * The app's shared state. languageList holds the ten languages, each labelled in its own language;
 * categoryList is filled by loadCategoryList.
 */
lateinit var state: State

/**
 * Builds the shared state; main calls it when the app starts.
 */
fun createState(): State = reactive(State(
    categoryList = _uA(),
    shortDramaInfoCache = UTSJSONObject(),
    systemInfo = getSystemInfoSync(),
    languageList = _uA<UTSJSONObject>(
        _uO("key" to "zh_hans", "label" to "简体中文"),
        _uO("key" to "zh_hant", "label" to "繁體中文"),
        _uO("key" to "en", "label" to "English"),
        _uO("key" to "vi", "label" to "Tiếng Việt"),
        _uO("key" to "in", "label" to "Bahasa Indonesia"),
        _uO("key" to "th", "label" to "ไทย"),
        _uO("key" to "ja", "label" to "日本語"),
        _uO("key" to "ko", "label" to "한국어"),
        _uO("key" to "pt", "label" to "Português"),
        _uO("key" to "es", "label" to "Español")
    )
))

/**
 * Keeps the drama whose episodes the episode sheet shows.
 */
fun State.setShortDramaInfoCache(info: UTSJSONObject) {
    this.shortDramaInfoCache = info
}

/**
 * Applies the stored language: i18n locale, tab bar texts, the SDK's content language, then
 * reloads the category list (and z-paging-x texts) in it.
 */
fun storeSetContentLanguages(component: VueComponent): UTSPromise<Boolean> {
    val language = localdb.language
    default10.global.locale.value = language
    setTabBarItem(component)
    setContentLanguages(_uA(language))
    return storeGetCategoryList(component)
}

/**
 * Sets the four tab texts in the current language.
 */
fun setTabBarItem(component: VueComponent?) {
    setTabBarItemAction(component)
}

/**
 * Sets each tab's text, in tab order.
 */
fun setTabBarItems(texts: UTSArray<String>?) {
    if (texts == null) {
        return
    }
    for (i in 0 until texts.size) {
        TabBarItemSetter(texts[i], i)
    }
}
