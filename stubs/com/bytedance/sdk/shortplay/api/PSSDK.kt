// Replacement for the drama SDK's entry point (com.bytedance.sdk.shortplay.api.PSSDK), written for
// this project from how its code calls it. Content comes from the catalog file (see Catalog.kt);
// results reach the listeners later on the main looper, like a network SDK's. The licence check of
// init always refuses; the content calls work without it.
package com.bytedance.sdk.shortplay.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View

object PSSDK {
    const val ERROR_LICENSE = 1001
    const val ERROR_NOT_INITIALIZED = 1002
    const val ERROR_CATALOG = 2001
    const val ERROR_UNKNOWN_ID = 2002
    const val ERROR_ARGUMENT = 2003

    class ErrorInfo(val code: Int, val msg: String) {
        override fun toString() = "ErrorInfo(code=$code, msg=$msg)"
    }

    class Config(
        val appId: String?, val vodAppId: String?, val securityKey: String?,
        val licenseAssertPath: String?, val userId: String?, val debug: Boolean
    )

    class DetailPageConfig(val startPlayIndex: Int = 1, val hideLeftTopCloseAndTitle: Boolean = false)

    class FeedListLoadResult<T>(val dataList: List<T>, val hasMore: Boolean)

    class VideoPlayInfo(val durationSeconds: Int)

    interface PSSDKInitListener {
        fun onInitFinished(success: Boolean, error: ErrorInfo?)
    }

    interface FeedListResultListener {
        fun onFail(error: ErrorInfo?)
        fun onSuccess(result: FeedListLoadResult<ShortPlay>)
    }

    interface CategoryListResultListener {
        fun onFail(error: ErrorInfo?)
        fun onSuccess(categories: List<ShortPlay.Category>)
    }

    interface ActionResultListener {
        fun onSuccess()
        fun onFail(error: ErrorInfo)
    }

    interface ShortPlayBlockResultListener {
        fun onBlockResult(unlocked: Boolean)
    }

    interface ShortPlayDetailPageCloseListener {
        fun onCloseClicked(): Boolean
    }

    interface ShortPlayDetailPageListener {
        enum class ItemType { VIDEO, AD }

        fun isNeedBlock(shortPlay: ShortPlay, index: Int): Boolean
        fun showAdIfNeed(shortPlay: ShortPlay, index: Int, listener: ShortPlayBlockResultListener)
        fun onItemSelected(position: Int, type: ItemType?, index: Int)
        fun onVideoInfoFetched(shortPlay: ShortPlay, index: Int, videoPlayInfo: VideoPlayInfo)
        fun onShortPlayPlayed(shortPlay: ShortPlay, index: Int)
        fun onVideoPlayCompleted(shortPlay: ShortPlay, index: Int)
        fun onPlayFailed(errorInfo: ErrorInfo): Boolean
        fun onEnterImmersiveMode()
        fun onExitImmersiveMode()
        fun onVideoPlayStateChanged(shortPlay: ShortPlay, index: Int, playbackState: Int)
        fun onProgressChange(shortPlay: ShortPlay?, index: Int, progress: Int, duration: Int)
        fun onObtainPlayerControlViews(): List<View>
        fun onOverScroll(direction: Int)
    }

    private val main by lazy { Handler(Looper.getMainLooper()) }
    private var initError: ErrorInfo? = null
    private var contentLanguages: List<String> = emptyList()
    private val collected = HashMap<Long, Boolean>()

    /** Checks the licence, and always refuses it: this replacement has no licence to accept. */
    fun init(context: Context, config: Config, listener: PSSDKInitListener) {
        val reason = if (config.licenseAssertPath.isNullOrBlank()) "no licence file was given"
        else "the licence '${config.licenseAssertPath}' is not accepted"
        val error = ErrorInfo(ERROR_LICENSE, "licence check refused: $reason (this replacement of the drama SDK " +
            "accepts no licence; content calls still work)")
        initError = error
        main.post { listener.onInitFinished(false, error) }
    }

    /** Reports the outcome of init again (always a refusal). */
    fun checkInitResult(listener: PSSDKInitListener) {
        val error = initError ?: ErrorInfo(ERROR_NOT_INITIALIZED, "init has not been called")
        main.post { listener.onInitFinished(false, error) }
    }

    /** Feeds list only dramas in these languages; an empty list means all. */
    fun setContentLanguages(languages: List<String>) {
        contentLanguages = languages.map { Catalog.normalizeLanguage(it) }
    }

