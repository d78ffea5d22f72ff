/*
 * Builds a new tab bar configuration map on each call, holding colors, border style and background
 * plus a four-entry list pairing each page path with normal and selected icons and a label.
 */
package uni.UNI250769B

import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/*创建 tabBar 配置*/
internal object AppConfigFactory: () -> Map<String, Any> {
  override fun invoke(): Map<String, Any> {
    // List order fixes tab indexes, so Home is index 0 through Profile at 3, as the relabeling
    // code assumes.
    return _uM("color" to "#888888", "selectedColor" to "#FF4099", "borderStyle" to "black", "backgroundColor" to "#111111", "list" to _uA(
      _uM("pagePath" to "pages/home/home", "iconPath" to "/static/images/tabbar/icon1-n.png", "selectedIconPath" to "/static/images/tabbar/icon1-p.png", "text" to "Home"),
      _uM("pagePath" to "pages/forYou/forYou", "iconPath" to "/static/images/tabbar/icon2-n.png", "selectedIconPath" to "/static/images/tabbar/icon2-p.png", "text" to "For You"),
      _uM("pagePath" to "pages/myList/myList", "iconPath" to "/static/images/tabbar/icon3-n.png", "selectedIconPath" to "/static/images/tabbar/icon3-p.png", "text" to "My List"),
      _uM("pagePath" to "pages/profile/profile", "iconPath" to "/static/images/tabbar/icon4-n.png", "selectedIconPath" to "/static/images/tabbar/icon4-p.png", "text" to "Profile"),
    ))
  }
}
