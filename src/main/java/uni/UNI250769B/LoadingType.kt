package uni.UNI250769B

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 下拉刷新和分页加载
 */
open class LoadingType(
    @JsonNotNull
    open var Refresher: String,
    @JsonNotNull
    open var LoadMore: String
) : UTSObject()
