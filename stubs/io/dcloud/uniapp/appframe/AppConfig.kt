// Stand-in for the uni-app x API layer (io.dcloud.uniapp.appframe), written for this project:
// the open app configuration base class that uni.UNI250769B.UniAppConfig extends.
package io.dcloud.uniapp.appframe

open class AppConfig {
    open var name: String = ""
    open var appid: String = ""
    open var versionName: String = ""
    open var versionCode: String = ""
    open var uniCompilerVersion: String = ""
}
