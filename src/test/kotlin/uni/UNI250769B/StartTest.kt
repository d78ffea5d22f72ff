package uni.UNI250769B

import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.host.UniChrome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import uts.sdk.modules.xbPssdk.checkResult

/** The start. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private fun typeBar(screen: String) = Regex("""view#type-item-\d+[^\n]*\n\s+text[^"]*"([^"]+)"""").findAll(screen).map { it.groupValues[1] }.toList()

    @Test
    @Config(qualifiers = "en-rUS")
    fun startOpensHomeWithCategoriesAndTranslatedTabBar() {
        AppRun.start()
        val screen = AppRun.screen()
        assertTrue(screen, screen.startsWith("page: pages/home/home"))
        assertEquals(listOf("Popular", "New", "Romance", "Suspense", "Family"), typeBar(screen))
        assertTrue(screen, screen.contains("tabbar: [Home] | For You | My List | Profile"))
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun languageIsStoredElseAppElseSystemElseEnglish() {
        AppRun.start()
        assertEquals("en", localdb.language) // German is not supported
        RuntimeEnvironment.setQualifiers("pt-rBR")
        AppRun.start()
        assertEquals("pt", localdb.language)
        UniChrome.appLanguage = "zh-Hant-TW"
        AppRun.start()
        assertEquals("zh_hant", localdb.language)
        assertEquals(listOf("熱門", "最新", "愛情", "懸疑", "家庭"), typeBar(AppRun.screen()))
        setStorageSync("language", "ko")
        UniChrome.appLanguage = "ja"
        AppRun.start()
        assertEquals("ko", localdb.language)
        assertTrue(AppRun.screen(), AppRun.screen().contains("tabbar: [홈] | 추천 | 내 목록 | 프로필"))
        UniChrome.appLanguage = null
    }

    @Test
    fun refusedLicenceIsReportedAndTheAppCarriesOn() {
        AppRun.start()
        val userId = localdb.userId
        var refusal: Any? = null
        checkResult().then(fun(_: Any?) {}, fun(e: Any?) { refusal = e })
        AppRun.idle()
        assertTrue("$refusal", "$refusal".contains("1001"))
        assertTrue(AppRun.screen(), AppRun.screen().contains("\"Family\""))
        AppRun.start()
        assertEquals(userId, localdb.userId)
    }
}
