/*
 * Emits changeDisableTouchStatus with true on every swiper touchmove; the delayed animation-finish
 * timeout later emits false.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.ComponentInternalInstance

class GenPagesHomeComponentsPagePopularOnTransition(
    private val ins: ComponentInternalInstance
) : Function0<Unit> {
    override fun invoke() {
        GenPagesHomeComponentsPagePopularSetup.invokeEmit(ins, "changeDisableTouchStatus", true)
    }
}
