/*
 * Starts the app: main builds the global singletons (i18n plugin, Localdb, shared state,
 * z-paging-x config), registers the page routes and the app configuration, then mounts the app
 * component. Each page and component gets a Gen*Class from CreateVueComponent, pairing an options
 * factory, whose setup casts the public instance to the concrete type, with a constructor factory.
 * GenApp's launch hook refreshes system info, starts the SDK and applies the stored language, and
 * each of those promises only logs on failure. The order in main matters because the lateinit
 * globals it assigns are read later by createApp and the launch hook.
 */
package uni.UNI250769B

import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.framework.BaseApp
import io.dcloud.uniapp.framework.IApp
import io.dcloud.uniapp.framework.OnLaunchOptions
import io.dcloud.uniapp.framework.UniPageMeta
import io.dcloud.uniapp.framework.UniPageRoute
import io.dcloud.uniapp.framework.__uniConfig
import io.dcloud.uniapp.framework.__uniRoutes
import io.dcloud.uniapp.framework.onLaunch
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComponentPublicInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueApp
import io.dcloud.uniapp.vue.VueComponentOptions
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.createSSRApp
import io.dcloud.uts.Map
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.console
import uts.sdk.modules.xbPssdk.InitOptions
import uts.sdk.modules.xbPssdk.PSSDK_init

/**
 * The root app component. It has no template of its own, only the launch hook and two row and
 * column style classes.
 */
open class GenApp : BaseApp {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
        // The hook is registered against this instance in the constructor, so it runs when the
        // framework launches the app, after main has assigned state, localdb and default10.
        onLaunch(fun(_: OnLaunchOptions) {
            // Inside an anonymous function without a receiver, this is the enclosing GenApp. It is
            // passed on as the VueComponent whose tab texts and language are set.
            val app = this
            // Replaces the snapshot that createState took in main with a fresh one taken at
            // launch.
            state.systemInfo = getSystemInfoSync()
            // localdb has the language (stored, else the app's, else the system's, else "en") and
            // the user id. The SDK's licence may be refused: that is reported and the app carries on.
            PSSDK_init(InitOptions(userId = localdb.userId)).then(fun(_: Any?) {}, fun(err: Any?) {
                // A rejected init is only logged. Nothing is thrown, so the language step below
                // still runs.
                console.error("PSSDK init refused:", err)
            })
            // Started right after the SDK init without waiting for it, so the two promises run
            // independently and either may settle first. It sets the i18n locale, the tab texts
            // and the SDK content language, then reloads the category list.
            storeSetContentLanguages(app).then(fun(_: Any?) {}, fun(err: Any?) {
                console.error("applying the language failed:", err)
            })
        }, __ins)
    }
    companion object {
        /**
         * Built once on first access and then cached. styles0 builds a fresh map on every read, so
         * going through this lazy value avoids rebuilding it.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Two class selectors, uni-row and uni-column, each of which sets only
                // flexDirection; _pS wraps each declaration map.
                return _uM("uni-row" to _pS(_uM("flexDirection" to "row")), "uni-column" to _pS(_uM("flexDirection" to "column")))
            }
    }
}

/**
 * The app class has no setup, props or emits, only type "app" and the styles above. Its
 * constructor factory ignores the renderer argument.
 */
val GenAppClass = CreateVueComponent(GenApp::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "app", name = "", styles = GenApp.styles)
}, fun(instance, _): GenApp {
    return GenApp(instance)
})

/**
 * Every page class has this shape. The options copy the static members of the page type, and setup
 * casts the public instance to that type before calling the page's setup; a mismatched instance
 * would throw ClassCastException.
 */
val GenPagesHomeHomeClass = CreateVueComponent(GenPagesHomeHome::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesHomeHome.inheritAttrs, inject = GenPagesHomeHome.inject, props = GenPagesHomeHome.props, propsNeedCastKeys = GenPagesHomeHome.propsNeedCastKeys, emits = GenPagesHomeHome.emits, components = GenPagesHomeHome.components, styles = GenPagesHomeHome.styles, setup = fun(props: ComponentPublicInstance, ctx: SetupContext): Any? {
        return GenPagesHomeHome.setup(props as GenPagesHomeHome)
    })
}, fun(instance, renderer): GenPagesHomeHome {
    // Home alone turns a null renderer into an empty string; the other pages pass renderer through
    // unchanged.
    return GenPagesHomeHome(instance, renderer ?: "")
})

