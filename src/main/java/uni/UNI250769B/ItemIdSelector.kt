/*
 * Reads a record's "id" field as the Number used as its key.
 */
package uni.UNI250769B

import io.dcloud.uts.UTSJSONObject

fun ItemIdSelector(i: UTSJSONObject): Number {
    return i.get("id") as Number
}
