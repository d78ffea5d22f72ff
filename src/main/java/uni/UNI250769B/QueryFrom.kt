/*
 * Holds four string fields named for the ways a list query can be triggered.
 */
package uni.UNI250769B

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class QueryFrom (
    @JsonNotNull
    open var Refresh: String,
    @JsonNotNull
    open var UserPullDown: String,
    @JsonNotNull
    open var LoadMore: String,
    @JsonNotNull
    open var Reload: String
): UTSObject()
