/*
 * Wraps a native view in a Vue component that drives a NativePlayer from the xbPssdk module. Setup
 * renders a box holding a native-view element. When that element fires init, onviewinit builds the
 * NativePlayer from the element and the nativeViewId prop, then emits init to the parent. Parents
 * reach the player through functions registered with expose, which the class properties read back
 * from $exposed by name. generateEl therefore has an effect only after init has created the
 * player.
 */
package uni.UNI250769B

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.runtime.UniNativeViewInitEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watchEffect
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.xbPssdk.NativePlayer

open class GenUniModulesXbPssdkComponentsPssdkPlayerPssdkPlayer : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
    }
    /**
     * Delegated to the component props, so it reads whatever value the parent bound.
     */
    open var nativeViewId: Number by `$props`
    /**
     * Each function property looks up the $exposed entry of the same name, unwraps it with unref
     * and casts it to the function type, and its setter writes back through setRefValue. The key
     * strings must match the keys passed to expose in setup.
     */
    open var generateEl: (fragmentObj: UTSJSONObject) -> Unit
        get() {
            return unref(`$exposed`.get("generateEl")) as (fragmentObj: UTSJSONObject) -> Unit
        }
        set(v) {
            setRefValue(`$exposed`, "generateEl", v)
        }
    open var stopPlay: () -> Unit
        get() {
            return unref(`$exposed`.get("stopPlay")) as () -> Unit
        }
        set(v) {
            setRefValue(`$exposed`, "stopPlay", v)
        }
    open var startPlay: () -> Unit
        get() {
            return unref(`$exposed`.get("startPlay")) as () -> Unit
        }
        set(v) {
            setRefValue(`$exposed`, "startPlay", v)
        }
    open var setCurrentPlayTimeSeconds: (playbackTime: Number) -> Unit
        get() {
            return unref(`$exposed`.get("setCurrentPlayTimeSeconds")) as (playbackTime: Number) -> Unit
        }
        set(v) {
            setRefValue(`$exposed`, "setCurrentPlayTimeSeconds", v)
        }
    open var requestStartImmersiveMode: () -> Unit
        get() {
            return unref(`$exposed`.get("requestStartImmersiveMode")) as () -> Unit
        }
        set(v) {
            setRefValue(`$exposed`, "requestStartImmersiveMode", v)
        }
    open var requestStopImmersiveMode: () -> Unit
        get() {
            return unref(`$exposed`.get("requestStopImmersiveMode")) as () -> Unit
        }
        set(v) {
            setRefValue(`$exposed`, "requestStopImmersiveMode", v)
        }
    open var startPlayIndex: (index: Number) -> Unit
        get() {
            return unref(`$exposed`.get("startPlayIndex")) as (index: Number) -> Unit
        }
        set(v) {
            setRefValue(`$exposed`, "startPlayIndex", v)
        }
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenUniModulesXbPssdkComponentsPssdkPlayerPssdkPlayer, _temp3: SetupContext) -> Any? = fun(__props: GenUniModulesXbPssdkComponentsPssdkPlayerPssdkPlayer, _temp3: SetupContext): Any? {
            val `$expose` = _temp3.expose
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenUniModulesXbPssdkComponentsPssdkPlayerPssdkPlayer
            val _cache = __ins.renderCache
            // Stays null until onviewinit succeeds. Because of the safe calls in generateEl, calls
            // made before then do nothing.
            var nativePlayer: NativePlayer? = null
            fun invokeEmit(name: String, vararg params: Any?) {
                __ins.emit(name, *params)
            }
            fun generateEl(data: UTSJSONObject) {
                // A supplied suc value is cast to a no-argument function and passed to the player.
                // Otherwise an empty lambda is passed, so the player always receives a callback.
                // Arguments are evaluated only when nativePlayer is non-null, and in that case a
                // missing fragment key throws at the !! operator.
                if (data.get("suc") != null) {
                    nativePlayer?.generateEl(data.get("fragment")!!, data.get("suc") as () -> Unit)
                } else {
                    nativePlayer?.generateEl(data.get("fragment")!!, {
                        
                    })
                }
            }
            fun stopPlay() {}
            fun startPlay() {}
            fun setCurrentPlayTimeSeconds(num: Number) {}
            fun requestStartImmersiveMode() {}
            fun requestStopImmersiveMode() {}
            fun startPlayIndex(num: Number) {}
            watchEffect(fun() {
            }
            )
            fun onviewinit(ev: UniNativeViewInitEvent) {
                // Without an id, a toast is shown and the method returns early, so no player is
                // created and init is not emitted.
                if (__props.nativeViewId == null) {
                    showToast(ShowToastOptions(title = "请设置 nativeViewId！", icon = "none"))
                    return
                }
                // Replaces any earlier player with one bound to the element that fired this event.
                nativePlayer = NativePlayer(ev.detail.element, __props.nativeViewId)
                // The parent gets the raw init event only after the player exists, so its handler
                // can call generateEl right away.
                invokeEmit("init", ev)
            }
            fun onUnmounted() {}
            onLoad(fun(_options: OnLoadOptions){
            }
            )
            onBeforeUnmount(fun(){
                onUnmounted()
            }
            )
            // Registers the local functions under the exact names the class property accessors
            // look up.
            `$expose`(_uM("generateEl" to ::generateEl, "stopPlay" to ::stopPlay, "startPlay" to ::startPlay, "setCurrentPlayTimeSeconds" to ::setCurrentPlayTimeSeconds, "requestStartImmersiveMode" to ::requestStartImmersiveMode, "requestStopImmersiveMode" to ::requestStopImmersiveMode, "startPlayIndex" to ::startPlayIndex))
            return fun(): Any? {
                // The outer view uses the native-view-box class and wraps the native-view element,
                // whose init event is wired to onviewinit.
                return _cE("view", _uM("class" to "native-view-box"), _uA(
                    _cE("native-view", _uM("class" to "native-view", "onInit" to ::onviewinit), null, 32)
                ))
            }
        }
        
        /**
         * Built once, on first access, by normalizing styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Both classes fill their parent. The native-view rule is keyed under a
                // .native-view-box ancestor, which matches the nesting rendered in setup.
                return _uM("native-view-box" to _pS(_uM("width" to "100%", "height" to "100%", "flex" to 1)), "native-view" to _uM(".native-view-box " to _uM("width" to "100%", "height" to "100%", "flex" to 1)))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares init as the component's event, matching the invokeEmit call in onviewinit.
         */
        var emits: Map<String, Any?> = _uM("init" to null)
        /**
         * Declares nativeViewId as a required Number prop, the value onviewinit passes to
         * NativePlayer.
         */
        var props = _nP(_uM("nativeViewId" to _uM("type" to "Number", "required" to true)))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