val GenPagesForYouForYouClass = CreateVueComponent(GenPagesForYouForYou::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesForYouForYou.inheritAttrs, inject = GenPagesForYouForYou.inject, props = GenPagesForYouForYou.props, propsNeedCastKeys = GenPagesForYouForYou.propsNeedCastKeys, emits = GenPagesForYouForYou.emits, components = GenPagesForYouForYou.components, styles = GenPagesForYouForYou.styles, setup = fun(props: ComponentPublicInstance, ctx: SetupContext): Any? {
        return GenPagesForYouForYou.setup(props as GenPagesForYouForYou)
    })
}, fun(instance, renderer): GenPagesForYouForYou {
    return GenPagesForYouForYou(instance, renderer)
})

val GenPagesMyListMyListClass = CreateVueComponent(GenPagesMyListMyList::class.java, fun(): VueComponentOptions {
    // My List takes its styles and setup from top-level members (GenPagesMyListMyListStyles and
    // GenPagesMyListMyListSetup) rather than from companion members of the page type.
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesMyListMyList.inheritAttrs, inject = GenPagesMyListMyList.inject, props = GenPagesMyListMyList.props, propsNeedCastKeys = GenPagesMyListMyList.propsNeedCastKeys, emits = GenPagesMyListMyList.emits, components = GenPagesMyListMyList.components, styles = GenPagesMyListMyListStyles, setup = fun(props: ComponentPublicInstance, ctx: SetupContext): Any? {
        return GenPagesMyListMyListSetup(props as GenPagesMyListMyList)
    })
}, fun(instance, renderer): GenPagesMyListMyList {
    return GenPagesMyListMyList(instance, renderer)
})

val GenPagesProfileProfileClass = CreateVueComponent(GenPagesProfileProfile::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesProfileProfile.inheritAttrs, inject = GenPagesProfileProfile.inject, props = GenPagesProfileProfile.props, propsNeedCastKeys = GenPagesProfileProfile.propsNeedCastKeys, emits = GenPagesProfileProfile.emits, components = GenPagesProfileProfile.components, styles = GenPagesProfileProfile.styles, setup = fun(props: ComponentPublicInstance, ctx: SetupContext): Any? {
        return GenPagesProfileProfile.setup(props as GenPagesProfileProfile)
    })
}, fun(instance, renderer): GenPagesProfileProfile {
    return GenPagesProfileProfile(instance, renderer)
})

val GenPagesPlayletInfoPlayletInfoClass = CreateVueComponent(GenPagesPlayletInfoPlayletInfo::class.java, fun(): VueComponentOptions {
    // The detail page, like My List, uses top-level styles and a top-level setup function.
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesPlayletInfoPlayletInfo.inheritAttrs, inject = GenPagesPlayletInfoPlayletInfo.inject, props = GenPagesPlayletInfoPlayletInfo.props, propsNeedCastKeys = GenPagesPlayletInfoPlayletInfo.propsNeedCastKeys, emits = GenPagesPlayletInfoPlayletInfo.emits, components = GenPagesPlayletInfoPlayletInfo.components, styles = GenPagesPlayletInfoPlayletInfoStyles, setup = fun(props: ComponentPublicInstance, ctx: SetupContext): Any? {
        return GenPagesPlayletInfoPlayletInfoSetup(props as GenPagesPlayletInfoPlayletInfo)
    })
}, fun(instance, renderer): GenPagesPlayletInfoPlayletInfo {
    return GenPagesPlayletInfoPlayletInfo(instance, renderer)
})

