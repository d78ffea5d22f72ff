/*
 * Splits the integers 1 through n into consecutive groups of size numbers, with the last group
 * holding any remainder.
 */
package uni.UNI250769B

import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals

/*将 1..n 按 size 个一组切分*/
internal object SplitNumberGroup: (Number, Number) -> UTSArray<UTSArray<Number>> {
  override fun invoke(n: Number, size: Number): UTSArray<UTSArray<Number>> {
    val bucket = UTSArray<UTSArray<Number>>()
    var current = UTSArray<Number>()
    var index: Number = 1
    while(index <= n) {
      current.push(index)
      // A group closes when it is full or reaches n, so n=5 and size=2 gives [[1,2],[3,4],[5]],
      // and n below 1 gives an empty result.
      if (numberEquals(current.length, size) || numberEquals(index, n)) {
        bucket.push(current)
        current = UTSArray<Number>()
      }
      index++
    }
    return bucket
  }
}
