/*
 * Builds the content of MyBanner's `loading` slot: a fixed, dimmed full-screen box that centres an
 * auto-playing, looping animation loaded from a remote JSON file.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue._cE
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import uts.sdk.modules.uniAnimationView.AnimationViewComponent

internal object GenPagesHomeComponentsPagePopularLoadingSlot : () -> UTSArray<Any> {
    override fun invoke(): UTSArray<Any> {
        return _uA(
            _cE("view", _uM("class" to "listLoadingAnimaBox"), _uA(
                _cE(AnimationViewComponent.name, _uM("class" to "listLoadingAnima", "path" to "https://lottie.host/bc0be78e-0d4b-4c75-b489-66817ef63596/WarqzDjwtb.json", "loop" to true, "autoplay" to true, "action" to "play", "hidden" to false))
            ))
        )
    }
}
