/*
 * Splits a number list into slices of chunkSize and pads the final slice with nulls, so every
 * slice has the same length.
 */
package uni.UNI250769B

import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo
import io.dcloud.uts.plus

internal object ChunkNumbers : (UTSArray<Number>, Number) -> UTSArray<UTSArray<Number?>> {
    override fun invoke(array: UTSArray<Number>, chunkSize: Number): UTSArray<UTSArray<Number?>> {
        var i: Number = 0
        val chunks = UTSArray<UTSArray<Number?>>()
        while(i < array.length){
            // The cast to a nullable element type is what lets nulls be pushed; for example, five
            // numbers with size 2 give [a,b], [c,d], [e,null].
            val chunk = array.slice(i, i + chunkSize) as UTSArray<Number?>
            // Pad the last chunk with nulls up to chunkSize
            while(chunk.length < chunkSize){
                chunk.push(*arrayOf(null))
            }
            chunks.push(*arrayOf(chunk))
            i += chunkSize
        }
        return chunks
    }
}
