/*
 * Holds a list request's outcome: a success flag, the dramas as JSON objects in list, the SDK's
 * own ShortPlay objects in ktList, and the error on failure.
 */
package uts.sdk.modules.xbPssdk

import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class ListResult (
    @JsonNotNull
    open var success: Boolean = false,
    @JsonNotNull
    open var list: UTSArray<UTSJSONObject>,
    @JsonNotNull
    open var ktList: List<ShortPlay>,
    open var errorInfo: PSSDK.ErrorInfo? = null
) : UTSObject()