val GenPagesPlayletInfoAnthologyAnthologyClass = CreateVueComponent(GenPagesPlayletInfoAnthologyAnthology::class.java, fun(): VueComponentOptions {
    // The episode-sheet page keeps its setup and styles on the page type itself.
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesPlayletInfoAnthologyAnthology.inheritAttrs, inject = GenPagesPlayletInfoAnthologyAnthology.inject, props = GenPagesPlayletInfoAnthologyAnthology.props, propsNeedCastKeys = GenPagesPlayletInfoAnthologyAnthology.propsNeedCastKeys, emits = GenPagesPlayletInfoAnthologyAnthology.emits, components = GenPagesPlayletInfoAnthologyAnthology.components, styles = GenPagesPlayletInfoAnthologyAnthology.styles, setup = fun(props: ComponentPublicInstance, ctx: SetupContext): Any? {
        return GenPagesPlayletInfoAnthologyAnthology.setup(props as GenPagesPlayletInfoAnthologyAnthology)
    })
}, fun(instance, renderer): GenPagesPlayletInfoAnthologyAnthology {
    return GenPagesPlayletInfoAnthologyAnthology(instance, renderer)
})

val GenPagesHistoryHistoryClass = CreateVueComponent(GenPagesHistoryHistory::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesHistoryHistory.inheritAttrs, inject = GenPagesHistoryHistory.inject, props = GenPagesHistoryHistory.props, propsNeedCastKeys = GenPagesHistoryHistory.propsNeedCastKeys, emits = GenPagesHistoryHistory.emits, components = GenPagesHistoryHistory.components, styles = GenPagesHistoryHistory.styles, setup = fun(props: ComponentPublicInstance, ctx: SetupContext): Any? {
        return GenPagesHistoryHistory.setup(props as GenPagesHistoryHistory)
    })
}, fun(instance, renderer): GenPagesHistoryHistory {
    return GenPagesHistoryHistory(instance, renderer)
})

val GenPagesSetLanguageSetLanguageClass = CreateVueComponent(GenPagesSetLanguageSetLanguage::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesSetLanguageSetLanguage.inheritAttrs, inject = GenPagesSetLanguageSetLanguage.inject, props = GenPagesSetLanguageSetLanguage.props, propsNeedCastKeys = GenPagesSetLanguageSetLanguage.propsNeedCastKeys, emits = GenPagesSetLanguageSetLanguage.emits, components = GenPagesSetLanguageSetLanguage.components, styles = GenPagesSetLanguageSetLanguage.styles, setup = fun(props: ComponentPublicInstance, ctx: SetupContext): Any? {
        return GenPagesSetLanguageSetLanguage.setup(props as GenPagesSetLanguageSetLanguage)
    })
}, fun(instance, renderer): GenPagesSetLanguageSetLanguage {
    return GenPagesSetLanguageSetLanguage(instance, renderer)
})

val GenPagesPrivacyPolicyAndroidPrivacyPolicyClass = CreateVueComponent(GenPagesPrivacyPolicyAndroidPrivacyPolicy::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesPrivacyPolicyAndroidPrivacyPolicy.inheritAttrs, inject = GenPagesPrivacyPolicyAndroidPrivacyPolicy.inject, props = GenPagesPrivacyPolicyAndroidPrivacyPolicy.props, propsNeedCastKeys = GenPagesPrivacyPolicyAndroidPrivacyPolicy.propsNeedCastKeys, emits = GenPagesPrivacyPolicyAndroidPrivacyPolicy.emits, components = GenPagesPrivacyPolicyAndroidPrivacyPolicy.components, styles = GenPagesPrivacyPolicyAndroidPrivacyPolicy.styles, setup = fun(props: ComponentPublicInstance, ctx: SetupContext): Any? {
        return GenPagesPrivacyPolicyAndroidPrivacyPolicy.setup(props as GenPagesPrivacyPolicyAndroidPrivacyPolicy)
    })
}, fun(instance, renderer): GenPagesPrivacyPolicyAndroidPrivacyPolicy {
    return GenPagesPrivacyPolicyAndroidPrivacyPolicy(instance, renderer)
})

