/*
 * Touch-end callback that passes the first button's class name, btnItem.
 */
package uni.UNI250769B

internal class ButtonTouchEndHandler (private val buttonTouchEnd: (className: String) -> Unit):Function0<Unit> {
    override operator fun invoke() {
        this.buttonTouchEnd("btnItem")
    }
}
