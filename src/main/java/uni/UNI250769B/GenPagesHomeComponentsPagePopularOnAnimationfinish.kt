/*
 * Debounces the swiper's animation-finish events. Each call cancels the pending timer held in the
 * shared ObjectRef and schedules a new one, so only the last finish within one second fires the
 * timeout.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.setTimeout
import kotlin.jvm.internal.Ref

class GenPagesHomeComponentsPagePopularOnAnimationfinish(
    private val timeOutTimer: Ref.ObjectRef<Number>,
    private val ins: ComponentInternalInstance
) : Function0<Unit> {
    override fun invoke() {
        // Re-enable touch one second after the last swiper animation finished
        clearTimeout(timeOutTimer.element)
        // Storing the new handle is what lets the next call cancel it.
        timeOutTimer.element = setTimeout(GenPagesHomeComponentsPagePopularOnAnimationfinishTimeout(ins), 1000)
    }
}
