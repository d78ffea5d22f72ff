/*
 * Holds four required strings, title, none, today and yesterday, in a UTS object marked non-null
 * for JSON.
 */
package uni.UNI250769B

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class RefresherTimeTextMapType(
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var none: String,
    @JsonNotNull
    open var today: String,
    @JsonNotNull
    open var yesterday: String,
) : UTSObject()
