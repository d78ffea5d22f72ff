// Stand-in for the uni-app x API layer (io.dcloud.uniapp.extapi), written for this project: the
// uni.* functions the app calls, served by the host stand-in (io.dcloud.uniapp.host.UniHost for
// pages and elements, UniChrome for toast, loading, modal and tab bar) and by Android itself.
package io.dcloud.uniapp.extapi

import android.content.Context
import android.content.res.Resources
import android.provider.Settings
import android.util.Log
import io.dcloud.uniapp.appframe.AppConfig
import io.dcloud.uniapp.framework.extapi.CloseDialogPageOptions
import io.dcloud.uniapp.framework.extapi.HideTabBarOptions
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uniapp.framework.extapi.NodeField
import io.dcloud.uniapp.framework.extapi.NodeInfo
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import io.dcloud.uniapp.framework.extapi.SetNavigationBarTitleOptions
import io.dcloud.uniapp.framework.extapi.SetTabBarFail
import io.dcloud.uniapp.framework.extapi.SetTabBarItemOptions
import io.dcloud.uniapp.framework.extapi.ShowTabBarOptions
import io.dcloud.uniapp.framework.extapi.UniApiResult
import io.dcloud.uniapp.host.ModalState
import io.dcloud.uniapp.host.UniChrome
import io.dcloud.uniapp.host.UniHost
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import java.util.Locale
import org.json.JSONObject
import org.json.JSONTokener
import java.util.UUID
import uts.sdk.modules.DCloudUniGetSystemInfo.GetSystemInfoResult
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

typealias NavigateToOptions = io.dcloud.uniapp.framework.extapi.NavigateToOptions

private const val TAG = "uni"

/** Runs a host action, then the options' success or fail callback, then complete. */
private fun <F : UniApiResult> callApi(
    name: String, success: ((UniApiResult) -> Unit)?, fail: ((F) -> Unit)?, complete: ((Any) -> Unit)?,
    failOf: (String) -> F, action: () -> Unit
) {
    val res: UniApiResult = try {
        action()
        UniApiResult("$name:ok").also { success?.invoke(it) }
    } catch (e: Throwable) {
        Log.w(TAG, "$name:fail ${e.message}")
        failOf("$name:fail ${e.message}").also { fail?.invoke(it) }
    }
    complete?.invoke(res)
}

private fun result(errMsg: String) = UniApiResult(errMsg)

// ---- navigation ----

fun navigateTo(options: NavigateToOptions) =
    callApi("navigateTo", options.success, options.fail, options.complete, ::result) { UniHost.navigateTo(options.url) }

fun navigateBack(options: NavigateBackOptions?) =
    callApi("navigateBack", options?.success, options?.fail, options?.complete, ::result) {
        UniHost.navigateBack(options?.delta?.toInt() ?: 1)
    }

fun openDialogPage(options: OpenDialogPageOptions) =
    callApi("openDialogPage", options.success, options.fail, options.complete, ::result) { UniHost.openDialogPage(options.url) }

fun closeDialogPage(options: CloseDialogPageOptions?) =
    callApi("closeDialogPage", options?.success, options?.fail, options?.complete, ::result) { UniHost.closeDialogPage() }

fun setNavigationBarTitle(options: SetNavigationBarTitleOptions) =
    callApi("setNavigationBarTitle", options.success, options.fail, options.complete, ::result) {
        UniHost.setTitle(options.title ?: "")
    }

// ---- tab bar ----

fun setTabBarItem(options: SetTabBarItemOptions) =
    callApi("setTabBarItem", options.success, options.fail, options.complete, ::SetTabBarFail) {
        val i = options.index.toInt()
        val texts = UniChrome.tabBarTexts
        if (i < 0 || i >= texts.size) throw IndexOutOfBoundsException("tabbar item $i not found")
        options.text?.let { texts[i] = it }
        options.iconPath?.let { UniChrome.tabBarIcons[i] = it }
        options.selectedIconPath?.let { UniChrome.tabBarSelectedIcons[i] = it }
    }

fun showTabBar(options: ShowTabBarOptions?) =
    callApi("showTabBar", options?.success, options?.fail, options?.complete, ::SetTabBarFail) { UniChrome.tabBarVisible = true }

