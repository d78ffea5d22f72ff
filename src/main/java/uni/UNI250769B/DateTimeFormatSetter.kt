/*
 * Stores a date/time format object in the shared map under the given language key.
 */
package uni.UNI250769B

import io.dcloud.uts.Map
import io.dcloud.uts.UTSJSONObject

/*按语言设置日期/时间格式的 setter*/
internal class DateTimeFormatSetter(private val map: Map<String, UTSJSONObject>): (UTSJSONObject, String) -> Unit {
  override fun invoke(value: UTSJSONObject, key: String): Unit {
    this.map.set(key, value)
  }
}
