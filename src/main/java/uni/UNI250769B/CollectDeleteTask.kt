/*
 * Wraps one collected id as a deferred call that natively clears its collected flag once invoked.
 */
package uni.UNI250769B

import io.dcloud.uts.UTSPromise
import uts.sdk.modules.xbPssdk.StatusResult
import uts.sdk.modules.xbPssdk.setCollectedNative

class CollectDeleteTask(private val id: Number) : Function0<UTSPromise<StatusResult>> {
    override fun invoke(): UTSPromise<StatusResult> {
        return setCollectedNative(id, false)
    }
}
