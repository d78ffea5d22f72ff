// Stand-in for the uni-app x framework layer (pages, the app component, page/app lifecycle hooks,
// routes and app config), written for this project. The host (io.dcloud.uniapp.host.UniHost)
// reads the routes and config and calls the hooks.
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.host.UniHost
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.injectHook
import io.dcloud.uts.UTSArray

/** A page component. */
open class Page(__ins: ComponentInternalInstance, __renderer: String?) : VueComponent(__ins)

/** The app component (GenApp extends it and registers onLaunch in its constructor). */
open class BaseApp(__ins: ComponentInternalInstance) : VueComponent(__ins)

/** The handle the host passes to the project's main(). */
interface IApp

open class UniAppImpl

fun getAppVm(): Any? = UniHost.appProxy

/** Query of the opened page URL. */
typealias OnLoadOptions = io.dcloud.uts.Map<String, String?>

open class OnLaunchOptions(var path: String = "", var query: Map<String, Any?> = io.dcloud.uts.Map())
open class OnShowOptions(var path: String = "", var query: Map<String, Any?> = io.dcloud.uts.Map())

fun onLoad(hook: (OnLoadOptions) -> Unit, target: ComponentInternalInstance? = null) = injectHook("onLoad", hook, target)
fun onPageShow(hook: () -> Unit, target: ComponentInternalInstance? = null) = injectHook("onPageShow", hook, target)
fun onPageHide(hook: () -> Unit, target: ComponentInternalInstance? = null) = injectHook("onPageHide", hook, target)
fun onReady(hook: () -> Unit, target: ComponentInternalInstance? = null) = injectHook("onReady", hook, target)
fun onUnload(hook: () -> Unit, target: ComponentInternalInstance? = null) = injectHook("onUnload", hook, target)
fun onLaunch(hook: (OnLaunchOptions) -> Unit, target: ComponentInternalInstance? = null) = injectHook("onLaunch", hook, target)
fun onAppShow(hook: (OnShowOptions) -> Unit, target: ComponentInternalInstance? = null) = injectHook("onAppShow", hook, target)
fun onAppHide(hook: () -> Unit, target: ComponentInternalInstance? = null) = injectHook("onAppHide", hook, target)
fun onLastPageBackPress(hook: () -> Unit, target: ComponentInternalInstance? = null) = injectHook("onLastPageBackPress", hook, target)
fun onExit(hook: () -> Unit, target: ComponentInternalInstance? = null) = injectHook("onExit", hook, target)

const val CSS_VAR_STATUS_BAR_HEIGHT = "var(--status-bar-height)"
const val CSS_VAR_WINDOW_TOP = "var(--window-top)"
const val CSS_VAR_WINDOW_BOTTOM = "var(--window-bottom)"

open class UniPageMeta(
    var isQuit: Boolean = false,
    var isEntry: Boolean = false,
    var isTabBar: Boolean = false,
    var tabBarIndex: Number = -1
)

open class UniPageRoute(
    var path: String,
    var component: io.dcloud.uniapp.vue.CreateVueComponent,
    var meta: UniPageMeta = UniPageMeta(),
    var style: Map<String, Any?> = io.dcloud.uts.Map()
)

val __uniRoutes: UTSArray<UniPageRoute> = UTSArray()

object __uniConfig {
    var entryPagePath: String = ""
    var globalStyle: Map<String, Any?> = io.dcloud.uts.Map()
    var tabBar: Map<String, Any?>? = null
    var conditionUrl: String = ""
    var realEntryPagePath: String = ""
    var themeConfig: Map<String, Any?> = io.dcloud.uts.Map()
    var ready: Boolean = false
}
