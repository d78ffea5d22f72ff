package uni.UNI250769B

import android.app.Activity
import android.os.Looper
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.host.HostDriver
import io.dcloud.uniapp.host.UniChrome
import io.dcloud.uniapp.host.UniHost
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import io.dcloud.uts.numberEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Profile, Set Language, the text pages, the tab bar and kept state. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class ProfileLanguageTest {
    private fun screen() = AppRun.screen()
    private fun assertShows(vararg parts: String) { val s = screen(); parts.forEach { assertTrue("`$it` in\n$s", s.contains(it)) } }
    private fun act(step: () -> Any?, ms: Long = 0) { step(); AppRun.idle(ms) }
    private fun checked() = Regex("""text\.text "([^"]+)"\n\s+text\.uni-icons\.icon "checkbox-filled"""").findAll(screen()).map { it.groupValues[1] }.toList()
    private fun typeBar() = Regex("""view#type-item-\d+[^\n]*\n\s+text[^"]*"([^"]+)"""").findAll(screen()).map { it.groupValues[1] }.toList()
    /** Runs the looper a task at a time until a loading shows. */
    private fun loadingShown(): String? {
        repeat(50) { if (UniChrome.loading != null) return UniChrome.loading; shadowOf(Looper.getMainLooper()).runOneTask() }
        return UniChrome.loading
    }
    private fun player(a: Activity) = a.fragmentManager.fragments.filterIsInstance<ShortPlayFragment>().single { it.isAdded }

    @Test
    fun profileShowsLanguageAndVersionAndOpensItsPages() {
        AppRun.start()
        act({ HostDriver.switchTab(3) })
        assertShows("text.value \"English\"", "\"Version\"", "text.value \"1.0.0\"", "tabbar: Home | For You | My List | [Profile]")
        act({ HostDriver.tap("Language") })
        assertTrue(screen(), screen().startsWith("page: pages/setLanguage/setLanguage"))
        act({ HostDriver.tap("한국어") })
        act({ HostDriver.back() })
        // Shown again: the label and the tab bar follow the new language.
        assertShows("page: pages/profile/profile", "text.value \"한국어\"", "\"언어\"", "tabbar: 홈 | 추천 | 내 목록 | [프로필]")
    }

    @Test
    fun setLanguageSwitchesEveryTextTheSdkAndTheCategories() {
        AppRun.start()
        act({ HostDriver.switchTab(3) }); act({ HostDriver.tap("Language") })
        assertShows("title: Set Language")
        assertEquals(listOf("English"), checked())
        HostDriver.tap("日本語")
        assertEquals("Switching...", loadingShown())
        AppRun.idle()
        assertEquals(listOf("ja", "ja", "ja"), listOf(localdb.language, getStorageSync("language"), PSSDK.getContentLanguages()[0]))
        assertEquals(listOf("日本語"), checked())
        assertShows("\"システム言語に戻す\"", "toast: 切り替えました")
        assertEquals(listOf("ホーム", "おすすめ", "マイリスト", "マイページ"), UniChrome.tabBarTexts)
        AppRun.idle(5000)
        act({ HostDriver.tap("日本語") }) // the current one: nothing happens
        assertNull(UniChrome.loading); assertNull(UniChrome.toast)
        act({ HostDriver.switchTab(0) })
        assertEquals(listOf("人気", "新着", "恋愛", "サスペンス", "家族"), typeBar())
        assertShows("text.zpx-text \"これ以上ありません\"") // the list texts too
        act({ HostDriver.switchTab(2) }, 500)
        assertShows("\"お気に入りはまだありません\"")
        act({ HostDriver.switchTab(3) }); act({ HostDriver.tap("言語") })
        assertShows("title: 言語設定")
        act({ HostDriver.tap("システム言語に戻す") })
        assertShows("modal: お知らせ | 現在のシステム言語はEnglishです。切り替えますか？ [キャンセル] [確認]")
        assertEquals("ja", localdb.language) // asks first
        act({ HostDriver.answerModal(true) })
        assertEquals("en", localdb.language)
        assertEquals(listOf("English"), checked())
        assertShows("toast: Switch successful", "\"Restore system language\"")
    }

    @Test
    fun textPagesShowTheirTextAndGoBack() {
        AppRun.start()
        act({ HostDriver.switchTab(3) })
        for ((row, head) in listOf("Privacy Policy" to "Privacy Policy", "Service Terms" to "User Agreement")) {
            act({ HostDriver.tap(row) })
            assertShows("view.center\n        text.text \"$head\"", "\"Last updated: Sep 07, 2025\"", "\"1. Acceptance of Terms\"")
            act({ HostDriver.tap(".back") })
            assertTrue(screen(), screen().startsWith("page: pages/profile/profile"))
        }
    }

    @Test
    fun tabsKeepTheirPageAndRunHideAndShowHooks() {
        val activity = AppRun.start()
        act({ HostDriver.tap("Family") })
        val home = UniHost.topPage()!!.ins
        act({ HostDriver.switchTab(1) }, 2000)
        val forYou = UniHost.topPage()!!.ins
        assertTrue(player(activity).isPlaying)
        act({ HostDriver.switchTab(3) }, 1000)
        assertFalse(player(activity).isPlaying) // For You's hide hook paused it
        act({ HostDriver.switchTab(0) })
        assertSame(home, UniHost.topPage()!!.ins)
        assertShows("view#type-item-4.type-item.lastItem.current")
        act({ HostDriver.switchTab(1) }, 1000)
        assertSame(forYou, UniHost.topPage()!!.ins)
        assertTrue(player(activity).isPlaying) // and its show hook resumed it
    }

    @Test
    fun collectionHistoryRecordsLanguageAndUserIdSurviveARestart() {
        AppRun.start()
        val userId = localdb.userId
        act({ HostDriver.tap("Last Train Home") }, 3000)
        act({ HostDriver.tap("#btnItem") }, 1000)
        act({ HostDriver.back() }); act({ HostDriver.switchTab(3) }); act({ HostDriver.tap("Language") })
        act({ HostDriver.tap("한국어") })
        AppRun.start()
        assertEquals(userId, localdb.userId)
        assertEquals("ko", localdb.language)
        assertTrue(localdb.checkCollectIfExist(109))
        assertEquals(listOf(109), localdb.history.map { it.id.toInt() })
        assertTrue(numberEquals(localdb.getPlaybackRecord(109)!!.anthology, 1))
        assertShows("tabbar: [홈] | 추천 | 내 목록 | 프로필")
        act({ HostDriver.switchTab(2) })
        assertShows("\"Last Train Home\"")
    }

    @Test
    fun translationFillsListArgumentsAndFallsBackToEnglish() {
        default10 = createI18n()
        default10.global.locale.value = "ja"
        assertEquals("第3話", `$t`(null, "EP", _uA(3)))
        assertEquals("全12話", `$t`(null, "ToTalEpisodes", _uA(12.0)))
        default10.global.setLocaleMessage("ja", _uO("Home" to "ホーム", "Pair" to "{1} / {0}"))
        assertEquals("b / a", `$t`(null, "Pair", _uA("a", "b")))
        assertEquals("ホーム", `$t`(null, "Home"))
        assertEquals("For You", `$t`(null, "ForYou")) // ja lacks it now: English
    }

    @Test
    fun normalizeLangCodeMapsAndroidCodesToTheTenKeys() {
        val cases = mapOf(
            "zh-Hans-CN" to "zh_hans", "zh-TW" to "zh_hant", "zh-Hant-HK" to "zh_hant", "in-ID" to "in", "id" to "in",
            "pt-BR" to "pt", "es-419" to "es", "ja-JP" to "ja", "ko-KR" to "ko", "vi-VN" to "vi", "th-TH" to "th",
            "en-GB" to "en", "de-DE" to "en", null to "en"
        )
        cases.forEach { (code, key) -> assertEquals("$code", key, normalizeLangCode(code)) }
    }

    @Test
    fun localdbValuesReadBackWithTheirTypesAfterARestart() {
        AppRun.start()
        localdb.updateLanguage("vi")
        localdb.setFirstEnterAppStatus()
        localdb.setCollect(105); localdb.setCollect(109)
        localdb.setHistory(109, 3)
        localdb.setPlaybackRecord(109, 3, 42.5)
        AppRun.start()
        assertEquals("vi", localdb.language)
        assertEquals("number", UTSAndroid.`typeof`(localdb.firstEnterApp)); assertEquals(0, localdb.firstEnterApp.toInt())
        assertEquals(listOf(109, 105), localdb.getCollect(1, 10).map { it.toInt() })
        assertTrue(localdb.checkCollectIfExist(105))
        assertTrue(numberEquals(localdb.getHistory()[0].anthology, 3))
        val record = localdb.getPlaybackRecord(109)!!
        assertTrue(numberEquals(record.anthology, 3)); assertTrue(numberEquals(record.currentPlayTimeInSeconds, 42.5))
    }

    @Test
    @Config(qualifiers = "pt-rBR")
    fun restoreSystemLanguageCancelKeepsTheLanguage() {
        AppRun.start()
        act({ HostDriver.switchTab(3) }); act({ HostDriver.tap(".item") })
        act({ HostDriver.tap("Español") }, 5000)
        act({ HostDriver.tap(".noborder") })
        assertTrue(UniChrome.modal!!.content, UniChrome.modal!!.content.contains("Português"))
        act({ HostDriver.answerModal(false) })
        assertEquals(listOf("es", "es"), listOf(localdb.language, getStorageSync("language")))
        assertEquals(listOf("Español"), checked())
        assertNull(UniChrome.toast)
    }
}
