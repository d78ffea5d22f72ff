/*
 * Records a tab text array in the shared map under the given language key.
 */
package uni.UNI250769B

import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray

/*按语言设置 tabBar 文本数组的 setter，存入 map*/
internal class TabBarSetter(private val map: Map<String, UTSArray<String>>): (UTSArray<String>, String) -> Unit {
  override fun invoke(value: UTSArray<String>, key: String): Unit {
    this.map.set(key, value)
  }
}
