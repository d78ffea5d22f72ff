package uni.UNI250769B

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * One watched drama and the episode last started, serialized under the "history" storage key.
 */
open class HistoryType (
    @JsonNotNull
    open var id: Number,
    @JsonNotNull
    open var anthology: Number
): UTSObject()
