/*
 * Drives the drama detail page through the host's taps, swipes and main-looper control, then
 * checks the screen outline, the ShortPlayFragment players, the local store and the SDK object's
 * in-memory collected map. Each test starts the app fresh through AppRun.start, which also empties
 * that map, and most then open a drama from Home by tapping its title. Timing comes from letting
 * the looper idle for set clock times, so the episode numbers and seconds in the assertions follow
 * from those waits. stepUntil instead runs tasks one at a time to catch states that last only
 * while work is pending. A few tests call page helpers such as SplitNumberGroup, ChunkNumbers,
 * OnVideoPlayCompleted, playVideo and localdb directly, without the UI.
 */
package uni.UNI250769B

import android.app.Activity
import android.os.Looper
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import io.dcloud.uniapp.extapi.openDialogPage
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import io.dcloud.uniapp.host.HostDriver
import io.dcloud.uniapp.host.UniChrome
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uts.sdk.modules.xbPssdk.playVideo

/** The drama detail page, collect on it, and the episode sheet. */
@RunWith(RobolectricTestRunner::class)
class DetailTest {
    /**
     * Every fragment on the activity is cast to ShortPlayFragment, so any other fragment type
     * there would make this throw; the tests read the last one in the manager's list as the
     * current player.
     */
    private fun frags(a: Activity) = a.fragmentManager.fragments.map { it as ShortPlayFragment }
    /**
     * Reads the detail swiper's current slide index out of the screen outline; the non-null
     * assertion fails the test if the swiper is not on screen. Slide indices start at 0, so slide
     * 2 holds episode 3.
     */
    private fun current() = Regex("""swiper#playletInfo-swiper\S* current=(\d+)""").find(AppRun.screen())!!.groupValues[1].toInt()
    /**
     * Looks a drama id up in the SDK object's private collected map by reflection; null means the
     * map has no entry for that id.
     */
    private fun serverCollected(id: Long) =
        (PSSDK::class.java.getDeclaredField("collected").apply { isAccessible = true }.get(PSSDK) as Map<*, *>)[id]
    /** Runs main-looper tasks one by one until `done` (to see a state that lasts only while work is pending). */
    private fun stepUntil(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        var n = 0
        // The 500-task cap turns a condition that never comes true into a failure whose message is
        // the current screen outline.
        while (!done()) { check(n++ < 500) { AppRun.screen() }; looper.runOneTask() }
    }
    /**
     * Starts the app, taps a title on Home and runs pending work, returning the activity for
     * fragment lookups.
     */
    private fun open(title: String): Activity {
        val a = AppRun.start()
        HostDriver.tap(title)
        AppRun.idle()
        return a
    }

    /**
     * Follows one drama from load to close. While loading, only the cover and spinner show and no
     * player exists; once loaded there are 12 episode slides and one player. Three seconds of play
     * records history 102/1. Swiping to slide 2 and waiting four seconds pauses the first player
     * and stores episode 3 at 4 s, and reopening the drama resumes at that record.
     */
    @Test
    fun detailLoadsPlaysRecordsResumesAdvancesAndCloses() {
        val a = AppRun.start()
        HostDriver.tap("Midnight Witness")
        // Stops as soon as the loading background appears, before the load finishes.
        stepUntil { AppRun.screen().contains("view.loading_bg") }
        var s = AppRun.screen()
        assertTrue(s, s.contains("src=/static/covers/2.png") && s.contains("animation-view.listLoadingAnima") && frags(a).isEmpty())
        AppRun.idle()
        s = AppRun.screen()
        assertFalse(s, s.contains("view.loading"))
        assertEquals(12, Regex("swiper-item.swiper-item").findAll(s).count())
        assertEquals(0, current())
        val first = frags(a).single()
        assertEquals(1020, (first.view!!.parent as android.view.View).id) // placed in its slide's native view
        AppRun.idle(3000)
        assertEquals("102/1", localdb.history.map { "${it.id}/${it.anthology}" }.joinToString())
        HostDriver.swipe("#playletInfo-swiper", 2)
        AppRun.idle(4000)
        assertFalse(first.isPlaying)
        assertEquals(listOf<Number>(3, 4), localdb.getPlaybackRecord(102)!!.let { listOf(it.anthology, it.currentPlayTimeInSeconds) })
        assertEquals("102/3", localdb.getHistory()[0].let { "${it.id}/${it.anthology}" })
        // Closing the player has to lead back to the Home page.
        assertTrue(frags(a).last().clickClose())
        AppRun.idle()
        assertTrue(AppRun.screen(), AppRun.screen().startsWith("page: pages/home/home"))
        HostDriver.tap("Midnight Witness")
        AppRun.idle()
        assertEquals(2, current()) // the record's episode
        val resumed = frags(a).last()
        assertEquals(listOf(3, 4, true), listOf(resumed.currentIndex, resumed.positionSeconds, resumed.isPlaying))
        HostDriver.swipe("#playletInfo-swiper", 3) // another episode starts from 0
        AppRun.idle()
        assertEquals(listOf(4, 0), frags(a).last().let { listOf(it.currentIndex, it.positionSeconds) })
        assertFalse(resumed.isPlaying)
        AppRun.idle(8500) // episode 4 (8 s) ends: episode 5 follows
        assertEquals(4, current())
        assertEquals(listOf(5, true), frags(a).last().let { listOf(it.currentIndex, it.isPlaying) })
        // Entering immersive mode hides the bottom-right buttons, and leaving it shows them again.
        for (on in listOf(true, false)) {
            frags(a).last().setImmersive(on)
            AppRun.idle()
            assertEquals(!on, AppRun.screen().contains("view.rightBottomButs"))
        }
    }

