import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNI250769B.AppRun

/** The README's start command: the host's part only. It starts the app and prints its Home screen. */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun start() {
        AppRun.start()
        AppRun.idle(500)
        println(AppRun.screen())
    }
}
