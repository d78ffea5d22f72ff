/*
 * Supplies the paging list's loading-slot content: one animation view that loops and autoplays a
 * remote Lottie JSON file, sized and centred by the listLoadingAnima class.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue._cE
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

import uts.sdk.modules.uniAnimationView.AnimationViewComponent

fun LoadingAnimaFactory(): UTSArray<Any> {
    return _uA(
        _cE(AnimationViewComponent.name, _uM("class" to "listLoadingAnima", "path" to "https://lottie.host/bc0be78e-0d4b-4c75-b489-66817ef63596/WarqzDjwtb.json", "loop" to true, "autoplay" to true, "action" to "play", "hidden" to false))
    )
}
