/*
 * Stores a number format object in the shared map under the given language key.
 */
package uni.UNI250769B

import io.dcloud.uts.Map
import io.dcloud.uts.UTSJSONObject

/*按语言设置数字格式的 setter*/
internal class NumberFormatSetter(private val map: Map<String, UTSJSONObject>): (UTSJSONObject, String) -> Unit {
  override fun invoke(value: UTSJSONObject, key: String): Unit {
    this.map.set(key, value)
  }
}
