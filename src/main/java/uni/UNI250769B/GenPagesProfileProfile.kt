/*
 * Builds the profile tab page: a setup function keeps the selected language in a reactive ref and
 * returns a render function that builds the page tree. Each time the page is shown, the tab bar is
 * refreshed and the ref is reset from the global state's language list, so a change made on the
 * language page appears on return. Three rows open the language, privacy and terms pages, and a
 * fourth shows the app version read from the global state. This page's style rules are merged with
 * the app-wide rules once, on first use.
 */
package uni.UNI250769B

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue._tD
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * Page subclass that only passes the instance and renderer to Page; all of its behavior sits in
 * the companion object.
 */
open class GenPagesProfileProfile : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)

    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesProfileProfile) -> Any? = fun(__props): Any? {
            // The non-null assertions require setup to run while a component instance is current;
            // otherwise the call throws.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesProfileProfile
            val _cache = __ins.renderCache
            // Starts as an empty object, so until the first page show the render reads a missing
            // label key.
            val currentLanguage = ref<UTSJSONObject>(UTSJSONObject())
            // Captured during setup so the page-show callback, which runs later, passes this
            // page's proxy without looking up the current instance again.
            val instanceProxy = getCurrentInstance()!!.proxy!!

            // Refresh the tab bar and the shown language each time the page appears
            onPageShow(fun() {
                setTabBarItem(instanceProxy)
                // Keeps the first language entry whose key equals the stored language; for
                // example, with a stored value of en, the entry keyed en is kept and its label is
                // what the Language row shows.
                currentLanguage.value = state.languageList.filter(fun(i: UTSJSONObject): Boolean {
                    return i["key"] == localdb.language
                }
                )[0]
            }
            )

            // 跳转方法
            val jump = fun(url: String) {
                // navigateTo pushes the target onto the page stack, so going back returns here and
                // triggers the page-show refresh again.
                uni_navigateTo(NavigateToOptions(url = url))
            }

            // The returned render function rebuilds the whole tree on each render; reading
            // currentLanguage through unref inside it ties the Language row to later ref updates.
            return fun(): Any? {
                val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
                // The first image, at opacity 0, stays in flow and with widthFix reserves the
                // image's height; the second, fixed at the top with zIndex -1, is the visible
                // backdrop, and the body's -100rpx top margin pulls the content up over it.
                return _cE("view", _uM("class" to "profile"), _uA(
                    _cE("image", _uM("src" to "/static/images/profile_bg.png", "mode" to "widthFix", "class" to "bg")),
                    _cE("image", _uM("src" to "/static/images/profile_bg.png", "mode" to "widthFix", "class" to "_bg")),
                    _cE("view", _uM("class" to "body"), _uA(
                        _cE("view", _uM("class" to "title"), _uA(
                            _cE("text", _uM("class" to "text"), _tD(_ctx.`$t`("Profile")), 1),
                            _cE("view", _uM("class" to "section"), _uA(
                                _cE("view", _uM("class" to "item", "onClick" to fun(){
                                    // Opens the language picker; the label beside this row is
                                    // re-read on page show after the user returns.
                                    jump("/pages/setLanguage/setLanguage")
                                }), _uA(
                                    _cE("view", _uM("class" to "label"), _uA(
                                        _cE("text", _uM("class" to "text"), _tD(_ctx.`$t`("Language")), 1)
                                    )),
                                    _cE("text", _uM("class" to "value"), _tD(unref(currentLanguage)["label"]), 1),
                                    _cV(_component_uni_icons, _uM("type" to "forward", "size" to "38rpx", "color" to "#86888B"))
                                ), 8, _uA(
                                    "onClick"
                                )),
                                _cE("view", _uM("class" to "item", "onClick" to fun(){
                                    jump("/pages/privacy-policy-android/privacy-policy")
                                }), _uA(
                                    _cE("view", _uM("class" to "label"), _uA(
                                        _cE("text", _uM("class" to "text"), _tD(_ctx.`$t`("PrivacyPolicy")), 1)
                                    )),
                                    _cV(_component_uni_icons, _uM("type" to "forward", "size" to "38rpx", "color" to "#86888B"))
                                ), 8, _uA(
                                    "onClick"
                                )),
                                _cE("view", _uM("class" to "item last-child", "onClick" to fun(){
                                    // The last-child class clears this row's bottom divider so the
                                    // section ends without a line.
                                    jump("/pages/service-terms-android/service-terms")
                                }), _uA(
                                    _cE("view", _uM("class" to "label"), _uA(
                                        _cE("text", _uM("class" to "text"), _tD(_ctx.`$t`("ServiceTerms")), 1)
                                    )),
                                    _cV(_component_uni_icons, _uM("type" to "forward", "size" to "38rpx", "color" to "#86888B"))
                                ), 8, _uA(
                                    "onClick"
                                ))
                            )),
                            _cE("view", _uM("class" to "section"), _uA(
                                _cE("view", _uM("class" to "item last-child"), _uA(
                                    _cE("view", _uM("class" to "label"), _uA(
                                        _cE("text", _uM("class" to "text"), _tD(_ctx.`$t`("version")), 1)
                                    )),
                                    _cE("text", _uM("class" to "value"), _tD(unref(state).systemInfo?.appVersion), 1)
                                ))
                            ))
                        )),
                        _cE("view", _uM("class" to "Distributor"), _uA(
                            _cE("text", _uM("class" to "text"), "Distributor:ACMESAMPLECO.，INC")
                        ))
                    ))
                ))
            }
        }
        // Built once on first access by combining this page's rules with the app-wide rules from
        // GenApp.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        // A getter, so each read builds a fresh map; the lazy styles value above reads it once.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Each key is a class name mapped to ancestor selectors and their properties;
                // .last-child under a section overrides the item's bottom border, and zIndex 1 on
                // body against -1 on the fixed backdrop keeps content above the image.
                return _uM("profile" to _pS(_uM("height" to "100%")), "bg" to _uM(".profile " to _uM("width" to "100%", "opacity" to 0)), "_bg" to _uM(".profile " to _uM("width" to "100%", "position" to "fixed", "left" to 0, "top" to 0, "zIndex" to -1)), "body" to _uM(".profile " to _uM("paddingTop" to "60rpx", "paddingRight" to "40rpx", "paddingBottom" to "60rpx", "paddingLeft" to "40rpx", "borderTopLeftRadius" to "30rpx", "borderTopRightRadius" to "30rpx", "backgroundColor" to "#000000", "marginTop" to "-100rpx", "position" to "relative", "zIndex" to 1)), "Distributor" to _uM(".profile .body " to _uM("marginTop" to "70rpx")), "text" to _uM(".profile .body .Distributor " to _uM("flex" to 1, "textAlign" to "center", "fontSize" to "24rpx", "color" to "#ffffff", "opacity" to 0.6), ".profile .body .title " to _uM("fontWeight" to "700", "fontSize" to "36rpx", "color" to "#FFFFFF"), ".profile .body .section .item .label " to _uM("fontWeight" to "400", "fontSize" to "32rpx", "color" to "#FFFFFF")), "section" to _uM(".profile .body " to _uM("backgroundColor" to "#0B1118", "borderTopLeftRadius" to "30rpx", "borderTopRightRadius" to "30rpx", "borderBottomRightRadius" to "30rpx", "borderBottomLeftRadius" to "30rpx", "marginTop" to "48rpx", "paddingLeft" to "32rpx")), "item" to _uM(".profile .body .section " to _uM("paddingTop" to "40rpx", "paddingRight" to "32rpx", "paddingBottom" to "40rpx", "paddingLeft" to 0, "flexDirection" to "row", "alignItems" to "center", "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#191F26"), ".profile .body .section .last-child" to _uM("borderBottomWidth" to 0, "borderBottomStyle" to "none", "borderBottomColor" to "#000000")), "label" to _uM(".profile .body .section .item " to _uM("flex" to 1)), "value" to _uM(".profile .body .section .item " to _uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#FFFFFF", "opacity" to 0.5)))
            }
        var inheritAttrs = true
        // Empty inject and emit tables: the page takes no injections and declares no events.
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
