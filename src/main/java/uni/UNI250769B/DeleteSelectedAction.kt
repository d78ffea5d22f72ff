/*
 * Asks the user to confirm deleting the selected ids, with translated title, message and button
 * texts. Nothing is deleted here: the modal's answer goes to OnConfirmModal, along with the same
 * selection, mode toggle and paging refs.
 */
package uni.UNI250769B

import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.UTSArray
import io.dcloud.uts.numberEquals
import kotlin.Unit
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

class DeleteSelectedAction(private val selectedItem: Ref<UTSArray<Number>>, private val instance: VueComponent, private val setOptStatus: () -> Unit, private val pagingX: Ref<GenUniModulesZPagingXComponentsZPagingXZPagingX>) : Function0<Unit> {
    override fun invoke() {
        // With nothing selected no dialog opens, so tapping the delete bar then has no effect.
        if (numberEquals(selectedItem.value.length, 0)) {
            return
        }

        showModal(
            ShowModalOptions(
                title = `$t`(instance, "Reminder"),
                content = `$t`(instance, "Confirmdeletion") + "?",
                confirmText = `$t`(instance, "Confirm"),
                cancelText = `$t`(instance, "cancel"),
                success = OnConfirmModal(selectedItem, setOptStatus, instance, pagingX)
            )
        )
    }
}
