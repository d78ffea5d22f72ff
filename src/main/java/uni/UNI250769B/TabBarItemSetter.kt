/*
 * Sets one tab's text by index and routes failures to TabBarFailHandler, which logs a warning.
 */
package uni.UNI250769B

import io.dcloud.uniapp.extapi.setTabBarItem
import io.dcloud.uniapp.framework.extapi.SetTabBarItemOptions

internal object TabBarItemSetter: (String, Number) -> Unit {
  override fun invoke(text: String, index: Number) {
    setTabBarItem(SetTabBarItemOptions(index = index, text = text, fail = TabBarFailHandler))
  }
}
