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
 * Runs after every deletion settles, with one result per selected id, in selection order.
 */
class OnDeleteResult(private val selectedItem: Ref<UTSArray<Number>>, private val setOptStatus: () -> Unit, private val instance: VueComponent, private val pagingX: Ref<GenUniModulesZPagingXComponentsZPagingXZPagingX>) : Function1<UTSArray<StatusResult>, Unit> {
    override fun invoke(res: UTSArray<StatusResult>) {
        // Updates the local store for each id whose deletion succeeded.
        for((index, id) in selectedItem.value.withIndex()){
            if(res[index].success){
                localdb.setCollect(id)
            }
        }
        setOptStatus()
        // Reload waits for the next tick, so it runs after the view has left selection mode.
        nextTick(ReloadPagingX(pagingX))
        // Any failed deletion gets the generic failure title used elsewhere in the app.
        val failed = res.any { !it.success }
        showToast(
            ShowToastOptions(
                title = if (failed) "出错了" else `$t`(instance,"Deletionsuccessful"),
                icon = if (failed) "error" else "none",
                position = "top"
            )
        )
    }
}
