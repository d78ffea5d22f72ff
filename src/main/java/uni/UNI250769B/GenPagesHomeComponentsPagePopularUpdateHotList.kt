/*
 * Handler for MyBanner's `update:hotList` event that keeps the parent's dataList in step with the
 * banner's own list changes.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

internal class GenPagesHomeComponentsPagePopularUpdateHotList : (UTSArray<UTSJSONObject>) -> Unit {
    private val dataList: Ref<UTSArray<UTSJSONObject>>
    constructor(dataList: Ref<UTSArray<UTSJSONObject>>) : super() {
        this.dataList = dataList
    }
    override fun invoke(event: UTSArray<UTSJSONObject>): Unit {
        // Replaces the whole ref value with the emitted array, which re-runs the render closure
        // and passes the new list back down as `hotList`.
        trySetRefValue(dataList, event)
    }
}
