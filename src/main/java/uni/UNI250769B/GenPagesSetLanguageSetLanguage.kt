/*
 * Shows a page that lists the languages in state.languageList, marks the active one and switches
 * language when a row is tapped. The active key lives in the language ref: onMounted fills it from
 * localdb.language, and both switch paths set it only after the new language is saved and
 * storeSetContentLanguages has finished. The render function compares each row's key with that
 * ref, so the checked icon follows it. A last row asks the user whether to switch to the system
 * language and applies it only if they confirm.
 */
package uni.UNI250769B

import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.extapi.SetNavigationBarTitleOptions
import io.dcloud.uniapp.extapi.setNavigationBarTitle
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesSetLanguageSetLanguage : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        /**
         * Built on first access by combining this page's styles0 with GenApp.styles through _nCS.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Each entry is keyed by class name, and some hold an ancestor selector string, so
                // item, label and text are styled only inside languageList.
                return _uM("setLanguagePage" to _pS(_uM("flex" to 1)), "languageList" to _pS(_uM("backgroundColor" to "#0B1118", "borderTopLeftRadius" to "30rpx", "borderTopRightRadius" to "30rpx", "borderBottomRightRadius" to "30rpx", "borderBottomLeftRadius" to "30rpx", "marginTop" to "30rpx", "marginRight" to "30rpx", "marginBottom" to "30rpx", "marginLeft" to "30rpx")), "item" to _uM(".languageList " to _uM("paddingTop" to "20rpx", "paddingRight" to "30rpx", "paddingBottom" to "20rpx", "paddingLeft" to "30rpx", "flexDirection" to "row", "alignItems" to "center", "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#272C34")), "label" to _uM(".languageList .item " to _uM("flex" to 1)), "text" to _uM(".languageList .item .label " to _uM("fontSize" to "32rpx", "color" to "#ffffff")), "noborder" to _uM(".languageList " to _uM("borderBottomWidth" to 0, "borderBottomStyle" to "none", "borderBottomColor" to "#000000")))
            }

        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Returns the render function, which shares the language ref, instance and the two
         * handlers with this scope.
         */
        var setup = fun(__props: GenPagesSetLanguageSetLanguage): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesSetLanguageSetLanguage
            __ins.renderCache
            val instance = getCurrentInstance()!!.proxy!!
            // Stays empty until onMounted runs, so until then no row matches and every row shows
            // the plain circle icon.
            val language = ref<String>("")
            val switchLanguage = fun(languageKey: String):UTSPromise<Unit> { return wrapUTSPromise(suspend w@{
                // Tapping the language that is already active returns at once, with no loading
                // indicator, no store call and no toast.
                if (language.value == languageKey) {
                    return@w
                }
                showLoading(ShowLoadingOptions(title = `$t`(instance, "Switching"), mask = true))
                localdb.updateLanguage(languageKey)
                // The ref is set only after this await, so the check mark moves only after the
                // content languages are updated; if the awaited call fails, the lines after it do
                // not run and the ref keeps the old key.
                storeSetContentLanguages(instance).await()
                language.value = languageKey
                showToast(ShowToastOptions(title = `$t`(instance, "Switchsuccessful"), icon = "none", position = "top"))
            }) }
            // Loads the saved language key once, when the page mounts.
            onMounted(fun(){
                language.value = localdb.language
            }
            )
            // Sets the title on every show, so it is translated again each time the page appears.
            onPageShow(fun(){
                setNavigationBarTitle(SetNavigationBarTitleOptions(title = `$t`(instance, "SetLanguage")))
            }
            )
            val restoreSystemLanguage = fun(){
                // 优先使用应用语言，为空时使用系统语言
                val langCode = if (state.systemInfo?.appLanguage != null && state.systemInfo?.appLanguage != "") state.systemInfo?.appLanguage ?: "en" else state.systemInfo?.osLanguage ?: "en"
                // The normalized code is compared against each list entry's "key" below.
                val systemLanguageKey = normalizeLangCode(langCode)
                // 检查是否为支持的语言
                val item = state.languageList.filter(fun(i: UTSJSONObject): Boolean {
                    return i.get("key") == systemLanguageKey
                }
                )[0]
                // The entry's label is passed as an argument and inserted into the translated
                // prompt text.
                showModal(ShowModalOptions(title = `$t`(instance, "Reminder"), content = `$t`(instance, "ThecurrentsystemlanguageisDoyouwanttoswitch", _uA(
                    item.get("label")
                )), confirmText = `$t`(instance, "Confirm"), cancelText = `$t`(instance, "cancel"), success = fun(res: UniShowModalResult) {
                    wrapUTSPromise(suspend w@{
                        // If the user cancels, nothing is saved and the ref is left as it was.
                        if (!res.confirm) {
                            return@w
                        }
                        // Runs the same save, refresh, set and toast steps as switchLanguage, but
                        // shows no loading indicator and does not skip when the key is already
                        // active.
                        localdb.updateLanguage(item.get("key") as String)
                        storeSetContentLanguages(instance).await()
                        language.value = item.get("key") as String
                        showToast(ShowToastOptions(title = `$t`(instance, "Switchsuccessful"), icon = "none", position = "top"))
                    }
                    )
                }
                ))
            }
            // Runs on each render and reads state and the language ref through unref, so changes
            // to either update the list.
            return fun(): Any? {
                val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
                return _cE("scroll-view", _uM("class" to "setLanguagePage"), _uA(
                    _cE("view", _uM("class" to "languageList"), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(unref(state).languageList, fun(item, index, __index, _cached): Any {
                            // Rows are keyed by the language key, and each tap passes that key to
                            // switchLanguage.
                            return _cE("view", _uM("key" to item.get("key"), "class" to "item", "onClick" to fun(){
                                switchLanguage(item.get("key") as String)
                            }
                            ), _uA(
                                _cE("view", _uM("class" to "label"), _uA(
                                    _cE("text", _uM("class" to "text"), _tD(item.get("label")), 1)
                                )),
                                _cV(_component_uni_icons, _uM("type" to if (unref(language) == item.get("key")) {
                                    "checkbox-filled"
                                } else {
                                    "circle"
                                }
                                , "size" to "50rpx", "color" to if (unref(language) == item.get("key")) {
                                    "#FF409A"
                                } else {
                                    "#fff"
                                }
                                , "class" to "icon"), null, 8, _uA(
                                    "type",
                                    "color"
                                ))
                            ), 8, _uA("onClick"))
                        }
                        ), 128),
                        _cE("view", _uM("class" to "item noborder", "onClick" to restoreSystemLanguage), _uA(
                            _cE("view", _uM("class" to "label"), _uA(
                                _cE("text", _uM("class" to "text"), _tD(`$t`(_ctx, "Restoresystemlanguage")), 1)
                            )),
                            _cV(_component_uni_icons, _uM("type" to "refresh-filled", "size" to "50rpx", "color" to "#fff", "class" to "icon"))
                        ))
                    ))
                ))
            }
        }
    }
}