    /**
     * Each round taps Collect, catches the loading text while the SDK call is pending, and taps
     * again, which must not start a second call. It then checks the icon, toast, SDK map, local
     * list and that one more icon animation ran. Round 0 collects drama 102 and round 1 cancels
     * it, so the animation count is 1 and then 2.
     */
    @Test
    fun collectSavesThenCancelsIgnoringTapsWhilePending() {
        open("Midnight Witness")
        for ((round, texts) in listOf(Triple("Saving...", "collected", "Successfully collected"), Triple("Canceling...", "not-collected", "Canceled")).withIndex()) {
            val (loading, icon, toast) = texts
            HostDriver.tap("Collect")
            // Runs one task at a time so the loading text is seen before the SDK answer arrives.
            stepUntil { UniChrome.loading != null }
            assertEquals(loading, UniChrome.loading)
            HostDriver.tap("Collect") // pending: ignored
            AppRun.idle()
            val s = AppRun.screen()
            assertTrue(s, s.contains("collectIcon src=/static/images/icon/$icon.png") && s.contains("toast: $toast"))
            assertEquals(icon == "collected", serverCollected(102))
            // Collected means the local list is exactly [102]; after the cancel it must not be.
            assertEquals(icon == "collected", localdb.collect.map { it.toLong() } == listOf(102L))
            val anims = HostDriver.element("#collectIcon-icon")!!.animations
            assertEquals(listOf(round + 1, listOf("scale(1)", "scale(0)", "scale(1)")), listOf(anims.size, anims.last().first.transform))
        }
    }