val GenPagesServiceTermsAndroidServiceTermsClass = CreateVueComponent(GenPagesServiceTermsAndroidServiceTerms::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesServiceTermsAndroidServiceTerms.inheritAttrs, inject = GenPagesServiceTermsAndroidServiceTerms.inject, props = GenPagesServiceTermsAndroidServiceTerms.props, propsNeedCastKeys = GenPagesServiceTermsAndroidServiceTerms.propsNeedCastKeys, emits = GenPagesServiceTermsAndroidServiceTerms.emits, components = GenPagesServiceTermsAndroidServiceTerms.components, styles = GenPagesServiceTermsAndroidServiceTerms.styles, setup = fun(props: ComponentPublicInstance, ctx: SetupContext): Any? {
        return GenPagesServiceTermsAndroidServiceTerms.setup(props as GenPagesServiceTermsAndroidServiceTerms)
    })
}, fun(instance, renderer): GenPagesServiceTermsAndroidServiceTerms {
    return GenPagesServiceTermsAndroidServiceTerms(instance, renderer)
})

val GenComponentsNoNetworkClass = CreateVueComponent(GenComponentsNoNetwork::class.java, fun(): VueComponentOptions {
    // From here on the classes are components rather than pages: type "component", and the
    // constructor factory drops the renderer and passes only the instance.
    return VueComponentOptions(type = "component", name = "", inheritAttrs = GenComponentsNoNetwork.inheritAttrs, inject = GenComponentsNoNetwork.inject, props = GenComponentsNoNetwork.props, propsNeedCastKeys = GenComponentsNoNetwork.propsNeedCastKeys, emits = GenComponentsNoNetwork.emits, components = GenComponentsNoNetwork.components, styles = GenComponentsNoNetwork.styles, setup = fun(props: ComponentPublicInstance, ctx: SetupContext): Any? {
        return GenComponentsNoNetwork.setup(props as GenComponentsNoNetwork)
    })
}, fun(instance, _): GenComponentsNoNetwork {
    return GenComponentsNoNetwork(instance)
})

val GenPagesForYouComponentsPlayerClass = CreateVueComponent(GenPagesForYouComponentsPlayer::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "component", name = "", inheritAttrs = GenPagesForYouComponentsPlayer.inheritAttrs, inject = GenPagesForYouComponentsPlayer.inject, props = GenPagesForYouComponentsPlayer.props, propsNeedCastKeys = GenPagesForYouComponentsPlayer.propsNeedCastKeys, emits = GenPagesForYouComponentsPlayer.emits, components = GenPagesForYouComponentsPlayer.components, styles = GenPagesForYouComponentsPlayer.styles, setup = fun(props: ComponentPublicInstance, ctx: SetupContext): Any? {
        return GenPagesForYouComponentsPlayer.setup(props as GenPagesForYouComponentsPlayer)
    })
}, fun(instance, _): GenPagesForYouComponentsPlayer {
    return GenPagesForYouComponentsPlayer(instance)
})

val GenPagesHomeComponentsPageItemClass = CreateVueComponent(GenPagesHomeComponentsPageItem::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "component", name = "", inheritAttrs = GenPagesHomeComponentsPageItem.inheritAttrs, inject = GenPagesHomeComponentsPageItem.inject, props = GenPagesHomeComponentsPageItem.props, propsNeedCastKeys = GenPagesHomeComponentsPageItem.propsNeedCastKeys, emits = GenPagesHomeComponentsPageItem.emits, components = GenPagesHomeComponentsPageItem.components, styles = GenPagesHomeComponentsPageItem.styles, setup = fun(props: ComponentPublicInstance, ctx: SetupContext): Any? {
        return GenPagesHomeComponentsPageItem.setup(props as GenPagesHomeComponentsPageItem)
    })
}, fun(instance, _): GenPagesHomeComponentsPageItem {
    return GenPagesHomeComponentsPageItem(instance)
})

