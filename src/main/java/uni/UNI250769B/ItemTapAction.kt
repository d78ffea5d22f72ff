/*
 * Builds an item click handler that toggles the item's id in the selection while optStatus is
 * true, and otherwise opens its detail page.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.UTSJSONObject

fun ItemTapAction(optStatus: Ref<Boolean>, setItem: (id: Number) -> Unit, item: UTSJSONObject, jumpInfo: (vodId: Any?) -> Unit): () -> Unit {
    return fun() {
        // optStatus is read at tap time, so changing it switches behaviour without rebuilding the
        // handler.
        if (unref(optStatus)) setItem(item["id"] as Number)
        else jumpInfo(item["id"])
    }
}
