package uni.UNI250769B

import io.dcloud.uniapp.host.HostDriver
import io.dcloud.uniapp.host.MNode
import io.dcloud.uniapp.host.UniHost
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The Home tab (type bar, Popular page, category pages) and the rules it rests on. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val sample = System.getProperty("dramaverse.catalog")
    @After fun restore() { System.setProperty("dramaverse.catalog", sample) }
    private fun catalog(path: String) = System.setProperty("dramaverse.catalog", path)
    private fun failLoads() = catalog("/missing/catalog.json")

    /** 25 dramas of Romance and Action, all in collection 4: newest = highest i, hottest = lowest i; "Empty" has none. */
    private fun bigCatalog() = File.createTempFile("catalog", ".json").apply {
        val d = (1..25).joinToString(",") { i -> """{"id":${200 + i},"title":"Drama $i","desc":"Story $i","coverImage":"/c$i.png","total":5,"categories":[1,2],"tags":["T$i","X"],"language":"en","hotness":${100 - i},"release":$i,"collections":[4]}""" }
        writeText("""{"categories":[{"id":1,"name":{"en":"Romance"}},{"id":2,"name":{"en":"Action"}},{"id":3,"name":{"en":"Empty"}}],"dramas":[$d]}""")
        deleteOnExit()
    }.path

    /** The outline of the home swiper's page i. */
    private fun section(i: Int) = AppRun.screen().split(Regex("(?m)^ {6}swiper-item\\.swiperItem$"))[i + 1].substringBefore("\ntabbar").trim()
    private fun texts(s: String, cls: String) = Regex("""text\.$cls "([^"]*)"""").findAll(s).map { it.groupValues[1] }.toList()
    private fun rows(s: String) = s.split("list-item.hotNowList").drop(1).map { texts(it, "text") }
    private fun highlighted() = Regex("""view#type-item-\d+[^\n]*\.current\n\s+text[^"]*"([^"]+)"""").findAll(AppRun.screen()).map { it.groupValues[1] }.toList()
    private fun underline() = Regex("""[\d.]+""").findAll(HostDriver.element(".current_line")!!.attributes["style"].toString()).map { it.value.toDouble() }.toList()
    private fun homeSwiper() = AppRun.screen().lines().first { it.contains("#homePage-swiper") }
    private fun openedId(): String? = UniHost.topPage()!!.let { assertEquals("pages/playletInfo/playletInfo", it.path); it.query["id"] }
    private fun pagings(): List<GenUniModulesZPagingXComponentsZPagingXZPagingX> {
        fun walk(n: MNode): List<GenUniModulesZPagingXComponentsZPagingXZPagingX> = listOfNotNull(n.comp?.proxy as? GenUniModulesZPagingXComponentsZPagingXZPagingX) + n.kids.flatMap { walk(it) }
        return walk(UniHost.topPage()!!.root)
    }
    private fun act(a: () -> Any?) { a(); AppRun.idle() }

    @Test
    fun typeBarAndHomeSwiperFollowEachOther_bannerTouchPausesSwiping() {
        AppRun.start()
        act { HostDriver.tap("type-item-1") }
        assertTrue(homeSwiper().contains("current=1"))
        assertEquals(listOf("New"), highlighted())
        assertEquals(listOf(152 + 88 * 0.2, 88 * 0.6), underline()) // text boxes: 16px a character + 40px
        act { HostDriver.swipe("#homePage-swiper", 3) }
        assertTrue(homeSwiper().contains("current=3"))
        assertEquals(listOf("Suspense"), highlighted())
        assertEquals(listOf(392 + 168 * 0.2, 168 * 0.6), underline())
        act { HostDriver.fire(".bannerSwiper", "touchmove") }
        assertTrue(homeSwiper().endsWith("disable-touch"))
        act { HostDriver.fire(".bannerSwiper", "animationfinish", 1) }
        AppRun.idle(900)
        assertTrue(homeSwiper().endsWith("disable-touch"))
        AppRun.idle(200)
        assertFalse(homeSwiper().endsWith("disable-touch"))
    }

    @Test
    fun popularShowsBannerTopChartsAndPagedHotNow_tapsOpenDetail() {
        catalog(bigCatalog())
        AppRun.start()
        val s = section(0)
        assertEquals((25 downTo 21).map { "Drama $it" }, texts(s, "name"))
        assertEquals((1..6).map { "T$it" }, texts(s, "tag"))
        assertEquals(List(6) { "Romance" }, texts(s, "type"))
        assertEquals((1..10).chunked(2).map { r -> r.map { "Story $it" } }, rows(s))
        assertTrue(s.endsWith("\"Click to load more\""))
        act { HostDriver.fire(".z-paging-x", "scrolltolower") }
        assertEquals(10, rows(section(0)).size)
        failLoads()
        act { HostDriver.fire(".z-paging-x", "scrolltolower") }
        assertTrue(section(0).endsWith("\"Loading failed, click to reload\""))
        catalog(bigCatalog())
        act { HostDriver.tap("Loading failed, click to reload") }
        assertEquals(listOf("Story 25"), rows(section(0)).last())
        assertTrue(section(0).endsWith("\"No more\""))
        for ((text, id) in listOf("Drama 25" to "225", "Drama 1" to "201", "Story 7" to "207")) {
            act { HostDriver.tap(text) }
            assertEquals(id, openedId())
            act { HostDriver.back() }
        }
    }

    @Test
    fun categoryPagesLoadWhenFirstShown_pageOn_failAndRetry() {
        AppRun.start()
        act { HostDriver.tap("type-item-1") }
        val newest = listOf("Last Train Home", "Love in the Rain", "Grandma's Kitchen", "Sisters by Choice", "Midnight Witness",
            "Second Chance Wedding", "CEO Undercover", "My Father's Secret", "The Heiress Returns", "The Painted Letter")
        assertEquals(newest, texts(section(1), "text"))
        assertTrue(section(1).contains("text.text2 \"Suspense,Family\""))
        act { HostDriver.fire("The Painted Letter", "scrolltolower") }
        assertEquals(listOf("The Silent Partner"), rows(section(1)).last())
        assertTrue(section(1).endsWith("\"No more\""))
        failLoads()
        act { HostDriver.swipe("#homePage-swiper", 2) }
        assertTrue(section(2).contains("\"Network connection error. Please check your network settings and try again.\""))
        catalog(sample)
        act { HostDriver.tap("Try Again") }
        assertEquals(listOf("The Heiress Returns", "Second Chance Wedding", "Love in the Rain", "CEO Undercover", "The Painted Letter"), texts(section(2), "text"))
        act { HostDriver.tap("The Silent Partner") }
        assertEquals("106", openedId())
    }

    @Test
    fun chunkArrayMakesRowsOfTwo() {
        val items = UTSArray<UTSJSONObject>().apply { (1..5).forEach { add(_uO("id" to it)) } }
        assertEquals(listOf(listOf(1, 2), listOf(3, 4), listOf(5)), ChunkArray(items, 2).map { r -> r.map { it["id"] } })
    }

    @Test
    fun zPagingXEndsOnShortPage_showsEmptyText_errorState_reloadsFromPage1() {
        catalog(bigCatalog())
        AppRun.start()
        act { HostDriver.tap("type-item-1") }
        val z = pagings()[1]
        failLoads()
        act { z.loadMore() }
        assertEquals("error", z.status)
        assertTrue(section(1).endsWith("\"Loading failed, click to reload\""))
        catalog(bigCatalog())
        act { HostDriver.tap("Loading failed, click to reload") }
        act { z.loadMore() }
        assertEquals(25, z.list.size)
        assertTrue(section(1).endsWith("\"No more\""))
        failLoads()
        act { z.loadMore() } // the short page ended paging: no request, so no failure
        assertEquals("noMore" to 3, z.status to z.pageNo)
        catalog(bigCatalog())
        act { z.reload() }
        assertEquals(1, z.pageNo)
        assertEquals((25 downTo 16).map { "Drama $it" }, texts(section(1), "text"))
        act { HostDriver.tap("type-item-4") }
        assertTrue(section(4).contains("text.zpx-text \"No data\""))
    }

    @Test
    fun categoryPageMakesNoRequestBeforeFirstShown() {
        AppRun.start()
        failLoads() // a request from a page not yet shown would now show its error state
        act { HostDriver.swipe("#homePage-swiper", 3) }
        catalog(sample)
        act { HostDriver.swipe("#homePage-swiper", 0) }
        assertEquals(listOf("", "", ""), listOf(1, 2, 4).map { section(it) })
        assertEquals(2, pagings().size) // Popular and Suspense only
        assertTrue(section(3).contains("Try Again"))
    }
}
