/*
 * Builds the onUpdate:modelValue callback, which writes each list the paging component emits into
 * dataList through trySetRefValue.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

fun SetDataListAction(dataList: Ref<UTSArray<UTSJSONObject>>): (data: UTSArray<UTSJSONObject>) -> Unit {
    return fun(data: UTSArray<UTSJSONObject>) {
        trySetRefValue(dataList, data)
    }
}
