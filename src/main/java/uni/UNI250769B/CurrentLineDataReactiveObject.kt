/*
 * Wraps a CurrentLineData so that reads and writes of left and width go through the reactivity
 * helpers, while the values themselves live on the wrapped __v_raw object.
 * CurrentLineData.__v_create builds this wrapper, and __v_clone makes another over the same raw
 * object with new flags, so every wrapper of one object shows the same numbers.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * Proxy over CurrentLineData; both fields read and write through __v_raw.
 */
open class CurrentLineDataReactiveObject(raw: CurrentLineData, isReadonly: Boolean, isShallow: Boolean, skip: Boolean) : CurrentLineData(raw.left, raw.width), IUTSReactive<CurrentLineData> {
    override var __v_raw: CurrentLineData = raw
    override var __v_isReadonly: Boolean = isReadonly
    override var __v_isShallow: Boolean = isShallow
    override var __v_skip: Boolean = skip
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CurrentLineDataReactiveObject {
        return CurrentLineDataReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var left: Number
        get() {
            return _tRG(__v_raw, "left", __v_raw.left, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the write is dropped and no change is reported.
            // Otherwise the old value is captured before the raw field changes, so _tRS receives
            // both the old and the new value.
            if (!__v_canSet("left")) {
                return
            }
            val oldValue = __v_raw.left
            __v_raw.left = value
            _tRS(__v_raw, "left", oldValue, value)
        }
    override var width: Number
        get() {
            return _tRG(__v_raw, "width", __v_raw.width, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("width")) {
                return
            }
            val oldValue = __v_raw.width
            __v_raw.width = value
            _tRS(__v_raw, "width", oldValue, value)
        }
}
