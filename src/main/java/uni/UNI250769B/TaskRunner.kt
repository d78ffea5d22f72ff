package uni.UNI250769B

import io.dcloud.uts.UTSPromise
import uts.sdk.modules.xbPssdk.StatusResult

/**
 * Passed to map as the callback. Each task starts while mapping, so every deletion is in flight at
 * once. A failed deletion resolves as an unsuccessful result, so the others are still applied.
 */
object TaskRunner : Function1<Function0<UTSPromise<StatusResult>>, UTSPromise<StatusResult>> {
    override fun invoke(task: () -> UTSPromise<StatusResult>): UTSPromise<StatusResult> {
        return task.invoke().then(fun(r: StatusResult): StatusResult = r, fun(_: Any?): StatusResult = StatusResult(false))
    }
}
