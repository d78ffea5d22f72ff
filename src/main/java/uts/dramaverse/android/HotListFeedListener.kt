/*
 * Turns one SDK feed load into one callback call. On failure the callback gets false, the text
 * "[]", an empty list and the error. On success it gets true, JSON text and the raw ShortPlay
 * list.
 */
package uts.dramaverse.android

import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay

class HotListFeedListener(
    private val callback: (
        success: Boolean,
        dataList: String,
        dataListOriginal: List<ShortPlay>,
        error: PSSDK.ErrorInfo?,
    ) -> Unit,
    ): PSSDK.FeedListResultListener {
    //从服务端加载数据失败回调
    override fun onFail(error: PSSDK.ErrorInfo?) {
        // "[]" and an empty list give the same shape as an empty success, so readers can parse
        // dataList either way.
        callback(false, "[]", arrayListOf(), error)
    }

    //从服务端加载数据成功回调
    override fun onSuccess(result: PSSDK.FeedListLoadResult<ShortPlay>) {
        //数据转换
        val list = result.dataList
        // The JSON is built from the same list, so its order matches dataListOriginal.
        val jsonList = DramaverseNative.toJson(list)
        callback(
            true, jsonList.toString(), list, null
        )
    }
}
