/*
 * Advances the shared zero-based episode index after playback finishes, never past the last
 * episode.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Math
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.plus

class OnVideoPlayCompleted (private val currentIndex: Ref<Number>,private val shortPlay: Ref<UTSJSONObject>) {
   fun invoke() {
      // Move on to the next episode while one remains
      if (currentIndex.value!! + 1 < Math.floor(shortPlay.value.get("total") as Number)) {
         // With a total of 5, index 3 becomes 4, but index 4 stays because 5 < 5 fails; a
         // fractional total is floored first.
         currentIndex.value = currentIndex.value!! + 1;
      }
   }
}
