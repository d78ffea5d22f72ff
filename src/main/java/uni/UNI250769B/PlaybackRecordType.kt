/*
 * Holds one item's playback state: its id, anthology and current play time in seconds.
 */
package uni.UNI250769B

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PlaybackRecordType (
    @JsonNotNull
    open var id: Number,
    @JsonNotNull
    open var anthology: Number,
    @JsonNotNull
    open var currentPlayTimeInSeconds: Number
): UTSObject()
