/*
 * Adapts calls from the xbPssdk module into PSSDK calls. Each method builds the SDK's arguments
 * from plain values or option maps and wraps the caller's callback in a listener object, so
 * results arrive later through that callback. List requests report JSON text, the original
 * ShortPlay list and an error; status calls report only success and error. playVideo returns a
 * ShortPlayFragment, which generateEl places in an activity and the pause, start and seek methods
 * then control.
 */
package uts.dramaverse.android

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.util.Log
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import io.dcloud.uts.UTSArray
import org.json.JSONArray
import org.json.JSONObject

/**
 * The native side of the xbPssdk module: turns the module's calls into drama SDK calls and the
 * SDK's listener results into the callbacks the module passes in.
 */
object DramaverseNative {
    fun initSDK(context: Context, options: Map<String, Any?>, callback: (success: Boolean, error: PSSDK.ErrorInfo?) -> Unit) {
        // Options are read by key and cast, so a missing key becomes null and debug falls back to
        // false; a value of another type, such as a string for "debug", throws ClassCastException
        // before init runs.
        val config = PSSDK.Config(
            options["appId"] as String?,
            options["vodAppId"] as String?,
            options["securityKey"] as String?,
            options["licenseAssertPath"] as String?,
            options["userId"] as String?,
            options["debug"] as Boolean? ?: false
        )
        PSSDK.init(context, config, InitSdkListener(callback))
    }

    fun checkResult(callback: (success: Boolean, error: PSSDK.ErrorInfo?) -> Unit) {
        // It uses the same listener type as initSDK, so both report through the same callback
        // shape.
        PSSDK.checkInitResult(InitSdkListener(callback))
    }

    fun setContentLanguages(languages: UTSArray<String>) {
        // ArrayList(languages) copies the UTSArray into a plain Java list before it is passed to
        // the SDK.
        PSSDK.setContentLanguages(ArrayList(languages))
    }

    /**
     * Categories as a JSON text of [{id, name}]; the drama list argument of the callback stays
     * empty here.
     */
    fun getCategoryList(
        language: String,
        callback: (success: Boolean, dataList: String, dataListOriginal: List<ShortPlay>, error: PSSDK.ErrorInfo?) -> Unit
    ) {
        PSSDK.requestCategoryList(language, object : PSSDK.CategoryListResultListener {
            override fun onFail(error: PSSDK.ErrorInfo?) {
                // On failure dataList is still valid JSON ("[]"), so callers can parse it on
                // either path.
                callback(false, "[]", arrayListOf(), error)
            }

            override fun onSuccess(categories: List<ShortPlay.Category>) {
                val array = JSONArray()
                for (category in categories) {
                    // A category with id 3 and name "Drama" becomes {"id":3,"name":"Drama"}.
                    array.put(JSONObject().put("id", category.id).put("name", category.name))
                }
                callback(true, array.toString(), arrayListOf(), null)
            }
        })
    }

    fun getNewList(
        index: Int, count: Int,
        callback: (success: Boolean, dataList: String, dataListOriginal: List<ShortPlay>, error: PSSDK.ErrorInfo?) -> Unit
    ) {
        // index and count are passed through unchanged, so the SDK defines what paging means.
        PSSDK.requestNewList(index, count, NewListFeedListener(callback))
    }

    fun getHotList(
        index: Int, count: Int,
        callback: (success: Boolean, dataList: String, dataListOriginal: List<ShortPlay>, error: PSSDK.ErrorInfo?) -> Unit
    ) {
        PSSDK.requestHotList(index, count, HotListFeedListener(callback))
    }

    // A collection's dramas come back in the same shape as the hot list.
    fun getCollectList(
        tagId: Long, index: Int, count: Int,
        callback: (success: Boolean, dataList: String, dataListOriginal: List<ShortPlay>, error: PSSDK.ErrorInfo?) -> Unit
    ) {
        PSSDK.requestCollectionList(tagId, index, count, HotListFeedListener(callback))
    }

    fun getListByType(
        categoryIds: List<Long>, shortPlayIds: List<Long>, index: Int, count: Int,
        callback: (success: Boolean, dataList: String, dataListOriginal: List<ShortPlay>, error: PSSDK.ErrorInfo?) -> Unit
    ) {
        PSSDK.requestListByType(categoryIds, shortPlayIds, index, count, ListByTypeFeedListener(callback))
    }

