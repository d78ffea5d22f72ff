/*
 * Holds app-wide state: category list, short-drama info cache, optional system info and language
 * list. Only systemInfo may be null, and it defaults to null.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import uts.sdk.modules.DCloudUniGetSystemInfo.GetSystemInfoResult

open class State(
    @JsonNotNull
    open var categoryList: UTSArray<UTSJSONObject>,
    @JsonNotNull
    open var shortDramaInfoCache: UTSJSONObject,
    open var systemInfo: GetSystemInfoResult? = null,
    @JsonNotNull
    open var languageList: UTSArray<UTSJSONObject>,
) : UTSReactiveObject() {

    /**
     * The reactive form of this state is a StateReactiveObject wrapping this instance.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return StateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
