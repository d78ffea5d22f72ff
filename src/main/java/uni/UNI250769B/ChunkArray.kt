/*
 * Splits a list of JSON objects into consecutive slices of chunkSize items, with the last slice
 * holding whatever remains. For example, seven items with size 3 give slices of 3, 3 and 1.
 */
package uni.UNI250769B

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.plus

internal object ChunkArray : (UTSArray<UTSJSONObject>, Number) -> UTSArray<UTSArray<UTSJSONObject>> {
    override fun invoke(array: UTSArray<UTSJSONObject>, chunkSize: Number): UTSArray<UTSArray<UTSJSONObject>> {
        var i: Number = 0
        val chunks = UTSArray<UTSArray<UTSJSONObject>>()
        while(i < array.length){
            chunks.push(*arrayOf(array.slice(i, i + chunkSize)))
            i += chunkSize
        }
        return chunks
    }
}
