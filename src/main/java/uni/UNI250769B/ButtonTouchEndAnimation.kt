/*
 * Animates the element with the given id to opacity 1 and scale 1 over 100 ms, once, and holds
 * that end state; an id with no element does nothing.
 */
package uni.UNI250769B

import io.dcloud.uniapp.extapi.getElementById
import io.dcloud.uniapp.runtime.UniAnimationKeyframe
import io.dcloud.uniapp.runtime.UniAnimationOption

// Restores the pressed button to full opacity and size
val ButtonTouchEndAnimation = fun(id: String){
    var elementById = getElementById(id);
    if (elementById != null) {
        elementById.animate(UniAnimationKeyframe(opacity = "1", transform = "scale(1)"), UniAnimationOption(duration = 100, fill = "forwards", iterations = 1))
    }
}
