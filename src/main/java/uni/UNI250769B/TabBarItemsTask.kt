/*
 * Applies a captured tab text array to the tab bar when run later.
 */
package uni.UNI250769B

import io.dcloud.uts.UTSArray

/*用捕获的 tabbar 文本更新 tabBar*/
internal class TabBarItemsTask(private val tabbar: Any?): () -> Unit {
  override fun invoke(): Unit {
    // The cast throws if the captured value is not an array.
    setTabBarItems(tabbar as UTSArray<String>)
  }
}
