package uni.UNI250769B

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * Position and width in px of the underline below the selected category of the type bar.
 */
open class CurrentLineData(
    @JsonNotNull
    open var left: Number,
    @JsonNotNull
    open var width: Number,
) : UTSReactiveObject() {

    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return CurrentLineDataReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
