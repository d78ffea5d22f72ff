/*
 * Renders a date as a base-10 string. Both branches return the same text; when
 * availabilities.dateTimeFormat is false, a warning naming the key, locale and options is logged
 * first.
 */
package uni.UNI250769B

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.toString

internal object FormatDateValue : (Any, String?, String?, UTSJSONObject?) -> String {
    override fun invoke(date: Any, key: String?, locale: String?, format: UTSJSONObject?): String {
        if (availabilities.dateTimeFormat) {
            return "" + date.toString(10);
        } else {
            warn("无法格式化日期值，因为不支持 Intl.DateTimeFormat. key: " + key + ", locale: " + locale + ", options: " + format);
            return "" + date.toString(10);
        }
    }

}
