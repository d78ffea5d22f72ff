/*
 * Wraps a ScrollData so that reads of scrollLeft go through _tRG and writes go through _tRS, while
 * the wrapped raw object keeps the actual value.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

open class ScrollDataReactiveObject(raw: ScrollData, isReadonly: Boolean, isShallow: Boolean, skip: Boolean) : ScrollData(raw.scrollLeft), IUTSReactive<ScrollData> {
    override var __v_raw: ScrollData = raw
    override var __v_isReadonly: Boolean = isReadonly
    override var __v_isShallow: Boolean = isShallow
    override var __v_skip: Boolean = skip
    /**
     * A clone points at the same raw object, so only the flags differ between copies.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ScrollDataReactiveObject {
        return ScrollDataReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var scrollLeft: Number
        get() {
            return _tRG(__v_raw, "scrollLeft", __v_raw.scrollLeft, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A write that __v_canSet rejects is dropped silently, and the raw value stays
            // unchanged.
            if (!__v_canSet("scrollLeft")) {
                return
            }
            // The old value is read before the assignment so that _tRS receives both the old and
            // the new value.
            val oldValue = __v_raw.scrollLeft
            __v_raw.scrollLeft = value
            _tRS(__v_raw, "scrollLeft", oldValue, value)
        }
}
