// Stand-in for the uni-app x API layer (built-in module DCloudUniGetSystemInfo), written for this
// project: the result of getSystemInfoSync (filled by io.dcloud.uniapp.extapi.getSystemInfoSync).
package uts.sdk.modules.DCloudUniGetSystemInfo

open class GetSystemInfoResult(
    open var osLanguage: String,
    open var appLanguage: String,
    open var language: String,
    open var screenWidth: Number,
    open var screenHeight: Number,
    open var deviceId: String,
    open var appVersion: String,
    open var platform: String = "android"
)
