/*
 * Builds one global Composer inside its own effect scope. It exposes that Composer, the sorted
 * locale keys of its messages and a Vue plugin. dispose stops the scope.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.EffectScope
import io.dcloud.uniapp.vue.VueApp
import io.dcloud.uniapp.vue.VuePlugin
import io.dcloud.uniapp.vue.definePlugin
import io.dcloud.uniapp.vue.effectScope
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

/**
 * Vue I18n 主类 - uvue Composition API 版本
 *
 * 管理全局 Composer 实例并提供 Vue 插件功能
 */
open class UvueI18n(
    options: UTSJSONObject = UTSJSONObject(),
    root: Composer? = null
) {
    private val __scope: EffectScope = effectScope()
    private val __global: Composer

    init {
        // The options are merged into a fresh UTSJSONObject, and the !! makes construction throw
        // if run returns null.
        __global = __scope.run<Composer>(fun(): Composer {
            return createComposer(UTSJSONObject.assign(UTSJSONObject(), options), root)
        })!!
    }
    open val mode: String
        get() {
            return "composition"
        }
    open val global: Composer
        get() {
            return __global
        }
    open val availableLocales: UTSArray<String>
        get() {
            // Locale names are the keys of the global messages map, which sort puts in order; for
            // example, the keys zh, en and ja give en, ja, zh.
            val locales: Map<String, Any> = this.global.messages.value
            return getAllKeys(locales).sort()
        }
    open fun dispose() {
        this.__scope.stop()
    }
    open val install: VuePlugin
        get() {
            // Each read builds a new plugin whose install step only sets $i18n, $t, $tc, $d, $n
            // and $locale to true in the global properties.
            return definePlugin(VuePlugin(install = fun(app: VueApp) {
                (app.config.globalProperties as MutableMap<String, Any>).set("\$i18n", true)
                (app.config.globalProperties as MutableMap<String, Any>).set("\$t", true)
                (app.config.globalProperties as MutableMap<String, Any>).set("\$tc", true)
                (app.config.globalProperties as MutableMap<String, Any>).set("\$d", true)
                (app.config.globalProperties as MutableMap<String, Any>).set("\$n", true)
                (app.config.globalProperties as MutableMap<String, Any>).set("\$locale", true)
            }));
        }
}