val GenPagesHomeComponentsPagePopularClass = CreateVueComponent(GenPagesHomeComponentsPagePopular::class.java, fun(): VueComponentOptions {
    // Popular's styles come from a function call, so they are built anew each time this options
    // factory runs, unlike the cached companion styles used elsewhere.
    return VueComponentOptions(type = "component", name = "", inheritAttrs = GenPagesHomeComponentsPagePopular.inheritAttrs, inject = GenPagesHomeComponentsPagePopular.inject, props = GenPagesHomeComponentsPagePopular.props, propsNeedCastKeys = GenPagesHomeComponentsPagePopular.propsNeedCastKeys, emits = GenPagesHomeComponentsPagePopular.emits, components = GenPagesHomeComponentsPagePopular.components, styles = GenPagesHomeComponentsPagePopularStyles(), setup = fun(props: ComponentPublicInstance, ctx: SetupContext): Any? {
        return GenPagesHomeComponentsPagePopularSetup(props as GenPagesHomeComponentsPagePopular)
    })
}, fun(instance, _): GenPagesHomeComponentsPagePopular {
    return GenPagesHomeComponentsPagePopular(instance)
})

val GenPagesHomeComponentsTypeBarClass = CreateVueComponent(GenPagesHomeComponentsTypeBar::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "component", name = "", inheritAttrs = GenPagesHomeComponentsTypeBar.inheritAttrs, inject = GenPagesHomeComponentsTypeBar.inject, props = GenPagesHomeComponentsTypeBar.props, propsNeedCastKeys = GenPagesHomeComponentsTypeBar.propsNeedCastKeys, emits = GenPagesHomeComponentsTypeBar.emits, components = GenPagesHomeComponentsTypeBar.components, styles = GenPagesHomeComponentsTypeBar.styles, setup = fun(props: ComponentPublicInstance, ctx: SetupContext): Any? {
        // TypeBar and the SDK player are the only setups here that also receive the SetupContext;
        // every other setup gets only the cast instance.
        return GenPagesHomeComponentsTypeBar.setup(props as GenPagesHomeComponentsTypeBar, ctx)
    })
}, fun(instance, _): GenPagesHomeComponentsTypeBar {
    return GenPagesHomeComponentsTypeBar(instance)
})

val GenPagesPlayletInfoComponentsPlayerClass = CreateVueComponent(GenPagesPlayletInfoComponentsPlayer::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "component", name = "", inheritAttrs = GenPagesPlayletInfoComponentsPlayer.inheritAttrs, inject = GenPagesPlayletInfoComponentsPlayer.inject, props = GenPagesPlayletInfoComponentsPlayer.props, propsNeedCastKeys = GenPagesPlayletInfoComponentsPlayer.propsNeedCastKeys, emits = GenPagesPlayletInfoComponentsPlayer.emits, components = GenPagesPlayletInfoComponentsPlayer.components, styles = GenPagesPlayletInfoComponentsPlayer.styles, setup = fun(props: ComponentPublicInstance, ctx: SetupContext): Any? {
        return GenPagesPlayletInfoComponentsPlayer.setup(props as GenPagesPlayletInfoComponentsPlayer)
    })
}, fun(instance, _): GenPagesPlayletInfoComponentsPlayer {
    return GenPagesPlayletInfoComponentsPlayer(instance)
})

val GenUniModulesXbImageXComponentsXbImageXXbImageXClass = CreateVueComponent(GenUniModulesXbImageXComponentsXbImageXXbImageX::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "component", name = "", inheritAttrs = GenUniModulesXbImageXComponentsXbImageXXbImageX.inheritAttrs, inject = GenUniModulesXbImageXComponentsXbImageXXbImageX.inject, props = GenUniModulesXbImageXComponentsXbImageXXbImageX.props, propsNeedCastKeys = GenUniModulesXbImageXComponentsXbImageXXbImageX.propsNeedCastKeys, emits = GenUniModulesXbImageXComponentsXbImageXXbImageX.emits, components = GenUniModulesXbImageXComponentsXbImageXXbImageX.components, styles = GenUniModulesXbImageXComponentsXbImageXXbImageX.styles, setup = fun(props: ComponentPublicInstance, ctx: SetupContext): Any? {
        return GenUniModulesXbImageXComponentsXbImageXXbImageX.setup(props as GenUniModulesXbImageXComponentsXbImageXXbImageX)
    })
}, fun(instance, _): GenUniModulesXbImageXComponentsXbImageXXbImageX {
    return GenUniModulesXbImageXComponentsXbImageXXbImageX(instance)
})