fun hideTabBar(options: HideTabBarOptions?) =
    callApi("hideTabBar", options?.success, options?.fail, options?.complete, ::SetTabBarFail) { UniChrome.tabBarVisible = false }

// ---- prompt and modal ----

fun showToast(options: ShowToastOptions) {
    UniChrome.showToast(options.title ?: "", options.icon, options.duration?.toLong() ?: 1500L)
    val res = UniApiResult("showToast:ok")
    options.success?.invoke(res)
    options.complete?.invoke(res)
}

fun showLoading(options: ShowLoadingOptions) {
    UniChrome.showLoading(options.title ?: "")
    val res = UniApiResult("showLoading:ok")
    options.success?.invoke(res)
    options.complete?.invoke(res)
}

fun hideLoading() {
    UniChrome.loading = null
}

fun showModal(options: ShowModalOptions) {
    UniChrome.modal = ModalState(
        options.title ?: "", options.content ?: "", options.confirmText ?: "OK",
        options.cancelText ?: "Cancel", options.showCancel ?: true
    ) { confirm ->
        val res = UniShowModalResult(confirm, !confirm)
        @Suppress("UNCHECKED_CAST")
        (options.success as ((UniShowModalResult) -> Unit)?)?.invoke(res)
        options.complete?.invoke(res)
    }
}

// ---- storage (SharedPreferences, values as JSON text) ----

private val memoryStorage = HashMap<String, String>()

private fun prefs() = UTSAndroid.getAppContext()?.getSharedPreferences("uni_storage", Context.MODE_PRIVATE)

fun setStorageSync(key: String, data: Any?) {
    val text = JSON.stringify(data) ?: "null"
    val p = prefs()
    if (p != null) p.edit().putString(key, text).apply() else memoryStorage[key] = text
}

/** The stored value as it went in; "" when the key is missing. */
fun getStorageSync(key: String): Any? {
    val p = prefs()
    val text = (if (p != null) p.getString(key, null) else memoryStorage[key]) ?: return ""
    return try {
        val t = text.trim()
        // Objects and arrays come back as UTS values; strings, numbers, booleans and null as such.
        if (t.startsWith("{") || t.startsWith("[")) JSON.parse(t)
        else JSONTokener(t).nextValue().let { if (it == JSONObject.NULL) null else it }
    } catch (e: Throwable) { text }
}

// ---- system info ----

private fun systemLocale(ctx: Context?): Locale {
    val locales = (ctx?.resources ?: Resources.getSystem()).configuration.locales
    return if (locales.isEmpty) Locale.getDefault() else locales[0]
}

/** A BCP 47 tag; Chinese always carries its script (zh-Hans / zh-Hant). */
private fun languageTag(l: Locale): String {
    if (l.language == "zh" && l.script.isEmpty()) {
        val script = if (l.country in setOf("TW", "HK", "MO")) "Hant" else "Hans"
        return if (l.country.isEmpty()) "zh-$script" else "zh-$script-${l.country}"
    }
    return l.toLanguageTag()
}

private fun num(v: Float): Number = if (v == Math.floor(v.toDouble()).toFloat()) v.toInt() else v.toDouble()

private fun deviceId(ctx: Context?): String {
    if (ctx == null) return "unknown-device"
    val id = try { Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID) } catch (e: Throwable) { null }
    if (!id.isNullOrEmpty()) return id
    val p = ctx.getSharedPreferences("uni_host", Context.MODE_PRIVATE)
    return p.getString("deviceId", null) ?: UUID.randomUUID().toString().replace("-", "").substring(0, 16).also {
        p.edit().putString("deviceId", it).apply()
    }
}

private fun appVersion(): String = try {
    (Class.forName("uni.UNI250769B.UniAppConfig").getDeclaredConstructor().newInstance() as AppConfig).versionName
} catch (e: Throwable) { "" }

private fun screenWidthPx(): Float {
    val dm = (UTSAndroid.getAppContext()?.resources ?: Resources.getSystem()).displayMetrics
    return dm.widthPixels / dm.density
}

