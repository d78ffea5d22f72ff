/*
 * Carries playVideo's result: a success flag, the created ShortPlayFragment for later play
 * control, and the error when creation fails.
 */
package uts.sdk.modules.xbPssdk

import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PlayVideoResult(
    @JsonNotNull
    open var success: Boolean = false,
    open var detailFragment: ShortPlayFragment? = null,
    open var errorInfo: PSSDK.ErrorInfo? = null
) : UTSObject()
