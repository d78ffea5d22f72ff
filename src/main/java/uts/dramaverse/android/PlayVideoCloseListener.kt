/*
 * Runs the optional close handler when close is clicked.
 */
package uts.dramaverse.android

import com.bytedance.sdk.shortplay.api.PSSDK

class PlayVideoCloseListener(
    private val closeHandler: (() -> Unit)?
): PSSDK.ShortPlayDetailPageCloseListener{
    override fun onCloseClicked(): Boolean {
        closeHandler?.invoke()
        // Returns true whether or not a handler was given.
        return true
    }
}
