// Replacement for the drama SDK's player page (com.bytedance.sdk.shortplay.api.ShortPlayFragment),
// written for this project: a plain player stand-in with no video. Once placed and resumed it
// plays its episode on a clock (one tick a second on the main looper) and reports to the detail
// page listener: onShortPlayPlayed at the start, onProgressChange each second, onVideoPlayCompleted
// at the end. The user side drives it through clickClose() and setImmersive(on).
package com.bytedance.sdk.shortplay.api

import android.app.Fragment
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class ShortPlayFragment : Fragment() {
    companion object {
        const val STATE_PLAYING = 1
        const val STATE_PAUSED = 2
        const val STATE_COMPLETED = 3
    }

    var shortPlay: ShortPlay? = null
        private set
    private var listener: PSSDK.ShortPlayDetailPageListener? = null
    private var closeListener: PSSDK.ShortPlayDetailPageCloseListener? = null

    /** Episode being played, counted from 1. */
    var currentIndex: Int = 1
        private set
    var positionSeconds: Int = 0
        private set
    val durationSeconds: Int get() = shortPlay?.episodeSeconds ?: 0
    var isPlaying: Boolean = false
        private set
    var isCompleted: Boolean = false
        private set
    var isImmersive: Boolean = false
        private set
    /** True when the top-left close button and title are hidden (clickClose then does nothing). */
    var hideCloseAndTitle: Boolean = false
        private set
    /** True once the episode start was reported (the fragment was placed and resumed). */
    var hasStarted: Boolean = false
        private set

    private var wantPlay = true
    private var resumedNow = false
    private var label: TextView? = null
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private val tick = object : Runnable {
        override fun run() {
            val sp = shortPlay ?: return
            if (!isPlaying) return
            positionSeconds = minOf(positionSeconds + 1, durationSeconds)
            listener?.onProgressChange(sp, currentIndex, positionSeconds, durationSeconds)
            handler.removeCallbacks(this)
            if (positionSeconds >= durationSeconds && !isCompleted) {
                isPlaying = false
                isCompleted = true
                showState()
                listener?.onVideoPlayStateChanged(sp, currentIndex, STATE_COMPLETED)
                listener?.onVideoPlayCompleted(sp, currentIndex)
            } else if (isPlaying) handler.postDelayed(this, 1000)
            showState()
        }
    }

    internal fun bind(
        shortPlay: ShortPlay, config: PSSDK.DetailPageConfig, listener: PSSDK.ShortPlayDetailPageListener?,
        closeListener: PSSDK.ShortPlayDetailPageCloseListener?
    ) {
        this.shortPlay = shortPlay
        this.listener = listener
        this.closeListener = closeListener
        this.hideCloseAndTitle = config.hideLeftTopCloseAndTitle
        this.currentIndex = config.startPlayIndex.coerceIn(1, maxOf(1, shortPlay.total))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = TextView(activity)
        view.setBackgroundColor(Color.BLACK)
        view.setTextColor(Color.WHITE)
        view.gravity = Gravity.CENTER
        label = view
        showState()
        return view
    }

    override fun onResume() {
        super.onResume()
        resumedNow = true
        if (!hasStarted) handler.post(begin) else update()
    }

    // The episode "loads" for one main-looper turn after the fragment is resumed, then starts.
    private val begin = Runnable {
        val sp = shortPlay
        if (!hasStarted && resumedNow && sp != null) {
            hasStarted = true
            listener?.onVideoInfoFetched(sp, currentIndex, PSSDK.VideoPlayInfo(durationSeconds))
            listener?.onShortPlayPlayed(sp, currentIndex)
            update()
        }
    }

    override fun onPause() {
        resumedNow = false
        handler.removeCallbacks(begin)
        update()
        super.onPause()
    }

    override fun onDestroy() {
        resumedNow = false
        update()
        super.onDestroy()
    }

    /** Resumes playback; after the end of the episode it plays it again from the start. */
    fun startPlay() {
        wantPlay = true
        if (isCompleted) {
            isCompleted = false
            positionSeconds = 0
        }
        update()
    }

    fun pausePlay() {
        wantPlay = false
        update()
    }

    /** Seeks within the episode (clamped to 0..durationSeconds). */
    fun setCurrentPlayTimeSeconds(seconds: Int) {
        positionSeconds = seconds.coerceIn(0, durationSeconds)
        if (isCompleted && positionSeconds < durationSeconds) isCompleted = false
        update()
        showState()
    }

    /** The user taps the top-left close button; false when it is hidden or nobody handles it. */
    fun clickClose(): Boolean {
        if (hideCloseAndTitle) return false
        return closeListener?.onCloseClicked() ?: false
    }

    /** The user enters (true) or leaves (false) immersive mode. */
    fun setImmersive(on: Boolean) {
        if (on == isImmersive) return
        isImmersive = on
        if (on) listener?.onEnterImmersiveMode() else listener?.onExitImmersiveMode()
    }

    private fun update() {
        val sp = shortPlay ?: return
        val run = wantPlay && resumedNow && hasStarted && !isCompleted
        if (run && !isPlaying) {
            isPlaying = true
            handler.postDelayed(tick, 1000)
            listener?.onVideoPlayStateChanged(sp, currentIndex, STATE_PLAYING)
        } else if (!run && isPlaying) {
            isPlaying = false
            handler.removeCallbacks(tick)
            listener?.onVideoPlayStateChanged(sp, currentIndex, STATE_PAUSED)
        }
        showState()
    }

    private fun showState() {
        val sp = shortPlay ?: return
        label?.text = (if (hideCloseAndTitle) "" else "${sp.title}\n") +
            "EP $currentIndex/${sp.total}  ${positionSeconds}s/${durationSeconds}s" + if (isPlaying) "" else "  (paused)"
    }
}
