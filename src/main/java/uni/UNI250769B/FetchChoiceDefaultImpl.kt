/*
 * Turns a count into a choice index, with null counted as 1 and the sign dropped. With two
 * choices, -1 gives 0 and 5 gives 1; otherwise 0, 1 and 5 give 0, 1 and 2.
 */
package uni.UNI250769B

import io.dcloud.uts.Math
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals

val fetchChoiceDefaultImpl: (_ch: Number?, _choicesLength: Number) -> Number = { ch: Number?, _choicesLength: Number ->
      val abs_ch = Math.abs(ch ?: 1)
      if (numberEquals(_choicesLength, 2)) {
        if (!numberEquals(abs_ch, 0)) (if (abs_ch <= 1) 0 else 1) else 1
      } else {
        if (!numberEquals(abs_ch, 0)) Math.min(abs_ch, 2) else 0
      }
}
