/*
 * Creates a FrameLayout when constructed, gives it nativeViewId as its view id and binds it to the
 * native view element. generateEl passes that id to DramaverseNative.generateEl, which places a
 * fragment inside the layout. generateEl needs the layout, so it must be called before destroy.
 */
package uts.sdk.modules.xbPssdk

import android.view.Gravity
import android.widget.FrameLayout
import io.dcloud.uniapp.runtime.UniNativeViewElement
import io.dcloud.uts.UTSAndroid
import uts.dramaverse.android.DramaverseNative

open class NativePlayer(
    element: UniNativeViewElement,
    nativeViewId: Number
) {
    open var `$element`: UniNativeViewElement = element
    open var nativeViewId: Number = nativeViewId
    open var frameLayout: FrameLayout? = null
    init {
       this.bindView()
    }
    /**
     * 绑定视图
     */
    open fun bindView() {
        // The !! throws if the element has no activity yet.
        val activity = `$element`.getAndroidActivity()!!
        frameLayout = FrameLayout(activity);
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        ).apply { 
            gravity = Gravity.CENTER
        };
        frameLayout?.setLayoutParams(lp);
         // This id is the container that DramaverseNative.generateEl looks for when it places the
         // fragment.
         frameLayout?.setId( nativeViewId as Int);
        this.`$element`.bindAndroidView(frameLayout!!);
    }

    /**
     * 将 fragment 挂载到已绑定的视图容器中
     */
    open fun generateEl(fragment: Any, suc: (() -> Unit)?) {
        // The container is looked up in the activity from UTSAndroid.getUniActivity.
        DramaverseNative.generateEl(UTSAndroid.getUniActivity()!!, fragment, frameLayout!!.id, {
            suc?.invoke()
        })
    }

    open fun destroy(){
        frameLayout = null
    }
}