val GenUniModulesXbPssdkComponentsPssdkPlayerPssdkPlayerClass = CreateVueComponent(GenUniModulesXbPssdkComponentsPssdkPlayerPssdkPlayer::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "component", name = "", inheritAttrs = GenUniModulesXbPssdkComponentsPssdkPlayerPssdkPlayer.inheritAttrs, inject = GenUniModulesXbPssdkComponentsPssdkPlayerPssdkPlayer.inject, props = GenUniModulesXbPssdkComponentsPssdkPlayerPssdkPlayer.props, propsNeedCastKeys = GenUniModulesXbPssdkComponentsPssdkPlayerPssdkPlayer.propsNeedCastKeys, emits = GenUniModulesXbPssdkComponentsPssdkPlayerPssdkPlayer.emits, components = GenUniModulesXbPssdkComponentsPssdkPlayerPssdkPlayer.components, styles = GenUniModulesXbPssdkComponentsPssdkPlayerPssdkPlayer.styles, setup = fun(props: ComponentPublicInstance, ctx: SetupContext): Any? {
        // Like TypeBar, this setup also takes ctx.
        return GenUniModulesXbPssdkComponentsPssdkPlayerPssdkPlayer.setup(props as GenUniModulesXbPssdkComponentsPssdkPlayerPssdkPlayer, ctx)
    })
}, fun(instance, _): GenUniModulesXbPssdkComponentsPssdkPlayerPssdkPlayer {
    return GenUniModulesXbPssdkComponentsPssdkPlayerPssdkPlayer(instance)
})

val GenUniModulesUniIconsComponentsUniIconsUniIconsClass = CreateVueComponent(GenUniModulesUniIconsComponentsUniIconsUniIcons::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "component", name = "", inheritAttrs = GenUniModulesUniIconsComponentsUniIconsUniIcons.inheritAttrs, inject = GenUniModulesUniIconsComponentsUniIconsUniIcons.inject, props = GenUniModulesUniIconsComponentsUniIconsUniIcons.props, propsNeedCastKeys = GenUniModulesUniIconsComponentsUniIconsUniIcons.propsNeedCastKeys, emits = GenUniModulesUniIconsComponentsUniIconsUniIcons.emits, components = GenUniModulesUniIconsComponentsUniIconsUniIcons.components, styles = GenUniModulesUniIconsComponentsUniIconsUniIcons.styles, setup = fun(props: ComponentPublicInstance, ctx: SetupContext): Any? {
        return GenUniModulesUniIconsComponentsUniIconsUniIcons.setup(props as GenUniModulesUniIconsComponentsUniIconsUniIcons)
    })
}, fun(instance, _): GenUniModulesUniIconsComponentsUniIconsUniIcons {
    return GenUniModulesUniIconsComponentsUniIconsUniIcons(instance)
})

// z-paging-x carries no setup: it renders through its own class.
val GenUniModulesZPagingXComponentsZPagingXZPagingXClass = CreateVueComponent(GenUniModulesZPagingXComponentsZPagingXZPagingX::class.java, PagingClassOptions, PagingClassConstructor)

/**
 * Routes are pushed into the global route list in this order. The four tab pages carry tabBarIndex
 * 0 to 3, the same positions that setTabBarItems uses when it sets tab texts by index.
 */
