/*
 * Holds four string fields named for the states of a loading list footer.
 */
package uni.UNI250769B

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class More (
    @JsonNotNull
    open var Default: String,
    @JsonNotNull
    open var Loading: String,
    @JsonNotNull
    open var NoMore: String,
    @JsonNotNull
    open var Fail: String
): UTSObject()
