/*
 * Renders a full-size fallback screen showing an image, a network-error message and a "Try Again"
 * button, and tells the parent about a button tap through a "reload" event. The companion object
 * holds the setup function, which captures the current instance and returns the render function,
 * along with the style table and the component options.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenComponentsNoNetwork : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    companion object {
        /**
         * Runs once per instance and must be called while a component is being set up, because the
         * !! on getCurrentInstance() throws if there is no current instance.
         */
        var setup: (__props: GenComponentsNoNetwork) -> Any? = fun(__props): Any? {
            val currentInstance = getCurrentInstance()!!
            val _self = currentInstance.proxy as GenComponentsNoNetwork
            val _cache = currentInstance.renderCache
            // Sends events from this component's own instance, passing any extra arguments through
            // unchanged.
            fun emit(event: String, vararg args: Any?) {
                currentInstance.emit(event, *args)
            }
            // Emits "reload" with no payload, so the parent decides what to retry. It is created
            // once per setup, so every re-render reuses the same handler.
            val reloadClick = fun() {
                emit("reload")
            }
            // This closure is the render function. The "stop" modifier keeps a tap on the button
            // from also reaching click handlers on ancestor views.
            return fun(): Any? {
                return _cE("view", _uM("class" to "onNetworkPage"), _uA(
                    _cE("image", _uM("src" to default11, "mode" to "widthFix", "class" to "NoNetwork")),
                    _cE("text", _uM("class" to "errorInf"), "Network connection error. Please check your network settings and try again."),
                    _cE("text", _uM("class" to "error-btn", "onClick" to withModifiers(reloadClick, _uA(
                        "stop"
                    ))), "Try Again")
                ))
            }
        }
        /**
         * Built on first access from styles0 and then kept.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * Builds a new map on each read. The ".onNetworkPage " keys apply the image, text and
         * button rules only inside the root view.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("onNetworkPage" to _pS(_uM("width" to "100%", "height" to "100%", "alignItems" to "center", "justifyContent" to "center")), "NoNetwork" to _uM(".onNetworkPage " to _uM("width" to "320rpx")), "errorInf" to _uM(".onNetworkPage " to _uM("fontSize" to "28rpx", "color" to "#4C4C4C", "paddingTop" to 0, "paddingRight" to "100rpx", "paddingBottom" to 0, "paddingLeft" to "100rpx", "textAlign" to "center")), "error-btn" to _uM(".onNetworkPage " to _uM("marginTop" to "50rpx", "fontWeight" to "bold", "fontSize" to "32rpx", "color" to "#FFFFFF", "paddingTop" to "28rpx", "paddingRight" to 0, "paddingBottom" to "28rpx", "paddingLeft" to 0, "width" to "300rpx", "alignItems" to "center", "justifyContent" to "center", "boxSizing" to "border-box", "backgroundImage" to "linear-gradient(to right, #FF4D58, #FF38C7)", "borderTopLeftRadius" to "120rpx", "borderTopRightRadius" to "120rpx", "borderBottomRightRadius" to "120rpx", "borderBottomLeftRadius" to "120rpx", "whiteSpace" to "nowrap", "textAlign" to "center")))
            }
        
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares "reload" as an event this component may emit.
         */
        var emits: Map<String, Any?> = _uM("reload" to null)
        /**
         * The component takes no props.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
