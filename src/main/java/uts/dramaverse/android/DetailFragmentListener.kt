/*
 * Adapts the SDK's detail-page listener to optional Kotlin lambdas given to the constructor.
 * Episode played, progress, completion and entering or leaving immersive mode are forwarded to
 * their handlers. Most other callbacks only log or do nothing. The class holds no state beyond the
 * five handlers, so callbacks may arrive in any order the SDK chooses.
 */
package uts.dramaverse.android

import android.util.Log
import android.view.View
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay

/**
 * Each handler is nullable, and ?.invoke skips a null one, so callers pass only the handlers they
 * need.
 */
class DetailFragmentListener(
    private val shortPlayPlayedHandler: ((shortPlay: ShortPlay, index: Int) -> Unit)?,
    private val progressChangeHandler: ((shortPlay: ShortPlay?, index: Int, progress: Int, duration: Int) -> Unit)?,
    private val videoPlayCompletedHandler: (() -> Unit)?,
    private val enterImmersiveModeHandler: (() -> Unit)?,
    private val exitImmersiveModeHandler: (() -> Unit)?
) : PSSDK.ShortPlayDetailPageListener {
    override fun isNeedBlock(shortPlay: ShortPlay, index: Int): Boolean {
        Log.d("playVideo", "isNeedBlock() called with: shortPlay = ["+shortPlay+"], index = ["+index+"]")
        // Returns false for every episode, so this listener never marks an index as blocked.
        return false
    }

    /**
     * 当短剧试看完成时, 显示激励广告对应的Fragment页面
     * @property showAdIfNeed
     */
    override fun showAdIfNeed(
        shortPlay: ShortPlay,
        index: Int,
        listener: PSSDK.ShortPlayBlockResultListener
    ) {
        // Only logs the arguments.
        Log.d("playVideo", "showAdIfNeed() called with: shortPlay = ["+shortPlay+"], index = ["+index+"], listener = ["+listener+"]")
    }

    /**
     * 当短剧播放的剧集发生变化时回调（包含自动播放下一集）
     * @property onItemSelected
     */
    override fun onItemSelected(position: Int, type: PSSDK.ShortPlayDetailPageListener.ItemType?, index: Int) {
    }

    /**
     * 获取视频信息完成时回调
     * @property onVideoInfoFetched
     */
    override fun onVideoInfoFetched(shortPlay: ShortPlay, index: Int, videoPlayInfo: PSSDK.VideoPlayInfo) {
    }

    /**
     * 短剧播放到不同剧集时回调
     * @property onShortPlayPlayed
     */
    override fun onShortPlayPlayed(shortPlay: ShortPlay, index: Int) {
        // The handler runs before the log line, so an exception thrown by the handler also skips
        // the log.
        shortPlayPlayedHandler?.invoke(shortPlay, index)
        Log.d("playVideo", "onShortPlayPlayed() called with: shortPlay = ["+shortPlay+"], index = ["+index+"]")
    }

    /**
     * 短剧有播放的过程中，播放器停止播放短剧时回调
     * @property onVideoPlayCompleted
     */
    override fun onVideoPlayCompleted(shortPlay: ShortPlay, index: Int) {
        // The shortPlay and index are dropped, so the handler cannot tell which episode stopped.
        videoPlayCompletedHandler?.invoke()
    }

    /**
     * 当视频播放出错时，预留给宿主的拦截回调，供需要自定义播放错误提示的宿主使用
     * @property onPlayFailed
     */
    override fun onPlayFailed(errorInfo: PSSDK.ErrorInfo): Boolean {
        // The result is true only when code equals 10011; any other code, for example 10012, gives
        // false.
        Log.d("playVideo", "onPlayFailed() called with: errorInfo = ["+errorInfo+"]")
        //拦截错误码为 10011的错误，交给宿主自行处理，其他交给短剧 SDK 处理
        return (errorInfo.code == 10011)
    }

    /**
     * 进入沉浸模式回调
     * @property onEnterImmersiveMode
     */
    override fun onEnterImmersiveMode() {
        Log.d("playVideo", "onEnterImmersiveMode() called")
        // The handler runs after the log line.
        enterImmersiveModeHandler?.invoke()
    }

    /**
     * 退出沉浸模式回调
     * @property onExitImmersiveMode
     */
    override fun onExitImmersiveMode() {
        Log.d("playVideo", "onExitImmersiveMode() called")
        // Mirrors the enter callback: log first, then the optional handler.
        exitImmersiveModeHandler?.invoke()
    }

    /**
     * 播放状态变化时回调
     * @property onVideoPlayStateChanged
     */
    override fun onVideoPlayStateChanged(shortPlay: ShortPlay, index: Int, playbackState: Int) {
    }

    /**
     * 播放过程中进度变更时回调
     * @property onProgressChange
     */
    override fun onProgressChange(shortPlay: ShortPlay?, index: Int, progress: Int, duration: Int) {
        // shortPlay may be null here and is passed on unchanged, along with progress and duration
        // as the SDK reports them.
        progressChangeHandler?.invoke(shortPlay, index, progress, duration)
    }

    /**
     * 短剧视频控制视图自定义并支持传入到短剧 SDK
     * @property onObtainPlayerControlViews
     */
    override fun onObtainPlayerControlViews(): List<View> {
        // An empty list means the host supplies no custom control views.
        return emptyList()
    }
    /**
     * 当滚动到第一集或者最后一集继续滑到边界时，通知给宿主
     * @property onOverScroll
     */
    override fun onOverScroll(direction: Int) {
    }

}