    fun getContentLanguages(): List<String> = contentLanguages

    fun requestCategoryList(language: String, listener: CategoryListResultListener) {
        main.post {
            val list = try {
                val lang = Catalog.normalizeLanguage(language)
                Catalog.load().categories.map { ShortPlay.Category(it.id, it.name(lang)) }
            } catch (e: CatalogException) {
                listener.onFail(ErrorInfo(e.code, e.message ?: ""))
                return@post
            }
            listener.onSuccess(list)
        }
    }

    /** Newest first (highest release order). */
    fun requestNewList(index: Int, count: Int, listener: FeedListResultListener) =
        feed(index, count, listener) { c -> c.dramas.filter(::shown).sortedByDescending { it.release } }

    /** Hottest first. */
    fun requestHotList(index: Int, count: Int, listener: FeedListResultListener) =
        feed(index, count, listener) { c -> c.dramas.filter(::shown).sortedByDescending { it.hotness } }

    /** A collection's dramas in catalog order; an id no drama lists fails. */
    fun requestCollectionList(collectionId: Long, index: Int, count: Int, listener: FeedListResultListener) =
        feed(index, count, listener) { c ->
            if (c.dramas.none { collectionId in it.collectionIds })
                throw CatalogException(ERROR_UNKNOWN_ID, "unknown collection $collectionId")
            c.dramas.filter { shown(it) && collectionId in it.collectionIds }
        }

    /**
     * Dramas in any of the categories (none given: all) and among the ids (none given: all).
     * An unknown category fails; unknown ids are left out. With ids the language filter is off and
     * the order is that of the ids; else catalog order.
     */
    fun requestListByType(categoryIds: List<Long>, ids: List<Long>, index: Int, count: Int, listener: FeedListResultListener) =
        feed(index, count, listener) { c ->
            categoryIds.firstOrNull { c.category(it) == null }?.let {
                throw CatalogException(ERROR_UNKNOWN_ID, "unknown category $it")
            }
            val inCats = c.dramas.filter { d -> categoryIds.isEmpty() || d.categoryIds.any { it in categoryIds } }
            if (ids.isEmpty()) inCats.filter(::shown)
            else ids.distinct().mapNotNull { id -> inCats.firstOrNull { it.id == id } }
        }

    fun setCollected(id: Long, isCollected: Boolean, listener: ActionResultListener) {
        main.post {
            try {
                if (Catalog.load().dramas.none { it.id == id }) throw CatalogException(ERROR_UNKNOWN_ID, "unknown drama $id")
            } catch (e: CatalogException) {
                listener.onFail(ErrorInfo(e.code, e.message ?: ""))
                return@post
            }
            collected[id] = isCollected
            listener.onSuccess()
        }
    }

    /** The player page for one drama; it starts at config.startPlayIndex (1-based) once placed. */
    fun createDetailFragment(
        shortPlay: ShortPlay, config: DetailPageConfig, listener: ShortPlayDetailPageListener?,
        closeListener: ShortPlayDetailPageCloseListener?
    ): ShortPlayFragment {
        val fragment = ShortPlayFragment()
        fragment.bind(shortPlay, config, listener, closeListener)
        return fragment
    }

    private fun shown(d: CatalogDrama) = contentLanguages.isEmpty() || d.language in contentLanguages

    private fun feed(index: Int, count: Int, listener: FeedListResultListener, select: (Catalog) -> List<CatalogDrama>) {
        main.post {
            val result = try {
                if (index < 1 || count < 1)
                    throw CatalogException(ERROR_ARGUMENT, "pages count from 1 and need a size (index=$index, count=$count)")
                val c = Catalog.load()
                val all = select(c)
                val from = (index - 1) * count
                FeedListLoadResult(all.drop(from).take(count).map { toShortPlay(c, it) }, all.size > from + count)
            } catch (e: CatalogException) {
                listener.onFail(ErrorInfo(e.code, e.message ?: ""))
                return@post
            }
            listener.onSuccess(result)
        }
    }

    private fun toShortPlay(c: Catalog, d: CatalogDrama): ShortPlay {
        val lang = contentLanguages.firstOrNull() ?: d.language
        return ShortPlay(
            d.id, d.title, d.desc, d.coverImage, d.total,
            d.categoryIds.mapNotNull { id -> c.category(id)?.let { ShortPlay.Category(id, it.name(lang)) } },
            d.tags.map { ShortPlay.Tag(it) }, collected[d.id] ?: d.collected, d.language, d.episodeSeconds
        )
    }
}