fun getSystemInfoSync(): GetSystemInfoResult {
    val ctx = UTSAndroid.getAppContext()
    val dm = (ctx?.resources ?: Resources.getSystem()).displayMetrics
    val os = languageTag(systemLocale(ctx))
    val app = UniChrome.appLanguage ?: os
    return GetSystemInfoResult(
        osLanguage = os, appLanguage = app, language = app,
        screenWidth = num(dm.widthPixels / dm.density), screenHeight = num(dm.heightPixels / dm.density),
        deviceId = deviceId(ctx), appVersion = appVersion()
    )
}

fun rpx2px(rpx: Number): Number = rpx.toDouble() * screenWidthPx() / 750

// ---- elements and selector queries ----

fun getElementById(id: String): UniElement? = UniHost.getElementById(id)

fun createSelectorQuery(): SelectorQuery = SelectorQuery()

class SelectorQuery {
    internal val tasks = mutableListOf<() -> Any?>()

    fun select(selector: String): NodesRef = NodesRef(this, selector)

    /** Runs the queued reads after the current render (as uni does, asynchronously). */
    fun exec(callback: ((res: UTSArray<Any?>) -> Unit)? = null) {
        UniHost.mainHandler.post {
            try {
                val res = UTSArray<Any?>()
                for (t in tasks) res.add(t())
                callback?.invoke(res)
            } catch (e: Throwable) {
                Log.e(TAG, "selectorQuery exec failed", e)
            }
        }
    }
}

class NodesRef(private val query: SelectorQuery, private val selector: String) {
    private fun info(fields: NodeField): NodeInfo? {
        // Only "#id" selectors are looked up here, and any other selector, such as a class
        // selector, gives null, whereas uni's selector queries also accept class selectors.
        if (!selector.startsWith("#")) return null
        val el = UniHost.getElementById(selector.substring(1)) ?: return null
        val r = UniHost.layoutOf(el)
        val n = NodeInfo()
        if (fields.id == true) n.id = selector.substring(1)
        if (fields.rect == true) { n.left = num(r.left); n.top = num(r.top); n.right = num(r.right); n.bottom = num(r.bottom) }
        if (fields.size == true) { n.width = num(r.width()); n.height = num(r.height()) }
        return n
    }

    fun fields(fields: NodeField, callback: ((res: Any?) -> Unit)?): SelectorQuery {
        query.tasks.add { info(fields).also { callback?.invoke(it) } }
        return query
    }

    fun boundingClientRect(callback: ((res: Any?) -> Unit)? = null): SelectorQuery =
        fields(NodeField(rect = true, id = true, size = true), callback)
}

// ---- global event bus ----

internal object UniEventBus {
    class Listener(val fn: Function<*>, val once: Boolean)
    val listeners = HashMap<String, MutableList<Listener>>()
    fun clear() = listeners.clear()
}

fun `$on`(eventName: String, callback: Function<*>) {
    UniEventBus.listeners.getOrPut(eventName) { mutableListOf() }.add(UniEventBus.Listener(callback, false))
}

fun `$once`(eventName: String, callback: Function<*>) {
    UniEventBus.listeners.getOrPut(eventName) { mutableListOf() }.add(UniEventBus.Listener(callback, true))
}

/** Removes one listener, or all of the event's listeners when callback is null. */
fun `$off`(eventName: String, callback: Function<*>?) {
    if (callback == null) UniEventBus.listeners.remove(eventName)
    else UniEventBus.listeners[eventName]?.removeAll { it.fn == callback }
}

@Suppress("UNCHECKED_CAST")
fun `$emit`(eventName: String, vararg args: Any?) {
    val list = UniEventBus.listeners[eventName] ?: return
    val now = list.toList()
    list.removeAll { it.once }
    for (l in now) {
        val a = { i: Int -> args.getOrNull(i) }
        when (val f = l.fn) {
            is Function0<*> -> f()
            is Function1<*, *> -> (f as (Any?) -> Any?)(a(0))
            is Function2<*, *, *> -> (f as (Any?, Any?) -> Any?)(a(0), a(1))
            is Function3<*, *, *, *> -> (f as (Any?, Any?, Any?) -> Any?)(a(0), a(1), a(2))
            else -> Log.w(TAG, "\$emit: listener of $eventName takes too many arguments")
        }
    }
}
