/*
 * Callback that turns immersive mode on by setting the shared ref true.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.Ref

internal class EnterImmersiveModeHandler (private val immersiveMode: Ref<Boolean>):Function0<Unit> {
    override operator fun invoke() {
        this.immersiveMode.value = true
    }
}
