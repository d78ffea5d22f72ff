/*
 * Holds a reactive horizontal scroll offset; asking for its reactive form returns a
 * ScrollDataReactiveObject wrapping this instance.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class ScrollData(
    @JsonNotNull
    open var scrollLeft: Number,
) : UTSReactiveObject() {

    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ScrollDataReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
