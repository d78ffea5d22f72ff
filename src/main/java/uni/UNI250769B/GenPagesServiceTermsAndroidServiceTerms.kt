/*
 * Renders a static, scrollable user-agreement page: a header row with a back button and a one-line
 * title, then a body of headings and paragraphs whose text is all literal strings. The companion's
 * setup takes the current component instance, defines the back handler, and returns a render
 * closure that builds the whole element tree anew each time it is called. Nothing in the closure
 * reads reactive state, so every render yields the same tree. Layout and colour come from class
 * names looked up in styles0, which the lazy styles property merges with the app-wide styles; only
 * the back arrow's icon gets its colour and size from props.
 */
package uni.UNI250769B

import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.CSS_VAR_STATUS_BAR_HEIGHT
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * Page subclass whose instance is the proxy that setup casts to; it declares no instance members,
 * so all of the page's behaviour and options live in the companion object.
 */
open class GenPagesServiceTermsAndroidServiceTerms : Page {
    /**
     * Hands the internal instance and the optional renderer name straight to Page; no extra
     * initialisation happens here.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
    }
    /**
     * The companion members are the component options the framework reads for this page. They are
     * vars and shared by all instances, so reassigning one changes it for every open copy of the
     * page.
     */
    companion object {
        // Builds the render function of the user agreement page; the back button leaves the page.
        var setup: (__props: GenPagesServiceTermsAndroidServiceTerms) -> Any? = fun(__props: GenPagesServiceTermsAndroidServiceTerms): Any? {
            // getCurrentInstance only has an instance while setup is running; the !! makes setup
            // throw a NullPointerException if it is ever invoked outside that window.
            var __ins = getCurrentInstance()!!
            // A plain cast, so a proxy that is not this page type throws ClassCastException here,
            // before any rendering starts.
            var _ctx = __ins.proxy as GenPagesServiceTermsAndroidServiceTerms
            var _cache = __ins.renderCache;
            // Click handler for the back button. It is created once per setup call and captured by
            // the render closure, so every render passes the same function object as onClick.
            var back = fun(){
                // Null options means no success, fail or complete callbacks are supplied, so this
                // page is never told whether leaving succeeded.
                uni_navigateBack(null)
            }
            ;
            // The returned closure is the render function. The framework calls it for each render,
            // and because it depends only on back and constant strings, the tree it returns never
            // varies between calls.
            return fun(): Any? {
                // The uni-icons tag is resolved against the given icon component class inside the
                // closure, so the lookup repeats on every render; the result is then used as the
                // component type for the back arrow.
                val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
                // Root element. Class textContext gives it flex 1 and is the ancestor that every
                // other rule in styles0 is scoped under, so renaming it would drop all header and
                // body styling. Its first child is the header row: left holds the tappable back
                // view, center holds the title, and right is empty. The second child is the
                // scroll-view body, where each section is an m_30 heading view followed by p_40
                // views of paragraphs. Text classes combine w for colour #ffffff, b for bold, s_36
                // for 36rpx headings and t_848384 for colour #848384.
                return _cE("view", _uM("class" to "textContext"), _uA(
                    _cE("view", _uM("class" to "header"), _uA(
                        _cE("view", _uM("class" to "left"), _uA(
                            _cE("view", _uM("class" to "back", "onClick" to back), _uA(
                                _cV(_component_uni_icons, _uM("type" to "left", "color" to "#fff", "size" to "42rpx"))
                            ))
                        )),
                        _cE("view", _uM("class" to "center"), _uA(
                            _cE("text", _uM("class" to "text"), "User Agreement")
                        )),
                        _cE("view", _uM("class" to "right"))
                    )),
                    _cE("scroll-view", _uM("class" to "body"), _uA(
                        _cE("view", null, _uA(
                            _cE("text", _uM("class" to "text w"), "DramaVerseUserAgreement"),
                            _cE("text", _uM("class" to "text w"), "Last updated: Sep 07, 2025")
                        )),
                        _cE("view", _uM("class" to "m_30"), _uA(
                            _cE("text", _uM("class" to "text w b s_36"), "1. Acceptance of Terms")
                        )),
                        _cE("view", _uM("class" to "p_40"), _uA(
                            _cE("text", _uM("class" to "text w"), "These Terms of Service (hereinafter referred to as the \"Terms\") are formulated by the distributor, EXAMPLE SOFTWARE LTD (hereinafter referred to as the \"Company\"), and apply to your use of the DramaVerse application (hereinafter referred to as the \"App\") and its associated services (collectively referred to as the \"Services\"). By accessing or using the Services, you confirm and agree to accept all provisions of these Terms. If you do not agree with any part of these Terms, you shall not use the Services."),
                            _cE("text", _uM("class" to "text w"), "In the modern digital landscape, every service establishes specific guidelines and agreements, and DramaVerse is no exception. These terms are designed to ensure the smooth operation of our service and protect the rights and interests of all users. Your explicit acceptance of these terms allows us to provide services with confidence.")
                        )),
                        _cE("view", _uM("class" to "m_30"), _uA(
                            _cE("text", _uM("class" to "text w b s_36"), "2. Description of Services")
                        )),
                        _cE("view", _uM("class" to "p_40"), _uA(
                            _cE("text", _uM("class" to "text w"), "DramaVerse offers a comprehensive platform where users can easily access, stream, and interact with a wide range of engaging short drama content. Here, you can enjoy high-definition, seamless streaming of short drama episodes."),
                            _cE("text", _uM("class" to "text w"), "You can also share your favorite content with fellow enthusiasts and participate in community activities such as commenting, rating, and discussing storylines. We continuously work to enhance and improve our services, bringing you more high-quality short drama resources and an improved user experience."),
                            _cE("text", _uM("class" to "text w"), "However, due to factors including technology, copyright restrictions, and operational needs, we reserve the right to modify, suspend, or discontinue any aspect of the service at any time, with or without prior notice as circumstances warrant.")
                        )),
                        _cE("view", _uM("class" to "m_30"), _uA(
                            _cE("text", _uM("class" to "text w b s_36"), "3. User Accounts")
                        )),
                        _cE("view", _uM("class" to "p_40"), _uA(
                            _cE("text", _uM("class" to "text w b"), "3.1 Account Registration"),
                            _cE("text", _uM("class" to "text t_848384"), "To access certain features of the Services, you may need to register an account. During registration, please provide accurate, current, and complete information. This data serves as the foundation for personalized services and ensures the security and proper functioning of your account."),
                            _cE("text", _uM("class" to "text t_848384"), "You are responsible for maintaining the confidentiality of your account credentials. All activities conducted under your account are your sole responsibility.")
                        )),
                        _cE("view", _uM("class" to "p_40 m_30"), _uA(
                            _cE("text", _uM("class" to "text w b"), "3.2 Account Security"),
                            _cE("text", _uM("class" to "text t_848384"), "You must take all necessary precautions to prevent unauthorized access to your account, including using strong passwords and avoiding login on untrusted devices or networks. If you detect any unauthorized use of your account, please notify us immediately at contact@support.example."),
                            _cE("text", _uM("class" to "text t_848384"), "While we prioritize account security, we shall not be liable for any losses or damages resulting from your failure to properly protect your account information. Please safeguard your account with the same care you would use for personal property.")
                        )),
                        _cE("view", _uM("class" to "m_30"), _uA(
                            _cE("text", _uM("class" to "text w b s_36"), "4. Content Usage")
                        )),
                        _cE("view", _uM("class" to "p_40"), _uA(
                            _cE("text", _uM("class" to "text w b"), "4.1 User-Generated Content"),
                            _cE("text", _uM("class" to "text t_848384"), "You may have the opportunity to upload, post, or share your original content on the DramaVerse platform. By doing so, you grant us a non-exclusive, royalty-free, worldwide, transferable, sub-licensable, and perpetual license to use, reproduce, modify, adapt, publish, translate, create derivative works from, distribute, and display such content in connection with the Services."),
                            _cE("text", _uM("class" to "text t_848384"), "You must ensure you own the content or have obtained necessary authorization to grant this license. We encourage creative sharing but expect compliance with applicable laws, regulations, and copyright provisions."),
                            _cE("text", _uM("class" to "text w b"), "4.2 Proprietary Content"),
                            _cE("text", _uM("class" to "text t_848384"), "The App and its content\u2014including but not limited to short drama episodes, user interfaces, trademarks, logos, and all other intellectual property\u2014are the property of DramaVerse or its licensors."),
                            _cE("text", _uM("class" to "text t_848384"), "Without our prior written consent, you may not copy, modify, distribute, sell, or lease any part of the App or its content. These materials represent the hard work of our team and form the core of DramaVerse's offerings. We ask that you respect our intellectual property rights.")
                        )),
                        _cE("view", _uM("class" to "m_30"), _uA(
                            _cE("text", _uM("class" to "text w b s_36"), "5. Prohibited Activities"),
                            _cE("view", _uM("class" to "p_40 m_30"), _uA(
                                _cE("text", _uM("class" to "text w"), "You agree not to use the Services for any of the following activities:"),
                                _cE("text", _uM("class" to "text w"), "\u2022 Violating applicable laws, regulations, or third-party rights."),
                                _cE("text", _uM("class" to "text w"), "\u2022 Uploading, posting, or sharing offensive, defamatory, obscene, or otherwise inappropriate content."),
                                _cE("text", _uM("class" to "text w"), "\u2022 Engaging in activities that disrupt, impair, or overload the Services, such as spamming, hacking, or using automated scripts."),
                                _cE("text", _uM("class" to "text w"), "\u2022 Attempting unauthorized access to the Services, other users' accounts, or related systems/networks.")
                            ))
                        )),
                        _cE("view", _uM("class" to "m_30"), _uA(
                            _cE("text", _uM("class" to "text w b s_36"), "6. Term and Termination"),
                            _cE("view", _uM("class" to "p_40"), _uA(
                                _cE("text", _uM("class" to "text w b"), "6.1 Term"),
                                _cE("text", _uM("class" to "text t_848384"), "These Terms remain in effect for as long as you use the Services."),
                                _cE("text", _uM("class" to "text w b"), "6.2 Termination"),
                                _cE("text", _uM("class" to "text t_848384"), "If we determine you have violated these Terms, or for any other reason at our sole discretion, we may terminate or suspend your access to the Services at any time without notice. Upon termination, you must immediately cease using the Services. We may delete your account information and associated content to maintain service fairness and operational order.")
                            ))
                        )),
                        _cE("view", _uM("class" to "m_30"), _uA(
                            _cE("text", _uM("class" to "text w b s_36 m_30"), "7. Disclaimer of Warranties"),
                            _cE("view", _uM("class" to "p_40"), _uA(
                                _cE("text", _uM("class" to "text w"), "THE SERVICES ARE PROVIDED \"AS IS\" AND \"AS AVAILABLE\" WITHOUT WARRANTIES OF ANY KIND, EXPRESS OR IMPLIED, INCLUDING BUT NOT LIMITED TO IMPLIED WARRANTIES OF MERCHANTABILITY, FITNESS FOR A PARTICULAR PURPOSE, AND NON-INFRINGEMENT.")
                            ))
                        )),
                        _cE("view", _uM("class" to "m_30"), _uA(
                            _cE("text", _uM("class" to "text w b s_36 m_30"), "8. Limitation of Liability"),
                            _cE("view", _uM("class" to "p_40"), _uA(
                                _cE("text", _uM("class" to "text w"), "IN NO EVENT SHALL DramaVerse OR ITS AFFILIATES, OFFICERS, DIRECTORS, EMPLOYEES, OR LICENSORS BE LIABLE FOR ANY INDIRECT, INCIDENTAL, SPECIAL, CONSEQUENTIAL, OR EXEMPLARY DAMAGES, INCLUDING BUT NOT LIMITED TO DAMAGES FOR LOSS OF PROFITS, GOODWILL, USE, DATA, OR OTHER INTANGIBLE LOSSES.")
                            ))
                        )),
                        _cE("view", _uM("class" to "m_30"), _uA(
                            _cE("text", _uM("class" to "text w b s_36"), "9. Governing Law and Dispute Resolution"),
                            _cE("view", _uM("class" to "p_40"), _uA(
                                _cE("text", _uM("class" to "text w b"), "9.1 Governing Law"),
                                _cE("text", _uM("class" to "text t_848384"), "These Terms shall be governed by and construed in accordance with the laws of [Your Jurisdiction]."),
                                _cE("text", _uM("class" to "text w b"), "9.2 Dispute Resolution"),
                                _cE("text", _uM("class" to "text t_848384"), "Any disputes arising from or related to these Terms or your use of the Services shall be resolved through arbitration in [Arbitration Location].")
                            ))
                        )),
                        _cE("view", _uM("class" to "m_30"), _uA(
                            _cE("text", _uM("class" to "text w b s_36"), "10. Miscellaneous"),
                            _cE("view", _uM("class" to "p_40"), _uA(
                                _cE("text", _uM("class" to "text w b"), "10.1 Entire Agreement"),
                                _cE("text", _uM("class" to "text t_848384"), "These Terms constitute the entire agreement between you and DramaVerse regarding your use of the Services."),
                                _cE("text", _uM("class" to "text w b"), "10.2 Modification of Terms"),
                                _cE("text", _uM("class" to "text t_848384"), "We reserve the right to modify these Terms at any time. Your continued use of the Services constitutes acceptance of the changes."),
                                _cE("text", _uM("class" to "text w b"), "10.3 Severability"),
                                _cE("text", _uM("class" to "text t_848384"), "If any provision of these Terms is deemed invalid, the remaining provisions shall remain in full force."),
                                _cE("text", _uM("class" to "text w b"), "10.4 Waiver"),
                                _cE("text", _uM("class" to "text t_848384"), "No waiver of any provision of these Terms shall be effective unless in writing and signed by an authorized representative of DramaVerse."),
                                _cE("text", _uM("class" to "text t_848384"), "If you have any questions regarding these Terms of Service, please contact us at help@mail.example."),
                                _cE("text", _uM("class" to "text t_848384"), "EXAMPLE SOFTWARE LTD 1 SAMPLE ROAD, EXAMPLE DISTRICT, EXAMPLE CITY")
                            ))
                        ))
                    ))
                ))
            }
            ;
        }
        ;
        /**
         * With inheritAttrs true, attributes passed to the page that are not declared as props
         * fall through onto the root textContext view.
         */
        var inheritAttrs = true
        /**
         * Empty: the page injects nothing from ancestors, so adding an inject entry here is the
         * way to read provided values.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Empty: the page declares no events, and the back handler navigates directly instead of
         * emitting anything to a parent.
         */
        var emits: Map<String, Any?> = _uM()
        /**
         * Built from an empty map, so the page accepts no props; any attributes it does receive go
         * through inheritAttrs above.
         */
        var props = _nP(_uM())
        /**
         * Lists no keys, matching the empty props; a prop added later that needs casting would
         * have to be named here too.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA()
        /**
         * No local components are registered; uni-icons is resolved by name inside the render
         * closure instead.
         */
        var components: Map<String, CreateVueComponent> = _uM()
        // Page styles merged with the app-wide styles on first use.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            // styles0 goes in the first list and GenApp.styles in the second. Because of by lazy,
            // this merge runs once, on first access to styles, and later changes to either source
            // are not reflected.
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        /**
         * A getter rather than a stored value, so each access builds a fresh map; only the lazy
         * styles property above keeps a single merged copy. Each key is a class name mapped to an
         * ancestor selector and then to declarations, so a rule only applies when the class sits
         * under those ancestors.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Example: a heading with class "text w b s_36" inside .textContext .body gets
                // fontSize 28rpx and lineHeight 46rpx from text, colour #ffffff from w, bold from
                // b, and fontSize 36rpx from s_36, with two fontSize values in play. The title
                // text under .header .center instead gets 38rpx, one line, and ellipsis on
                // overflow. body has height 0 with flex 1, so the scroll-view fills the space left
                // under the 180rpx header rather than growing with its content. The header's top
                // padding is the status bar height variable, which keeps the title row clear of
                // the status bar.
                return _uM("textContext" to _pS(_uM("flex" to 1)), "body" to _uM(".textContext " to _uM("height" to 0, "flex" to 1, "paddingTop" to "20rpx", "paddingRight" to "30rpx", "paddingBottom" to "20rpx", "paddingLeft" to "30rpx")), "text" to _uM(".textContext .body " to _uM("fontSize" to "28rpx", "lineHeight" to "46rpx"), ".textContext .header .center " to _uM("lines" to 1, "textOverflow" to "ellipsis", "color" to "#ffffff", "fontSize" to "38rpx")), "w" to _uM(".textContext .body " to _uM("color" to "#ffffff")), "b" to _uM(".textContext .body " to _uM("fontWeight" to "bold")), "s_36" to _uM(".textContext .body " to _uM("fontSize" to "36rpx")), "t_848384" to _uM(".textContext .body " to _uM("color" to "#848384")), "p_40" to _uM(".textContext .body " to _uM("paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx")), "m_30" to _uM(".textContext .body " to _uM("marginTop" to "30rpx", "marginRight" to 0, "marginBottom" to "30rpx", "marginLeft" to 0)), "header" to _uM(".textContext " to _uM("paddingTop" to CSS_VAR_STATUS_BAR_HEIGHT, "paddingRight" to "30rpx", "paddingBottom" to 0, "paddingLeft" to 0, "height" to "180rpx", "flexDirection" to "row", "alignItems" to "center", "backgroundImage" to "linear-gradient(to bottom, rgba(39, 35, 55, 0.6), rgba(39, 35, 55, 0.2))")), "back" to _uM(".textContext .header " to _uM("paddingTop" to 0, "paddingRight" to "30rpx", "paddingBottom" to 0, "paddingLeft" to "30rpx")), "center" to _uM(".textContext .header " to _uM("flex" to 1, "marginTop" to 0, "marginRight" to "30rpx", "marginBottom" to 0, "marginLeft" to 0)))
            }
    }
}
