/*
 * Callback that turns immersive mode off by setting the shared ref false.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.Ref

internal class ExitImmersiveModeHandler (private val immersiveMode: Ref<Boolean>):Function0<Unit> {
    override operator fun invoke() {
        this.immersiveMode.value = false
    }
}
