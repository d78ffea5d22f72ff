/*
 * Renders a number as a base-10 string. Both branches return the same text; when
 * availabilities.numberFormat is false, a warning naming the key, locale and options is logged
 * first.
 */
package uni.UNI250769B

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.toString

internal object FormatNumberValue : (Number, String?, String?, UTSJSONObject?) -> String {
    override fun invoke(number: Number, key: String?, locale: String?, format: UTSJSONObject?): String {
        if (availabilities.numberFormat) {
            return number.toString(10);
        } else {
            warn("无法格式化数字值，因为不支持 Intl.NumberFormat. key: " + key + ", locale: " + locale + ", options: " + format);
            return number.toString(10);
        }
    }

}
