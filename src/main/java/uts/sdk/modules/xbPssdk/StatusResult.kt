/*
 * Carries a success flag and an optional SDK error for calls that return no data.
 */
package uts.sdk.modules.xbPssdk

import com.bytedance.sdk.shortplay.api.PSSDK
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class StatusResult(
    @JsonNotNull
    open var success: Boolean = false,
    open var errorInfo: PSSDK.ErrorInfo? = null
) : UTSObject()
