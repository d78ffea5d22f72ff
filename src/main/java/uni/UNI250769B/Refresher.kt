/*
 * Holds four string fields named for the stages of a pull-to-refresh gesture.
 */
package uni.UNI250769B

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class Refresher (
    @JsonNotNull
    open var Default: String,
    @JsonNotNull
    open var ReleaseToRefresh: String,
    @JsonNotNull
    open var Loading: String,
    @JsonNotNull
    open var Complete: String
): UTSObject()
