/*
 * Defines a component with three props whose setup returns a render function that produces a
 * single text element. The element shows the type prop, and color and size become its inline color
 * and fontSize. The shared styles only centre the text.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue._tD
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * uni-icons: its icon font is missing art, so the icon shows as its type name in a text element.
 */
open class GenUniModulesUniIconsComponentsUniIconsUniIcons : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var type: String by `$props`
    open var color: String by `$props`
    open var size: Any by `$props`
    companion object {
        var setup = fun(__props: GenUniModulesUniIconsComponentsUniIconsUniIcons): Any? {
            return fun(): Any? {
                // size is passed on as fontSize unchanged, so it may be a Number or a String, as
                // the props declaration allows.
                return _cE("text", _uM("class" to "uni-icons", "style" to _nS(_uM("color" to __props.color, "fontSize" to __props.size))), _tD(__props.type), 5)
            }
        }
        /**
         * Built lazily on first access and then reused by every instance.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(_uM("uni-icons" to _pS(_uM("textAlign" to "center")))))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * With no props given, the text is empty and would be drawn in #333333 at size 24.
         */
        var props = _nP(_uM("type" to _uM("type" to "String", "default" to ""), "color" to _uM("type" to "String", "default" to "#333333"), "size" to _uM("type" to _uA("Number", "String"), "default" to 24)))
        var propsNeedCastKeys: UTSArray<String> = _uA("type", "color", "size")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
