/*
 * Supplies the indicator style object that MyBanner receives, with a 50rpx right offset.
 */
package uni.UNI250769B

import io.dcloud.uts.UTSJSONObject

class GenPagesHomeComponentsPagePopularIndicatorStyle : UTSJSONObject {
    constructor() : super()
    var right: String = "50rpx"
}
