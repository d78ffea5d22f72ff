/*
 * Logs the SDK's init success flag, then relays it and the possibly null error to the callback
 * unchanged.
 */
package uts.dramaverse.android

import android.util.Log
import com.bytedance.sdk.shortplay.api.PSSDK

class InitSdkListener(private val callback: (success: Boolean, error: PSSDK.ErrorInfo?) -> Unit):
    PSSDK.PSSDKInitListener {
    override fun onInitFinished(success: Boolean, error: PSSDK.ErrorInfo?) {
        Log.d("PSSDK-init success", success.toString())
        callback(success, error)
    }
}