    /**
     * Swiping to slide 21 makes episode 22 current, so the sheet opens on the 21 ~ 24 group of 24
     * episodes with 22 marked. Tapping 23 closes the sheet and moves the swiper to slide 22 with
     * episode 23 playing. Both the close button and the placeholder outside the sheet close it.
     */
    @Test
    fun selectionsOpensAtTheCurrentGroupAndMovesThePage() {
        val a = open("The Heiress Returns")
        HostDriver.swipe("#playletInfo-swiper", 21)
        AppRun.idle()
        HostDriver.tap("Selections")
        AppRun.idle()
        val sheet = AppRun.screen().substringAfter("dialog: pages/playletInfo/anthology/anthology")
        // The quoted strings of the sheet's outline in order: title, categories, total, close
        // icon, group tabs, then the current group's episodes.
        assertEquals(listOf("The Heiress Returns", "Romance", "Family", "Total 24 episodes", "closeempty", "1 ~ 20", "21 ~ 24", "21", "22", "23", "24"),
            Regex("\"([^\"]+)\"").findAll(sheet).map { it.groupValues[1] }.toList())
        assertTrue(sheet, sheet.contains("item_current \"21 ~ 24\"") && Regex("""view.item.current\n\s+text.text "22"""").containsMatchIn(sheet))
        HostDriver.tap("23")
        AppRun.idle()
        assertFalse(AppRun.screen().contains("dialog:"))
        assertEquals(22, current())
        assertEquals(listOf(23, true), frags(a).last().let { listOf(it.currentIndex, it.isPlaying) })
        for (closer in listOf(".closeBtn", ".placeholder")) {
            HostDriver.tap("Selections")
            AppRun.idle()
            HostDriver.tap(closer)
            AppRun.idle()
            assertFalse(AppRun.screen().contains("dialog:"))
        }
    }

    /**
     * Drama 7 is stored at episode 1, 3 s and the flag is reset. Moving to 9 s on the same episode
     * leaves the flag false, and recording episode 2 sets it to true.
     */
    @Test
    fun playbackRecordRaisesTheCollectionFlagOnlyForANewEpisode() {
        AppRun.start()
        localdb.setPlaybackRecord(7, 1, 3)
        localdb.collectIfModifyInit()
        localdb.setPlaybackRecord(7, 1, 9)
        assertFalse(localdb.collectIfModify)
        localdb.setPlaybackRecord(7, 2, 0)
        assertTrue(localdb.collectIfModify)
        assertEquals(1, Localdb().playbackRecord.size) // stored, one record per drama
    }

    /**
     * With index 10 and a total of 12, the completion handler gives 11 and then 11 again, so the
     * index stops at the last zero-based slide.
     */
    @Test
    fun lastEpisodeDoesNotAdvance() {
        val index = ref<Number>(10)
        val done = OnVideoPlayCompleted(index, ref(_uO("total" to 12)))
        assertEquals(listOf(11, 11), (1..2).map { done.invoke(); index.value.toInt() })
    }

    /**
     * SplitNumberGroup(45, 20) gives 1-20, 21-40 and 41-45. ChunkNumbers pads the last row of five
     * with nulls, so 1..7 becomes two rows ending in three nulls. Opening the sheet at episodes
     * 20, 21 and 41 must mark the group holding each, which checks both edges of a group.
     */
    @Test
    fun episodesGroupInTwentiesAndRowsOfFivePaddedAndTheSheetOpensAtTheEpisodesGroup() {
        val groups = SplitNumberGroup(45, 20)
        assertEquals(listOf("1-20", "21-40", "41-45"), groups.map { "${it.first()}-${it.last()}" })
        assertEquals(listOf(listOf<Number?>(1, 2, 3, 4, 5), listOf<Number?>(6, 7, null, null, null)), ChunkNumbers(_uA<Number>(1, 2, 3, 4, 5, 6, 7), 5).map { it.toList() })
        AppRun.start()
        // Seeds the cached drama info with 45 episodes, an empty cover and no categories.
        state.setShortDramaInfoCache(_uO("title" to "T", "coverImage" to "", "total" to 45, "categories" to UTSArray<UTSJSONObject>()))
        for ((episode, tab) in listOf(20 to "1 ~ 20", 21 to "21 ~ 40", 41 to "41 ~ 45")) {
            openDialogPage(OpenDialogPageOptions(url = "/pages/playletInfo/anthology/anthology?current=$episode"))
            AppRun.idle()
            assertTrue(AppRun.screen(), AppRun.screen().contains("text.item.item_current \"$tab\""))
            HostDriver.back()
            AppRun.idle()
        }
    }

    /**
     * Each call passes one option. startPlayIndex 3 leaves hideLeftTopCloseAndTitle at its default
     * true, and hideLeftTopCloseAndTitle false leaves the start index at 1.
     */
    @Test
    fun playVideoCallerKeysOverTheDefaults() {
        AppRun.start()
        val play = ShortPlay(102, "Midnight Witness", "", "", 12, listOf(), listOf(), false, "en", 8)
        val made = ArrayList<ShortPlayFragment>()
        for (o in listOf(_uO("startPlayIndex" to 3), _uO("hideLeftTopCloseAndTitle" to false))) playVideo(play, o).then({ made.add(it.detailFragment!!) })
        AppRun.idle()
        assertEquals(listOf(3, true, 1, false), made.flatMap { listOf(it.currentIndex, it.hideCloseAndTitle) }) // the other key keeps its default
    }

    /**
     * Pointing the catalog property at a missing file makes the SDK call fail, and finally
     * restores it. The icon, local list and SDK map stay unchanged, and an error toast shows. A
     * second tap then succeeds, which shows the pending guard was released.
     */
    @Test
    fun failedCollectLeavesTheStateAndToastsItsMessage() {
        open("Midnight Witness")
        val catalog = System.setProperty("dramaverse.catalog", "/nonexistent/catalog.json") // the SDK fails now
        try { HostDriver.tap("Collect"); AppRun.idle() } finally { System.setProperty("dramaverse.catalog", catalog) }
        val s = AppRun.screen()
        assertTrue(s, s.contains("collectIcon src=/static/images/icon/not-collected.png") && s.contains("toast: 出错了"))
        assertEquals("error", UniChrome.toastIcon)
        assertTrue(localdb.collect.isEmpty())
        assertNull(serverCollected(102))
        HostDriver.tap("Collect") // not left pending: the next tap works
        AppRun.idle()
        assertEquals(listOf(102L), localdb.collect.map { it.toLong() })
    }
}
