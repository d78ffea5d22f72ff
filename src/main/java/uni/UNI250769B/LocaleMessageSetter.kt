/*
 * Stores a translation object in the shared map under the given language key, replacing any
 * earlier entry.
 */
package uni.UNI250769B

import io.dcloud.uts.Map
import io.dcloud.uts.UTSJSONObject

/*按语言设置翻译对象的 setter*/
internal class LocaleMessageSetter(private val map: Map<String, UTSJSONObject>): (UTSJSONObject, String) -> Unit {
  override fun invoke(value: UTSJSONObject, key: String): Unit {
    this.map.set(key, value)
  }
}
