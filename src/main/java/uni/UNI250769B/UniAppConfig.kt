/*
 * Overrides AppConfig fields to supply the app's name, appid, version name, version code and
 * compiler version.
 */
package uni.UNI250769B

import io.dcloud.uniapp.appframe.AppConfig

open class UniAppConfig : AppConfig() {
    override var name: String = "DramaVerse"
    override var appid: String = "__UNI__250769B"
    override var versionName: String = "1.0.0"
    override var versionCode: String = "100"
    override var uniCompilerVersion: String = "4.76"
}
