/*
 * Animates the element with the given id to opacity 0.6 and scale 0.9 over 100 ms, once, and holds
 * that state; an id with no element does nothing.
 */
package uni.UNI250769B

import io.dcloud.uniapp.extapi.getElementById
import io.dcloud.uniapp.runtime.UniAnimationKeyframe
import io.dcloud.uniapp.runtime.UniAnimationOption

// Dims and shrinks the button while it is pressed
val ButtonTouchstartAnimation = fun(id: String){
    var elementById = getElementById(id);
    if (elementById != null) {
        elementById.animate(UniAnimationKeyframe(opacity = "0.6", transform = "scale(.9)"), UniAnimationOption(duration = 100, fill = "forwards", iterations = 1))
    }
}
