/*
 * Relays a new-list feed load to the callback. Failure gives false, "[]", an empty list and the
 * error. Success gives true, the JSON of the list and the list itself.
 */
package uts.dramaverse.android

import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay

class NewListFeedListener(private val callback: (
    success: Boolean,
    dataList: String,
    dataListOriginal: List<ShortPlay>,
    error: PSSDK.ErrorInfo?,
) -> Unit): PSSDK.FeedListResultListener {
    override fun onFail(e: PSSDK.ErrorInfo?) {
        callback(false, "[]", arrayListOf(), e)
    }

    override fun onSuccess(result: PSSDK.FeedListLoadResult<ShortPlay>) {
        val list = result.dataList
        // The raw list passed alongside is the same object the JSON came from.
        val jsonList = DramaverseNative.toJson(list)
        callback(
            true, jsonList.toString(),list, null
        )
    }
}
