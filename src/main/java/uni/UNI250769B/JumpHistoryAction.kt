/*
 * Opens the history page through navigateTo with a fixed route and no query parameters.
 */
package uni.UNI250769B

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import kotlin.Unit
import kotlin.jvm.functions.Function0

object JumpHistoryAction : Function0<Unit> {
    override fun invoke() {
        navigateTo(NavigateToOptions(
            url = "/pages/history/history"
        ))
    }
}
