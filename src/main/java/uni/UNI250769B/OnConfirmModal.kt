/*
 * Handles the answer to the delete confirmation. On confirm it makes one deletion task per
 * selected id, starts them all through TaskRunner, and waits for every result. OnDeleteResult then
 * updates the local store, leaves selection mode and reloads the list.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import kotlin.Unit
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.xbPssdk.StatusResult

class OnConfirmModal(private val selectedItem: Ref<UTSArray<Number>>, private val setOptStatus: () -> Unit, private val instance: VueComponent, private val pagingX: Ref<GenUniModulesZPagingXComponentsZPagingXZPagingX>) : Function1<UniShowModalResult, Unit> {
    override fun invoke(result: UniShowModalResult) {
        // Cancelling or dismissing the dialog leaves the selection and the mode as they were.
        if (result.confirm) {
            var tasks: UTSArray<() -> UTSPromise<StatusResult>> = UTSArray()
            
            // Tasks are only built here, in selectedItem order. OnDeleteResult depends on that
            // order to match each result to its id by index.
            for (id in selectedItem.value) {
                tasks.push(CollectDeleteTask(id))
            }
            
            // 执行这些任务
            var promises = tasks.map(TaskRunner)
            
            // TaskRunner turns a failed deletion into an unsuccessful result, so all always
            // resolves with one result per selected id.
            UTSPromise.all<StatusResult>(promises).then(OnDeleteResult(selectedItem, setOptStatus, instance, pagingX))
        }
    }
}
