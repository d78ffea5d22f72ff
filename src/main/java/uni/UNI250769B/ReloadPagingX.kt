/*
 * Reloads the bound paging list. OnDeleteResult schedules it with nextTick after deletions settle.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.Ref
import kotlin.Unit

class ReloadPagingX(private val pagingX: Ref<GenUniModulesZPagingXComponentsZPagingXZPagingX>) : Function0<Unit> {
    override fun invoke() {
        pagingX.value!!.reload()
    }
}
