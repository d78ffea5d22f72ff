/*
 * Timer callback that emits changeDisableTouchStatus with false through the setup's emit helper,
 * undoing the true sent on touchmove.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.ComponentInternalInstance

class GenPagesHomeComponentsPagePopularOnAnimationfinishTimeout(
    private val ins: ComponentInternalInstance
) : Function0<Unit> {
    override fun invoke() {
        GenPagesHomeComponentsPagePopularSetup.invokeEmit(ins, "changeDisableTouchStatus", false)
    }
}
