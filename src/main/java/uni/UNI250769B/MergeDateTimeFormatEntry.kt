/*
 * A per-entry callback for copying date-time formats into map. The entry whose key equals locale
 * is stored as a new object, with format's keys laid over the old value.
 */
package uni.UNI250769B

import io.dcloud.uts.Map
import io.dcloud.uts.UTSJSONObject

internal class MergeDateTimeFormatEntry constructor(
    private val locale: String,
    private val map: Map<String,UTSJSONObject>,
    private val format: UTSJSONObject
) : (UTSJSONObject, String) -> Unit {
    override fun invoke(value: UTSJSONObject, key: String) {
                map[key]= if (key == locale) {
                    // Assigning into a fresh object leaves the original value unchanged.
                    UTSJSONObject.assign(UTSJSONObject(), value, format!!)
                } else {
                    value
                };
    }

}
