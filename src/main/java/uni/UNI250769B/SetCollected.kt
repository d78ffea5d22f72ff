/*
 * Toggles whether the current drama is collected. A busy flag blocks overlapping calls. A loading
 * prompt appears, then setCollectedNative is awaited, after which the local isCollected value
 * flips, the icon pulses and a toast reports the outcome. On any thrown error, the busy flag is
 * reset and the error message, or fallback text, is toasted.
 */
package uni.UNI250769B

import io.dcloud.uniapp.extapi.getElementById
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.runtime.UniAnimationKeyframe
import io.dcloud.uniapp.runtime.UniAnimationOption
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.xbPssdk.StatusResult
import uts.sdk.modules.xbPssdk.setCollectedNative

class SetCollected (private val setCollectedLoadingStatus: Ref<Boolean>,private val shortPlay: Ref<UTSJSONObject>,private val instance: VueComponent) {
   fun invoke(): UTSPromise<Unit> {
      return wrapUTSPromise(suspend w1@{
         // Ignores the call while an earlier toggle is still awaiting the native call.
         if (setCollectedLoadingStatus.value) {
            return@w1;
         }
         try {
            setCollectedLoadingStatus.value = true;
            // Looked up before the await; a null result only skips the animation.
            val collectIconIcon = getElementById("collectIcon-icon");
            val isCollected = shortPlay.value.get("isCollected") as Boolean;
            showLoading(ShowLoadingOptions(title = if (!isCollected) {
                  `$t`(instance, "Saving");
               } else {
                  `$t`(instance, "Canceling");
               }
            ));
            val id = shortPlay.value.get("id") as Number;
            // Requests the opposite of the current state, so isCollected false sends true.
            val collected = setCollectedNative(id, !isCollected);
            val result = await<StatusResult?>(collected) as StatusResult;
            // The local value flips only after the native call resolves, so a rejected call leaves
            // isCollected unchanged.
            shortPlay.value["isCollected"] = !isCollected;
            localdb.setCollect(id);
            // The busy flag clears before the animation and toast, so another tap can start a new
            // toggle right away.
            setCollectedLoadingStatus.value = false;
            if (collectIconIcon != null) {
               collectIconIcon.animate(UniAnimationKeyframe(transform = _uA(
                  "scale(1)",
                  "scale(0)",
                  "scale(1)"
               ), opacity = _uA(
                  "1",
                  "0",
                  "1"
               )), UniAnimationOption(duration = 300, fill = "forwards", iterations = 1));
            }
            showToast(ShowToastOptions(title = if (!isCollected) {
                  `$t`(instance, "Successfullycollected");
               } else {
                  `$t`(instance, "Canceled");
               }
            , icon = "none", position = "top"));
         }  catch (e: Throwable) {
            setCollectedLoadingStatus.value = false;
            showToast(ShowToastOptions(title = e.message ?: "出错了", icon = "error", position = "top"));
         }
      });
   }
}
