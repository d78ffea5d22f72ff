/*
 * Caches the drama info, then opens the episode-picker dialog with the current episode passed as a
 * one-based query value. The listener is removed before it is registered again with once, so
 * repeated opens do not stack handlers and each pick is handled once.
 */
package uni.UNI250769B

import io.dcloud.uniapp.extapi.`$off` as off
import io.dcloud.uniapp.extapi.`$once` as once
import io.dcloud.uniapp.extapi.openDialogPage
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import io.dcloud.uts.toString

class OpenAnthology (private val shortPlay: Ref<UTSJSONObject>,private val currentIndex: Ref<Number>,private val showLoading: Ref<Boolean>,private val immersiveMode: Ref<Boolean>) {
   fun invoke() {
      state.setShortDramaInfoCache(shortPlay.value);
      off("anthologyListener", null);
      once("anthologyListener", fun(anthology: Number){
         showLoading.value = true;
         // The dialog reports a one-based number; a pick of 3 selects index 2.
         currentIndex.value = anthology - 1;
         immersiveMode.value = false;
      });
      openDialogPage(OpenDialogPageOptions(url = "/pages/playletInfo/anthology/anthology?current=" + (currentIndex.value!! + 1).toString(10), animationType = "slide-in-bottom"));
   }
}
