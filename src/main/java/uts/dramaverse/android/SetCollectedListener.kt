/*
 * Maps an SDK action result to one callback: (true, null) on success, (false, error) on failure.
 */
package uts.dramaverse.android

import com.bytedance.sdk.shortplay.api.PSSDK

class SetCollectedListener(private val callback: (
    success: Boolean,
    error: PSSDK.ErrorInfo?,
) -> Unit): PSSDK.ActionResultListener {
    override fun onSuccess() {
        callback(true, null)
    }
    override fun onFail(error: PSSDK.ErrorInfo) {
        callback(false, error)
    }
}
