/*
 * Touch-start callback for the second button, passing its class name btnItem_2.
 */
package uni.UNI250769B

internal class SecondButtonTouchStartHandler (private val buttonTouchstart: (className: String) -> Unit):Function0<Unit> {
    override operator fun invoke() {
        this.buttonTouchstart("btnItem_2")
    }
}
