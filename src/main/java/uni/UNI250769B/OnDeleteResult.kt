package uni.UNI250769B

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uts.UTSArray
import kotlin.Unit
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.xbPssdk.StatusResult

/**
 * Runs only after every deletion resolves. The per-item results are not read.
 */
class OnDeleteResult(private val selectedItem: Ref<UTSArray<Number>>, private val setOptStatus: () -> Unit, private val instance: VueComponent, private val pagingX: Ref<GenUniModulesZPagingXComponentsZPagingXZPagingX>) : Function1<UTSArray<StatusResult>, Unit> {
    override fun invoke(res: UTSArray<StatusResult>) {
        // Updates the local store for every id in the selection at this point.
        for(id in selectedItem.value){
            localdb.setCollect(id)
        }
        setOptStatus()
        // Reload waits for the next tick, so it runs after the view has left selection mode.
        nextTick(ReloadPagingX(pagingX))
        showToast(
            ShowToastOptions(
                title = `$t`(instance,"Deletionsuccessful"),
                icon = "none",
                position = "top"
            )
        )
    }
}