fun definePageRoutes() {
    // This is the only route marked isEntry, and its path matches entryPagePath in
    // defineAppConfig, which adds a leading slash there but not here.
    __uniRoutes.push(UniPageRoute(path = "pages/home/home", component = GenPagesHomeHomeClass, meta = UniPageMeta(isQuit = true, isEntry = true, isTabBar = true, tabBarIndex = 0), style = _uM("navigationStyle" to "custom")))
    // Each tab page is marked isQuit, as Home is; the non-tab routes below leave UniPageMeta at
    // its defaults.
    __uniRoutes.push(UniPageRoute(path = "pages/forYou/forYou", component = GenPagesForYouForYouClass, meta = UniPageMeta(isQuit = true, isTabBar = true, tabBarIndex = 1), style = _uM("navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute(path = "pages/myList/myList", component = GenPagesMyListMyListClass, meta = UniPageMeta(isQuit = true, isTabBar = true, tabBarIndex = 2), style = _uM("navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute(path = "pages/profile/profile", component = GenPagesProfileProfileClass, meta = UniPageMeta(isQuit = true, isTabBar = true, tabBarIndex = 3), style = _uM("navigationStyle" to "custom")))
    // The detail page draws its own bar, as do the tab pages, through navigationStyle custom.
    __uniRoutes.push(UniPageRoute(path = "pages/playletInfo/playletInfo", component = GenPagesPlayletInfoPlayletInfoClass, meta = UniPageMeta(), style = _uM("navigationStyle" to "custom")))
    // The page background is transparent, so whatever lies beneath this episode page stays visible
    // while it is open.
    __uniRoutes.push(UniPageRoute(path = "pages/playletInfo/anthology/anthology", component = GenPagesPlayletInfoAnthologyAnthologyClass, meta = UniPageMeta(), style = _uM("navigationStyle" to "custom", "backgroundColor" to "transparent")))
    // History and Language keep the native navigation bar, with fixed English titles set here
    // rather than through $t, so these titles do not follow the app language.
    __uniRoutes.push(UniPageRoute(path = "pages/history/history", component = GenPagesHistoryHistoryClass, meta = UniPageMeta(), style = _uM("navigationBarTitleText" to "History")))
    __uniRoutes.push(UniPageRoute(path = "pages/setLanguage/setLanguage", component = GenPagesSetLanguageSetLanguageClass, meta = UniPageMeta(), style = _uM("navigationBarTitleText" to "Language")))
    // The two policy pages also use a custom navigation style.
    __uniRoutes.push(UniPageRoute(path = "pages/privacy-policy-android/privacy-policy", component = GenPagesPrivacyPolicyAndroidPrivacyPolicyClass, meta = UniPageMeta(), style = _uM("navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute(path = "pages/service-terms-android/service-terms", component = GenPagesServiceTermsAndroidServiceTermsClass, meta = UniPageMeta(), style = _uM("navigationStyle" to "custom")))
}

/**
 * Sets the global app configuration: the entry path, the default bar text and colours for pages,
 * and the tab bar built by AppConfigFactory.
 */
fun defineAppConfig() {
    __uniConfig.entryPagePath = "/pages/home/home"
    // These defaults apply where a route's own style does not set a key. Most routes here set
    // navigationStyle custom and draw their own bar, so the bar title mainly affects the others.
    __uniConfig.globalStyle = _uM("navigationBarTextStyle" to "white", "navigationBarTitleText" to "DramaVerse", "navigationBarBackgroundColor" to "#000000", "backgroundColor" to "#000000")
    // The tab bar's item order must line up with tabBarIndex 0 to 3 given to the tab routes above.
    __uniConfig.tabBar = AppConfigFactory()
    __uniConfig.conditionUrl = ""
    __uniConfig.realEntryPagePath = ""
}

/**
 * Returns the app wrapped under the key "app"; main reads it back by that key and casts it to
 * VueApp.
 */
fun createApp(): UTSJSONObject {
    val app = createSSRApp(GenAppClass)
    // The i18n plugin is installed on the app, so default10 must already be assigned. Reading a
    // lateinit before assignment throws UninitializedPropertyAccessException, which is why main
    // builds it first.
    app.use(default10)
    return _uO("app" to app)
}

/**
 * Everything here runs before mount. The launch hook and the pages read the globals assigned
 * below, so the order of these steps is fixed.
 */
fun main(app: IApp) {
    // default10, localdb and state are lateinit. Each must be assigned before anything reads it,
    // and createApp and the launch hook read all three.
    default10 = createI18n()
    localdb = Localdb()
    // createState takes a system-info snapshot now; the launch hook later replaces it with a fresh
    // one.
    state = createState()
    // Rebuilt with no component, so its texts stay null until loadCategoryList rebuilds it in the
    // current language.
    ZPXConfig = ZPXConfigData(null)
    // Routes and config are registered before mounting, so the entry page and tab bar are known
    // when the app starts.
    definePageRoutes()
    defineAppConfig()
    (createApp()["app"] as VueApp).mount(app, GenUniApp())
}