    /**
     * Creates the player page. The options carry startPlayIndex, hideLeftTopCloseAndTitle and the
     * optional handlers closeHandler, onShortPlayPlayed, onProgressChange, onVideoPlayCompleted,
     * onEnterImmersiveMode and onExitImmersiveMode.
     */
    @Suppress("UNCHECKED_CAST")
    fun playVideo(
        shortPlay: ShortPlay, options: Map<String, Any?>,
        callback: (success: Boolean, detailFragment: ShortPlayFragment?, error: PSSDK.ErrorInfo?) -> Unit
    ) {
        // The casts are unchecked: a handler of the wrong arity throws here, while wrong parameter
        // types fail only when the handler is called.
        val progress = options["onProgressChange"] as ((ShortPlay, Int, Int, Int) -> Unit)?
        val listener = DetailFragmentListener(
            options["onShortPlayPlayed"] as ((ShortPlay, Int) -> Unit)?,
            if (progress == null) null else { play: ShortPlay?, index: Int, current: Int, duration: Int ->
                if (play != null) progress(play, index, current, duration)
            },
            options["onVideoPlayCompleted"] as (() -> Unit)?,
            options["onEnterImmersiveMode"] as (() -> Unit)?,
            options["onExitImmersiveMode"] as (() -> Unit)?
        )
        val config = PSSDK.DetailPageConfig(
            (options["startPlayIndex"] as Number?)?.toInt() ?: 1,
            options["hideLeftTopCloseAndTitle"] as Boolean? ?: true
        )
        val closeListener = PlayVideoCloseListener(options["closeHandler"] as (() -> Unit)?)
        try {
            // If creating the fragment throws, the error goes to the callback with code -1 and the
            // exception's message, or its toString when there is no message, instead of
            // propagating.
            val fragment = PSSDK.createDetailFragment(shortPlay, config, listener, closeListener)
            callback(true, fragment, null)
        } catch (e: Exception) {
            Log.e("playVideo", "createDetailFragment failed", e)
            callback(false, null, PSSDK.ErrorInfo(-1, e.message ?: e.toString()))
        }
    }

    fun pausePlay(detailFragment: ShortPlayFragment) {
        detailFragment.pausePlay()
    }

    fun startPlay(detailFragment: ShortPlayFragment) {
        detailFragment.startPlay()
    }

    fun setCurrentPlayTimeSeconds(detailFragment: ShortPlayFragment, seconds: Int) {
        detailFragment.setCurrentPlayTimeSeconds(seconds)
    }

    fun setCollected(id: Number, status: Boolean, callback: (success: Boolean, error: PSSDK.ErrorInfo?) -> Unit) {
        // The id can be any Number and is truncated by toLong, so 12.9 becomes 12.
        PSSDK.setCollected(id.toLong(), status, SetCollectedListener(callback))
    }

    /**
     * Puts the fragment into the view with the given id and calls back once it is placed. When the
     * activity has no such view the fragment is still added (without a view), so playback runs.
     */
    fun generateEl(activity: Activity, fragment: Any, containerId: Int, callback: () -> Unit) {
        // This is the platform android.app FragmentManager, so the cast below throws for anything
        // that is not an android.app.Fragment.
        val manager = activity.fragmentManager
        val transaction = manager.beginTransaction()
        if (activity.findViewById<android.view.View>(containerId) != null) {
            transaction.add(containerId, fragment as Fragment)
        } else {
            Log.w("generateEl", "no view with id " + containerId + " in the activity, fragment added without a view")
            // For container id 5 the tag is "shortplay-5".
            transaction.add(fragment as Fragment, "shortplay-" + containerId)
        }
        // The commit also goes through after the activity state is saved, and
        // executePendingTransactions runs it at once, so the fragment is attached before
        // callback() fires.
        transaction.commitAllowingStateLoss()
        manager.executePendingTransactions()
        callback()
    }

    /**
     * Each ShortPlay becomes an object with id, title, desc, coverImage, total, categories (id and
     * name), tags (name only) and isCollected; an empty list gives [].
     */
    fun toJson(list: List<ShortPlay>): JSONArray {
        val array = JSONArray()
        for (play in list) {
            val categories = JSONArray()
            for (category in play.categories) {
                categories.put(JSONObject().put("id", category.id).put("name", category.name))
            }
            val tags = JSONArray()
            for (tag in play.tags) {
                tags.put(JSONObject().put("name", tag.name))
            }
            array.put(
                JSONObject()
                    .put("id", play.id)
                    .put("title", play.title)
                    .put("desc", play.desc)
                    .put("coverImage", play.coverImage)
                    .put("total", play.total)
                    .put("categories", categories)
                    .put("tags", tags)
                    .put("isCollected", play.isCollected)
            )
        }
        return array
    }
}
