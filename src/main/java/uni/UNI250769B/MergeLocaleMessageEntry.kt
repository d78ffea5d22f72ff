/*
 * A per-entry callback for copying locale messages into map. The entry whose key equals locale
 * becomes a new object, with message's keys overriding those in value.
 */
package uni.UNI250769B

import io.dcloud.uts.Map
import io.dcloud.uts.UTSJSONObject

internal class MergeLocaleMessageEntry constructor(
    private val locale: String,
    private val map: Map<String,UTSJSONObject>,
    private val message: UTSJSONObject
) : (UTSJSONObject, String) -> Unit {
    override fun invoke(value: UTSJSONObject, key: String) {
                map[key]=if (key == locale) {
                    UTSJSONObject.assign(UTSJSONObject(), value!!, message!!)
                } else {
                    value
                };
    }

}
