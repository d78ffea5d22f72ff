/*
 * Touch-end callback for the second button, passing its class name btnItem_2.
 */
package uni.UNI250769B

internal class SecondButtonTouchEndHandler (private val buttonTouchEnd: (className: String) -> Unit):Function0<Unit> {
    override operator fun invoke() {
        this.buttonTouchEnd("btnItem_2")
    }
}
