/*
 * Touch-start callback that passes the first button's class name, btnItem.
 */
package uni.UNI250769B

internal class ButtonTouchStartHandler (private val buttonTouchstart: (className: String) -> Unit):Function0<Unit> {
    override operator fun invoke() {
        this.buttonTouchstart("btnItem")
    }
}
