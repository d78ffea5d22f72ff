/*
 * Drives the For You feed tab in an en-US configuration and checks which ShortPlayFragment players
 * play, how many slides the screen outline shows, the collect state and paging. Swipes go through
 * HostDriver, with 100 ms of clock time after each. A failed load is made by pointing the
 * dramaverse.catalog system property at a missing file and restoring it afterwards. One test
 * counts reads of that property to count SDK requests.
 */
package uni.UNI250769B

import android.app.Activity
import android.os.Looper
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import io.dcloud.uniapp.host.HostDriver
import io.dcloud.uniapp.host.UniChrome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Properties

/** The For You feed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class ForYouTest {
    private val catalog = "dramaverse.catalog"
    private val swiper = "#foryouPage-swiper"

    @Suppress("DEPRECATION")
    private fun players(a: Activity) = a.fragmentManager.fragments.filterIsInstance<ShortPlayFragment>()
    /**
     * single throws unless exactly one player holds that drama, so a duplicate player fails the
     * test.
     */
    private fun player(a: Activity, dramaId: Long) = players(a).single { it.shortPlay?.id == dramaId }
    /**
     * Drama ids of the players that report isPlaying, in fragment order.
     */
    private fun playing(a: Activity) = players(a).filter { it.isPlaying }.map { it.shortPlay?.id }
    private fun slides() = AppRun.screen().lines().count { it.contains("swiper-item.swiper-item") }
    /**
     * Each argument is a target slide index, not a step count.
     */
    private fun swipe(vararg to: Int) = to.forEach { HostDriver.swipe(swiper, it); AppRun.idle(100) }

    /** Runs `block` with the catalog pointed at a missing file, as a failed load. */
    private fun offline(block: () -> Unit) {
        val good = System.getProperty(catalog)
        System.setProperty(catalog, "/missing/catalog.json")
        try { block() } finally { System.setProperty(catalog, good) }
    }

    /**
     * The first load fails and shows Try Again, and the retry loads ten slides with drama 101
     * playing episode 1. Swiping away pauses 101 and plays 102, and collecting 102 shows loading
     * and then a toast. Back on slide 0, 101 resumes at its kept position and rereads its
     * collected flag. Switching tabs pauses and resumes it, opening the detail pauses it, and
     * reaching slide 7 adds one slide.
     */
    @Test
    fun forYouFeedPlaysTheCurrentSlideCollectsAndOpensDetail() {
        val a = AppRun.start()
        offline { HostDriver.switchTab(1); AppRun.idle(100) }
        assertTrue(AppRun.screen(), AppRun.screen().contains("text.error-btn \"Try Again\""))
        HostDriver.tap("Try Again"); AppRun.idle(100)
        assertEquals(10, slides())
        assertEquals(listOf(101L), playing(a))
        assertEquals(1, player(a, 101).currentIndex)

        swipe(1) // slide 0 left behind pauses, slide 1 plays
        val kept = player(a, 101).positionSeconds
        assertEquals(listOf(102L), playing(a))
        HostDriver.tap("#btnItem")
        // Runs at most 20 tasks and stops once loading text shows, so the pending state is caught
        // before the answer.
        repeat(20) { if (UniChrome.loading == null) shadowOf(Looper.getMainLooper()).runOneTask() }
        assertEquals("Saving...", UniChrome.loading)
        AppRun.idle(100)
        assertTrue(localdb.checkCollectIfExist(102))
        assertTrue(AppRun.screen(), AppRun.screen().contains("toast: Successfully collected"))
        assertTrue(AppRun.screen().contains("src=" + default14))

        localdb.setCollect(101) // collected elsewhere meanwhile
        swipe(0) // current again: resumes where it was, re-reads its collected flag
        assertEquals(listOf(101L), playing(a))
        assertEquals(kept, player(a, 101).positionSeconds)
        assertTrue(AppRun.screen().contains("src=" + default14))

        HostDriver.switchTab(0); AppRun.idle(100)
        assertEquals(listOf<Long>(), playing(a))
        HostDriver.switchTab(1); AppRun.idle(100)
        assertEquals(listOf(101L), playing(a))

        HostDriver.tap("Selections"); AppRun.idle(500)
        assertTrue(AppRun.screen(), AppRun.screen().startsWith("page: pages/playletInfo/playletInfo"))
        assertFalse(players(a).first { it.shortPlay?.id == 101L }.isPlaying)
        HostDriver.back(); AppRun.idle(100)
        assertTrue(AppRun.screen().startsWith("page: pages/forYou/forYou"))

        swipe(2, 3, 4, 5, 6)
        assertEquals(10, slides())
        swipe(7)
        assertEquals(11, slides())
        assertTrue(AppRun.screen().contains("covers/11.png"))
    }

    /**
     * The collect request is sent for drama 101 on slide 0 and answered after the swipe to slide
     * 1. So 101 becomes collected, while 102, now current, keeps the uncollected icon.
     */
    @Test
    fun collectAnsweredAfterASwipeFlipsTheDramaThatWasSent() {
        AppRun.start()
        HostDriver.switchTab(1); AppRun.idle(100)
        HostDriver.tap("#btnItem")
        repeat(20) { if (UniChrome.loading == null) shadowOf(Looper.getMainLooper()).runOneTask() }
        swipe(1) // the SDK answers after the swipe
        assertTrue(localdb.checkCollectIfExist(101))
        assertTrue(AppRun.screen(), AppRun.screen().contains("src=" + default15)) // 102 stays uncollected
    }

    @Test
    fun nextPageLoadedOnceAtTheThresholdAndNotAgainWhileLoading() {
        AppRun.start()
        HostDriver.switchTab(1); AppRun.idle(100)
        // Counts catalog reads (one per SDK request); on the first one the user swipes on while it is served.
        var reads = 0
        var onRead: () -> Unit = {}
        val saved = System.getProperties()
        System.setProperties(object : Properties() {
            override fun getProperty(key: String): String? {
                if (key == catalog) { reads++; onRead(); onRead = {} }
                return super.getProperty(key)
            }
        }.apply { putAll(saved) })
        try {
            swipe(1, 2, 3, 4, 5, 6)
            assertEquals(0, reads)
            onRead = { HostDriver.swipe(swiper, 8) }
            swipe(7)
        } finally { System.setProperties(saved) }
        assertEquals(1, reads)
        assertEquals(11, slides())
    }

    /**
     * A failed load at the slide-7 threshold shows Try Again. The retry asks for the same page, so
     * exactly one slide with cover 11 is added.
     */
    @Test
    fun failedLoadKeepsThePageSoTryAgainAsksForTheSamePage() {
        AppRun.start()
        HostDriver.switchTab(1); AppRun.idle(100)
        swipe(1, 2, 3, 4, 5, 6)
        offline { swipe(7) }
        assertTrue(AppRun.screen(), AppRun.screen().contains("Try Again"))
        HostDriver.tap("Try Again"); AppRun.idle(100)
        assertEquals(11, slides())
        assertEquals(1, AppRun.screen().lines().count { it.contains("covers/11.png") })
    }

    /**
     * The player id and its parent view id are the drama id followed by the slide index: 101 on
     * slide 0 gives 1010, 108 on slide 7 gives 1087 and 111 on slide 10 gives 11110.
     */
    @Test
    fun playerIdIsTheDramaIdFollowedByTheSlideIndex() {
        val a = AppRun.start()
        HostDriver.switchTab(1); AppRun.idle(100)
        swipe(1, 7, 10)
        for ((drama, id) in listOf(101L to 1010, 102L to 1021, 108L to 1087, 111L to 11110)) {
            val f = player(a, drama)
            assertEquals(id, f.id)
            assertEquals(id, (f.view?.parent as android.view.View).id)
        }
    }
}
