package uni.UNI250769B

import android.app.Activity
import android.os.Looper
import com.bytedance.sdk.shortplay.api.PSSDK
import io.dcloud.uniapp.host.HostDriver
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the app from its own `main` in a Robolectric activity and drives it through the host's user side. */
object AppRun {
    fun start(): Activity {
        // The SDK replacement keeps its server-side collected flags in memory: a fresh server per test.
        (PSSDK::class.java.getDeclaredField("collected").apply { isAccessible = true }.get(PSSDK) as MutableMap<*, *>).clear()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        HostDriver.start(activity)
        idle()
        return activity
    }

    /** Runs what is due on the main looper, then lets `ms` of clock time pass. */
    fun idle(ms: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        var left = ms
        while (left > 0) {
            val step = minOf(left, 100L)
            looper.idleFor(Duration.ofMillis(step))
            left -= step
        }
        looper.idle()
    }

    fun screen(): String = HostDriver.outline()
}
