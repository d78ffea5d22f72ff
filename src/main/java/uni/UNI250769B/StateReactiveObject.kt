/*
 * Gives State a reactive view in which each of its four properties reads through _tRG and writes
 * through _tRS against the wrapped raw State. The superclass constructor receives the raw values,
 * but the overridden accessors read and write only __v_raw. The readonly and shallow flags are
 * passed to _tRG on every read.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import uts.sdk.modules.DCloudUniGetSystemInfo.GetSystemInfoResult

open class StateReactiveObject(raw: State, isReadonly: Boolean, isShallow: Boolean, skip: Boolean) : State(raw.categoryList, raw.shortDramaInfoCache, raw.systemInfo, raw.languageList), IUTSReactive<State> {
    override var __v_raw: State = raw
    override var __v_isReadonly: Boolean = isReadonly
    override var __v_isShallow: Boolean = isShallow
    override var __v_skip: Boolean = skip
    /**
     * A clone points at the same raw State, so changes made through either view land in the same
     * object.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): StateReactiveObject {
        return StateReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var categoryList: UTSArray<UTSJSONObject>
        get() {
            return _tRG(__v_raw, "categoryList", __v_raw.categoryList, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // If __v_canSet refuses the key, the setter returns early, with no assignment and no
            // _tRS call.
            if (!__v_canSet("categoryList")) {
                return
            }
            // This is captured before the assignment so that _tRS is given both the previous value
            // and the new one.
            val oldValue = __v_raw.categoryList
            __v_raw.categoryList = value
            _tRS(__v_raw, "categoryList", oldValue, value)
        }
    override var shortDramaInfoCache: UTSJSONObject
        get() {
            return _tRG(__v_raw, "shortDramaInfoCache", __v_raw.shortDramaInfoCache, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("shortDramaInfoCache")) {
                return
            }
            val oldValue = __v_raw.shortDramaInfoCache
            __v_raw.shortDramaInfoCache = value
            _tRS(__v_raw, "shortDramaInfoCache", oldValue, value)
        }
    override var systemInfo: GetSystemInfoResult?
        get() {
            return _tRG(__v_raw, "systemInfo", __v_raw.systemInfo, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("systemInfo")) {
                return
            }
            val oldValue = __v_raw.systemInfo
            // A null may be stored here, matching the nullable declaration of systemInfo.
            __v_raw.systemInfo = value
            _tRS(__v_raw, "systemInfo", oldValue, value)
        }
    override var languageList: UTSArray<UTSJSONObject>
        get() {
            return _tRG(__v_raw, "languageList", __v_raw.languageList, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("languageList")) {
                return
            }
            val oldValue = __v_raw.languageList
            __v_raw.languageList = value
            _tRS(__v_raw, "languageList", oldValue, value)
        }
}
