package uni.UNI250769B

import com.bytedance.sdk.shortplay.api.PSSDK
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.host.HostDriver
import io.dcloud.uniapp.host.UniHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Properties

/** My List and History, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class MyListHistoryTest {
    private fun screen() = AppRun.screen()
    private fun texts(cls: String) = Regex("""view\.$cls\n\s+text\.text "([^"]*)"""").findAll(screen()).map { it.groupValues[1] }.toList()
    private fun sdkCollected(id: Long) = (PSSDK::class.java.getDeclaredField("collected").apply { isAccessible = true }.get(PSSDK) as Map<*, *>)[id]
    private fun act(vararg taps: String, ms: Long = 500) { taps.forEach { HostDriver.tap(it); AppRun.idle() }; AppRun.idle(ms) }
    private fun tab(i: Int) { HostDriver.switchTab(i); AppRun.idle(500) }

    /** Opens a drama's detail from Home, lets its player play `ms`, taps the heart if asked, goes back. */
    private fun watch(title: String, ms: Long, collect: Boolean) {
        tab(0)
        act(title, ms = ms)
        if (collect) act("btnItem")
        HostDriver.back(); AppRun.idle(300)
    }

    @Test
    fun myListShowsCollectionNewestFirstAndDeletesInEditMode() {
        AppRun.start()
        tab(2)
        assertTrue(screen(), screen().contains("\"No collection yet\""))
        watch("Midnight Witness", 20_000, collect = true) // 8 s episodes: the record is at EP 3
        watch("Love in the Rain", 3_000, collect = true)
        listOf(101, 103, 104, 106, 107, 108, 109, 110, 111, 112, 113).forEach { localdb.setCollect(it) }
        tab(2) // shown again: reloaded
        val page1 = texts("label")
        assertEquals(12, page1.size)
        assertEquals(listOf("雨夜追凶", "霸总的契约新娘", "Grandma's Kitchen"), page1.take(3))
        assertEquals("Love in the Rain", page1.last())
        assertEquals(4, Regex("list-item.topChartsList").findAll(screen()).count())
        assertEquals("EP 1 / EP 45", texts("schedule").last())
        assertTrue(screen().contains("\"Click to load more\""))
        HostDriver.fire("list-view", "scrolltolower"); AppRun.idle(500)
        assertEquals("Midnight Witness", texts("label").last())
        assertEquals("EP 3 / EP 12", texts("schedule").last())
        // Edit mode: taps select and unselect, the delete bar asks, then deletes.
        act(".select", "Love in the Rain", "雨夜追凶", "雨夜追凶", "Midnight Witness")
        assertTrue(screen(), screen().contains("tabbar (hidden)"))
        assertEquals(2, Regex("\"checkbox-filled\"").findAll(screen()).count())
        act(".bottomOptBar")
        assertTrue(screen(), screen().contains("modal: Reminder | Confirm deletion? [Cancel] [Confirm]"))
        HostDriver.answerModal(true); AppRun.idle(500)
        assertTrue(screen(), screen().contains("toast: Deletion successful"))
        assertTrue(screen(), screen().contains("tabbar: Home | For You | [My List] | Profile"))
        assertEquals(listOf(101, 103, 104, 106, 107, 108, 109, 110, 111, 112, 113), localdb.collect.map { it.toInt() })
        assertEquals(false, sdkCollected(105)); assertEquals(false, sdkCollected(102))
        assertEquals(11, texts("label").size)
        act("Sisters by Choice")
        assertEquals("pages/playletInfo/playletInfo", UniHost.topPage()!!.path)
        assertEquals("107", UniHost.topPage()!!.query["id"])
        HostDriver.back(); AppRun.idle(300)
        act(".history")
        assertEquals("pages/history/history", UniHost.topPage()!!.path)
    }

    @Test
    fun historyShowsWatchedDramasNewestFirstAndReloads() {
        AppRun.start()
        tab(2); act(".history")
        assertTrue(screen(), screen().contains("\"No history yet\""))
        HostDriver.back(); AppRun.idle(300)
        watch("Midnight Witness", 20_000, collect = true)
        watch("Love in the Rain", 3_000, collect = false)
        tab(2); act(".history")
        assertEquals(listOf("Love in the Rain", "Midnight Witness"), texts("title"))
        val items = screen().split("list-item.item").drop(1)
        assertTrue(items[0], items[0].contains("\"Romance\"") && items[0].contains("\"EP 1 / EP 45\"") && items[0].contains("not-collected.png"))
        assertTrue(items[1], items[1].contains("\"Suspense\"") && items[1].contains("\"EP 3 / EP 12\"") && items[1].contains("icon/collected.png"))
        act("Midnight Witness", ms = 3_000)
        assertEquals("102", UniHost.topPage()!!.query["id"])
        HostDriver.back(); AppRun.idle(500)
        assertEquals(listOf("Midnight Witness", "Love in the Rain"), texts("title"))
        // The title is translated.
        setStorageSync("language", "ko")
        AppRun.start()
        tab(2); act(".history")
        assertTrue(screen(), screen().contains("title: 시청 기록"))
    }

    @Test
    fun collectionTogglesAndPagesNewestFirst() {
        AppRun.start()
        listOf(1, 2, 3, 4, 2).forEach { localdb.setCollect(it) }
        assertEquals(listOf(1, 3, 4), localdb.collect.map { it.toInt() })
        assertFalse(localdb.checkCollectIfExist(2))
        assertEquals(listOf(4, 3), localdb.getCollect(1, 2).map { it.toInt() })
        assertEquals(listOf(1), localdb.getCollect(2, 2).map { it.toInt() })
        assertTrue(localdb.getCollect(3, 2).isEmpty())
    }

    @Test
    fun revisitedDramaMovesToEndOfHistoryAndFrontOfList() {
        AppRun.start()
        localdb.setHistory(1, 1); localdb.setHistory(2, 5); localdb.setHistory(1, 4)
        assertEquals(listOf(2 to 5, 1 to 4), localdb.history.map { it.id.toInt() to it.anthology.toInt() })
        assertEquals(listOf(1, 2), localdb.getHistory(1, 10).map { it.id.toInt() })
    }

    @Test
    fun dramasTheSdkNoLongerHasAreRemoved() {
        AppRun.start()
        localdb.setCollect(102); localdb.setCollect(999)
        localdb.setHistory(102, 1); localdb.setHistory(999, 1)
        tab(2)
        assertEquals(listOf(102), localdb.collect.map { it.toInt() })
        act(".history")
        assertEquals(listOf(102), localdb.history.map { it.id.toInt() })
        assertEquals(listOf("Midnight Witness"), texts("title"))
    }

    @Test
    fun cancelledOrFailedDeletionKeepsThoseDramas() {
        AppRun.start()
        localdb.setCollect(101); localdb.setCollect(103)
        tab(2)
        act(".select", "The Heiress Returns", ".bottomOptBar")
        HostDriver.answerModal(false); AppRun.idle(500)
        assertEquals(listOf(101, 103), localdb.collect.map { it.toInt() })
        assertNull(sdkCollected(101))
        assertTrue(screen(), screen().contains("\"Choose\"") && !screen().contains("toast:"))
        act("Cancel") // the top bar's cancel leaves edit mode
        assertTrue(screen(), screen().contains("tabbar: Home | For You | [My List] | Profile"))
        act(".select", "The Heiress Returns", "Second Chance Wedding", ".bottomOptBar")
        // The second deletion's catalog read fails, as a network error would.
        var reads = 0
        val saved = System.getProperties()
        System.setProperties(object : Properties() {
            override fun getProperty(key: String): String? =
                if (key == "dramaverse.catalog" && ++reads == 2) "/missing/catalog.json" else super.getProperty(key)
        }.apply { putAll(saved) })
        try { HostDriver.answerModal(true); AppRun.idle(500) } finally { System.setProperties(saved) }
        assertEquals(listOf(103), localdb.collect.map { it.toInt() })
        assertEquals(false, sdkCollected(101)); assertNull(sdkCollected(103))
        assertTrue(screen(), screen().contains("toast: 出错了"))
        assertTrue(screen(), screen().contains("tabbar: Home | For You | [My List] | Profile"))
        assertEquals(listOf("Second Chance Wedding"), texts("label"))
    }
}
