// Stand-in for the uni-app x runtime's element and event classes, written for this project. The
// host (io.dcloud.uniapp.host.UniHost) creates one UniElement per rendered tag.
package io.dcloud.uniapp.runtime

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import io.dcloud.uts.UTSAndroid

open class UniElement(val tag: String) {
    open val tagName: String get() = tag.uppercase()
    open var id: String = ""
    open var className: String = ""
    /** The non-listener attributes of the last render. */
    val attributes: MutableMap<String, Any?> = LinkedHashMap()
    /** Text content given as a string child. */
    open var text: String? = null
    open var isConnected: Boolean = true
    /** Every animate() call, in order (keyframes, options). */
    val animations: MutableList<Pair<UniAnimationKeyframe, UniAnimationOption?>> = ArrayList()

    open fun getAttribute(name: String): Any? = attributes[name]
    /**
     * This stub only records the keyframes and options in animations and returns null, so nothing
     * on screen changes; in uni-app x, animate plays the animation on the element.
     */
    open fun animate(keyframes: UniAnimationKeyframe, options: UniAnimationOption? = null): Any? {
        animations.add(keyframes to options)
        return null
    }
    override fun toString(): String = "<$tag${if (id.isNotEmpty()) "#$id" else ""}>"
}

/** The element of a `native-view` tag: it hosts an Android view. */
open class UniNativeViewElement(tag: String) : UniElement(tag) {
    var boundView: View? = null
    open fun getAndroidActivity(): Activity? = UTSAndroid.getUniActivity()
    /** Puts the view into the host activity's content (a FrameLayout). */
    open fun bindAndroidView(view: View) {
        boundView = view
        if (view.parent != null) return
        val content = getAndroidActivity()?.findViewById<ViewGroup>(android.R.id.content) ?: return
        content.addView(view)
    }
    fun unbind() {
        val v = boundView ?: return
        (v.parent as? ViewGroup)?.removeView(v)
        boundView = null
    }
}

class UniAnimationKeyframe(var opacity: Any? = null, var transform: Any? = null, var backgroundColor: Any? = null, var width: Any? = null, var height: Any? = null)
class UniAnimationOption(var duration: Number? = null, var fill: String? = null, var iterations: Number? = null, var delay: Number? = null, var easing: String? = null, var direction: String? = null)

open class UniEvent(val type: String) {
    var target: UniElement? = null
    var currentTarget: UniElement? = null
    var timeStamp: Number = System.currentTimeMillis()
    var stopped = false
    var defaultPrevented = false
    fun stopPropagation() { stopped = true }
    fun preventDefault() { defaultPrevented = true }
}

open class UniCustomEvent<T>(type: String, val detail: T) : UniEvent(type)

class UniSwiperChangeEventDetail(var current: Number, var currentItemId: String = "", var source: String = "touch")
class UniSwiperChangeEvent(detail: UniSwiperChangeEventDetail) : UniCustomEvent<UniSwiperChangeEventDetail>("change", detail)

class UniSwiperAnimationFinishEventDetail(var current: Number, var currentItemId: String = "", var source: String = "touch")
class UniSwiperAnimationFinishEvent(detail: UniSwiperAnimationFinishEventDetail) : UniCustomEvent<UniSwiperAnimationFinishEventDetail>("animationfinish", detail)

class UniSwiperTransitionEventDetail(var dx: Number = 0, var dy: Number = 0)
class UniSwiperTransitionEvent(detail: UniSwiperTransitionEventDetail) : UniCustomEvent<UniSwiperTransitionEventDetail>("transition", detail)

class UniScrollEventDetail(var scrollLeft: Number = 0, var scrollTop: Number = 0, var scrollWidth: Number = 0, var scrollHeight: Number = 0, var deltaX: Number = 0, var deltaY: Number = 0)
class UniScrollEvent(type: String, detail: UniScrollEventDetail) : UniCustomEvent<UniScrollEventDetail>(type, detail)

class UniImageLoadEventDetail(var width: Number = 0, var height: Number = 0)
class UniImageLoadEvent(detail: UniImageLoadEventDetail) : UniCustomEvent<UniImageLoadEventDetail>("load", detail)

class UniImageErrorEventDetail(var errMsg: String)
class UniImageErrorEvent(detail: UniImageErrorEventDetail) : UniCustomEvent<UniImageErrorEventDetail>("error", detail)

class UniNativeViewInitEventDetail(var element: UniNativeViewElement)
class UniNativeViewInitEvent(detail: UniNativeViewInitEventDetail) : UniCustomEvent<UniNativeViewInitEventDetail>("init", detail)

class UniTouch(var identifier: Number = 0, var pageX: Number = 0, var pageY: Number = 0, var clientX: Number = 0, var clientY: Number = 0, var screenX: Number = 0, var screenY: Number = 0)
class UniTouchEvent(type: String, var touches: List<UniTouch> = listOf(UniTouch()), var changedTouches: List<UniTouch> = listOf(UniTouch())) : UniEvent(type)
class UniPointerEvent(type: String, var x: Number = 0, var y: Number = 0) : UniEvent(type)
