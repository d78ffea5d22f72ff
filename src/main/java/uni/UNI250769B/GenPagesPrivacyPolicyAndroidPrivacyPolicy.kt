/*
 * Renders a static, scrollable legal-text page with a header whose back arrow returns to the
 * previous page. The page has no instance fields, and everything lives in the companion: the
 * component options, the setup function and the styles. Setup captures the current instance,
 * builds one back handler and returns a render closure. That closure repeats the same literal tree
 * on every call, and the back handler is its only behaviour. The styles are the page's own class
 * rules (styles0), paired with GenApp.styles and built once on first access.
 */
package uni.UNI250769B

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.framework.CSS_VAR_STATUS_BAR_HEIGHT
import io.dcloud.uniapp.framework.Page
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
 * The class holds no state or methods of its own besides the constructor, so any change to the
 * page content or behaviour belongs in the companion's setup closure or style maps.
 */
open class GenPagesPrivacyPolicyAndroidPrivacyPolicy : Page {
    /**
     * Forwards the instance and renderer unchanged to Page and does nothing else.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    /**
     * The companion members act as the page's static component definition, shared by every
     * instance of this page.
     */
    companion object {
        /**
         * Left true, so attributes passed to the page are not blocked by this option.
         */
        var inheritAttrs: Boolean = true;
        /**
         * Empty because uni-icons is not registered here: the render closure looks it up by name
         * through resolveEasyComponent instead.
         */
        var `components`: Map<String, CreateVueComponent> = _uM();
        /**
         * The page declares no props; the empty map is still wrapped by _nP so the field keeps the
         * same type as pages that do declare props.
         */
        var `props`: Map<String, Map<String, Any?>> = _nP(_uM());
        /**
         * Empty, matching the empty props map: there are no prop keys to convert.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA();
        /**
         * The page emits no events; the back tap navigates directly instead of notifying a parent.
         */
        var emits: Map<String, Any?> = _uM();
        /**
         * Nothing is injected from ancestors; all content is literal text.
         */
        var inject: Map<String, Map<String, Any?>> = _uM();
        /**
         * Runs once per page instance and returns the render function; the props parameter is
         * unused because the page declares none.
         */
        var setup: (__props: GenPagesPrivacyPolicyAndroidPrivacyPolicy) -> Any? = fun(
            props: GenPagesPrivacyPolicyAndroidPrivacyPolicy
        ): Any? {
            // The !! makes setup require an active component instance; called outside that
            // context, the null result throws a NullPointerException instead of failing later.
            val __ins = getCurrentInstance()!!;
            // The as cast throws ClassCastException if the instance proxy is not this page type.
            val _ctx = __ins.proxy as GenPagesPrivacyPolicyAndroidPrivacyPolicy;
            val _cache = __ins.renderCache;
            val back = fun() {
                // Null is passed as the options argument, so the navigation uses whatever defaults
                // navigateBack applies.
                navigateBack(null);
            }
            // Each call builds a fresh tree from literals, so every render yields the same output;
            // only the back function reference is carried over from setup.
            return fun(): Any? {
                // Resolved inside the render closure, so the lookup repeats on every render rather
                // than once in setup.
                val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass);
                // Root "textContext" holds a row header (left with the back icon, center title,
                // empty right) and a scroll-view "body" with the sections. Class strings stack
                // short rules: "text w b s_36" is a white, bold section heading, and "text
                // t_848384" is grey sub-paragraph text. Each section puts its heading in an "m_30"
                // margin view and its paragraphs in a "p_40" padded view. From section 5 on, the
                // "p_40" view sits inside the "m_30" view, so those paragraphs also get the
                // vertical margin. The empty "right" view only holds the row layout; it has no
                // style rule.
                return _cE("view", _uM("class" to "textContext"), _uA(
                    _cE("view", _uM("class" to "header"), _uA(
                        _cE("view", _uM("class" to "left"), _uA(
                            _cE("view", _uM("class" to "back", "onClick" to back), _uA(
                                _cV(_component_uni_icons, _uM("type" to "left", "color" to "#fff", "size" to "42rpx"))
                            ))
                        )),
                        _cE("view", _uM("class" to "center"), _uA(
                            _cE("text", _uM("class" to "text"), "Privacy Policy")
                        )),
                        _cE("view", _uM("class" to "right"))
                    )),
                    _cE("scroll-view", _uM("class" to "body"), _uA(
                        _cE("view", null, _uA(
                            _cE("text", _uM("class" to "text w"), "DramaVersePrivacyPolicy"),
                            _cE("text", _uM("class" to "text w"), "Last updated: Sep 07, 2025")
                        )),
                        _cE("view", _uM("class" to "m_30"), _uA(
                            _cE("text", _uM("class" to "text w b s_36"), "1. Acceptance of Terms")
                        )),
                        _cE("view", _uM("class" to "p_40"), _uA(
                            _cE("text", _uM("class" to "text w"), "These Terms of Service (\"Terms\") are formulated by the distributor, ACME STUDIOS INC. (hereinafter referred to as the \"Company\"), and apply to your use of the DramaVerse application (\"App\") and its associated services (collectively referred to as the \"Services\"). By accessing or using the Services, you confirm and agree to accept these Terms. If you do not agree with any part of these Terms, you shall not use the Services."),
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
                            _cE("text", _uM("class" to "text t_848384"), "You must take all necessary precautions to prevent unauthorized access to your account, including using strong passwords and avoiding login on untrusted devices or networks. If you detect any unauthorized use of your account, please notify us immediately at support@app-contact.example."),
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
                            _cE("text", _uM("class" to "text t_848384"), "The App and its content—including but not limited to short drama episodes, user interfaces, trademarks, logos, and all other intellectual property—are the property of DramaVerse or its licensors."),
                            _cE("text", _uM("class" to "text t_848384"), "Without our prior written consent, you may not copy, modify, distribute, sell, or lease any part of the App or its content. These materials represent the hard work of our team and form the core of DramaVerse's offerings. We ask that you respect our intellectual property rights.")
                        )),
                        _cE("view", _uM("class" to "m_30"), _uA(
                            _cE("text", _uM("class" to "text w b s_36 m_30"), "5. Prohibited Activities"),
                            _cE("view", _uM("class" to "p_40"), _uA(
                                _cE("text", _uM("class" to "text w"), "You agree not to use the Services for any of the following activities:"),
                                _cE("text", _uM("class" to "text w"), "• Violating applicable laws, regulations, or third-party rights."),
                                _cE("text", _uM("class" to "text w"), "• Uploading, posting, or sharing offensive, defamatory, obscene, or otherwise inappropriate content."),
                                _cE("text", _uM("class" to "text w"), "• Engaging in activities that disrupt, impair, or overload the Services, such as spamming, hacking, or using automated scripts."),
                                _cE("text", _uM("class" to "text w"), "• Attempting unauthorized access to the Services, other users' accounts, or related systems/networks.")
                            ))
                        )),
                        _cE("view", _uM("class" to "m_30"), _uA(
                            _cE("text", _uM("class" to "text w b s_36"), "6. Term and Termination"),
                            _cE("view", _uM("class" to "p_40"), _uA(
                                _cE("text", _uM("class" to "text w b"), "6.1 Term"),
                                _cE("text", _uM("class" to "text t_848384"), "These Terms remain in effect for as long as you use the Services."),
                                _cE("text", _uM("class" to "text w b"), "6.2 Termination"),
                                _cE("text", _uM("class" to "text t_848384"), "If we determine you have violated these Terms, or for any other reason at our sole discretion, we may terminate or suspend your access to the Services at any time without notice.")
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
                                _cE("text", _uM("class" to "text w"), "IN NO EVENT SHALL DramaVerse OR ITS AFFILIATES, OFFICERS, DIRECTORS, EMPLOYEES, OR LICENSORS BE LIABLE FOR ANY INDIRECT, INCIDENTAL, SPECIAL, CONSEQUENTIAL, OR EXEMPLARY DAMAGES.")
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
                                _cE("text", _uM("class" to "text t_848384"), "If you have any questions regarding these Terms of Service, please contact us at help@mail-contact.example."),
                                _cE("text", _uM("class" to "text t_848384"), "ACME STUDIOS INC. 1 SAMPLE ROAD, EXAMPLE CITY")
                            ))
                        ))
                    ))
                ));
            }
        }
        /**
         * Ends the setup property assignment; the next members are separate companion
         * declarations.
         */
        ;
        /**
         * Lazy, so the merge below runs on first access only and every later read returns the same
         * map; without it each read would rebuild styles0 through its getter.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { 
            // Page-local rules go in the first array and the app-wide GenApp.styles in the second;
            // changing that order changes which list each set is passed as.
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
         }
        /**
         * A getter, so each access builds a new map; within this file only the lazy styles reads
         * it, which keeps it to a single build.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Rules are keyed by class name, then by the ancestor selector they apply under.
                // For example, "w" sets white text only for elements inside ".textContext .body".
                // "text" has two contexts: body text at 28rpx with a 46rpx line height, and the
                // header title at 38rpx on one line with an ellipsis. "body" uses height 0 with
                // flex 1 so the scroll-view takes its height from the space left under the header,
                // not from its long content, and the text scrolls inside it. The header's top
                // padding is the status-bar height, so its 180rpx height includes that inset. Its
                // left padding is 0 because the back button's own 30rpx side padding supplies the
                // left spacing.
                return _uM("textContext" to _pS(_uM("flex" to 1)), "body" to _uM(".textContext " to _uM("height" to 0, "flex" to 1, "paddingTop" to "20rpx", "paddingRight" to "30rpx", "paddingBottom" to "20rpx", "paddingLeft" to "30rpx")), "text" to _uM(".textContext .body " to _uM("fontSize" to "28rpx", "lineHeight" to "46rpx"), ".textContext .header .center " to _uM("lines" to 1, "textOverflow" to "ellipsis", "color" to "#ffffff", "fontSize" to "38rpx")), "w" to _uM(".textContext .body " to _uM("color" to "#ffffff")), "b" to _uM(".textContext .body " to _uM("fontWeight" to "bold")), "s_36" to _uM(".textContext .body " to _uM("fontSize" to "36rpx")), "t_848384" to _uM(".textContext .body " to _uM("color" to "#848384")), "p_40" to _uM(".textContext .body " to _uM("paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx")), "m_30" to _uM(".textContext .body " to _uM("marginTop" to "30rpx", "marginRight" to 0, "marginBottom" to "30rpx", "marginLeft" to 0)), "header" to _uM(".textContext " to _uM("paddingTop" to CSS_VAR_STATUS_BAR_HEIGHT, "paddingRight" to "30rpx", "paddingBottom" to 0, "paddingLeft" to 0, "height" to "180rpx", "flexDirection" to "row", "alignItems" to "center", "backgroundImage" to "linear-gradient(to bottom, rgba(39, 35, 55, 0.6), rgba(39, 35, 55, 0.2))")), "back" to _uM(".textContext .header " to _uM("paddingTop" to 0, "paddingRight" to "30rpx", "paddingBottom" to 0, "paddingLeft" to "30rpx")), "center" to _uM(".textContext .header " to _uM("flex" to 1, "marginTop" to 0, "marginRight" to "30rpx", "marginBottom" to 0, "marginLeft" to 0)))
            }
    }
}
