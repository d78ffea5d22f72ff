/*
 * Shows one swiper tab that displays a cover image until a short-play player is built, then lays
 * the native player view over it. Building is lazy. An immediate watcher on swiperCurrent calls
 * createVideoCom the first time swiperCurrent equals tabsIndex. That call asks the parent for a
 * list through the getKtList event, plays its first item and passes the resulting fragment to the
 * child pssdk-player through generateEl. From then on the watcher and the page show and hide hooks
 * start or pause that fragment depending on whether this tab is current, while player callbacks
 * save history and progress through localdb and re-emit events upward.
 */
package uni.UNI250769B

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.framework.CSS_VAR_STATUS_BAR_HEIGHT
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.xbPssdk.PlayVideoResult
import uts.sdk.modules.xbPssdk.pausePlay
import uts.sdk.modules.xbPssdk.playVideo
import uts.sdk.modules.xbPssdk.setCurrentPlayTimeSeconds
import uts.sdk.modules.xbPssdk.startPlay

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenPagesPlayletInfoComponentsPlayer : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Read only for coverImage, which feeds the placeholder image, and id, which feeds
     * nativeViewId in the render function.
     */
    open var data: UTSJSONObject by `$props`
    open var tabsIndex: Number by `$props`
    open var swiperCurrent: Number by `$props`
    /**
     * Sent to playVideo as startPlayIndex, the episode the player opens on.
     */
    open var episodes: Number by `$props`
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesPlayletInfoComponentsPlayer) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesPlayletInfoComponentsPlayer
            val _cache = __ins.renderCache
            fun emit(event: String, vararg do_not_transform_spread: Any?) {
                __ins.emit(event, *do_not_transform_spread)
            }
            val instance = getCurrentInstance()!!.proxy!!
            // Set right after createVideoCom is called rather than after it finishes, so a later
            // matching swiperCurrent cannot start a second build while the first is still pending.
            val ifInit = ref(false)
            // Becomes true only once generateEl has been called, and it gates every startPlay and
            // pausePlay call. Before that, playVideoRespData still holds its initial result, and
            // its detailFragment is cast to ShortPlayFragment.
            val ifNavConInit = ref(false)
            val ifPlaying = ref(false)
            val pssdkPlayerRef = ref<VueComponent?>(null)
            // Overwritten with the awaited playVideo result; the callbacks, watcher and page hooks
            // all read its detailFragment.
            var playVideoRespData: PlayVideoResult = PlayVideoResult(false)
            // Nothing plays until the parent's getKtList listener invokes the callback passed with
            // the event and hands over the list.
            val createVideoCom = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    val childComponent = instance.`$refs`["pssdkPlayerRef"] as VueComponent
                    // the parent hands back the episode list; the first entry is played
                    emit("getKtList", fun(ktList: UTSArray<UTSJSONObject>): UTSPromise<Unit> {
                        return wrapUTSPromise(suspend {
                            // Casts the list to ShortPlay items and plays index 0, so an empty
                            // list throws here before generateEl or ifNavConInit are reached.
                            playVideoRespData = await(playVideo((ktList.toKotlinList() as List<ShortPlay>)[0], object : UTSJSONObject() {
                                var startPlayIndex = __props.episodes
                                var hideLeftTopCloseAndTitle = false
                                // Closing the player pops one page off the navigation stack.
                                var closeHandler = fun() {
                                    navigateBack(null)
                                }
                                var onVideoPlayCompleted = fun() {
                                    // Pauses the fragment when an episode finishes, before the
                                    // parent is notified.
                                    pausePlay(playVideoRespData.detailFragment as ShortPlayFragment)
                                    emit("videoPlayCompleted")
                                }
                                var onEnterImmersiveMode = fun() {
                                    emit("enterImmersiveMode")
                                }
                                var onExitImmersiveMode = fun() {
                                    emit("exitImmersiveMode")
                                }
                                // Records history, then resumes from a saved position only when
                                // the stored record is for this same episode. For example, a
                                // record with anthology 3 at 42 s makes episode 3 seek to 42 s,
                                // while episode 4 starts from the beginning.
                                var onShortPlayPlayed = fun(shortPlay: ShortPlay, episode: Int) {
                                    localdb.setHistory(shortPlay.id, episode)
                                    val item = localdb.getPlaybackRecord(shortPlay.id)
                                    if (item != null) {
                                        if (numberEquals(item.anthology, episode)) {
                                            setCurrentPlayTimeSeconds(playVideoRespData.detailFragment as ShortPlayFragment, item.currentPlayTimeInSeconds)
                                        }
                                    }
                                    emit("shortPlayPlayed")
                                }
                                // Overwrites the stored position for this id and episode on every
                                // progress tick, which gives onShortPlayPlayed its resume point.
                                var onProgressChange = fun(shortPlay: ShortPlay, episode: Int, currentPlayTime: Int, totalTime: Int) {
                                    localdb.setPlaybackRecord(shortPlay.id, episode, currentPlayTime)
                                    emit("progressChange")
                                }
                            }))
                            // Hands the fragment to the child view so it can be attached; the suc
                            // callback only forwards registerFragmentLifecycleCallbacks to the
                            // parent.
                            childComponent.`$callMethod`("generateEl", object : UTSJSONObject() {
                                var fragment = playVideoRespData.detailFragment
                                var suc = fun() {
                                    emit("registerFragmentLifecycleCallbacks")
                                }
                            })
                            // Set as soon as generateEl has been called, without waiting for suc.
                            // This removes the cover image and enables start and pause.
                            ifNavConInit.value = true
                        })
                    })
                })
            }
            val onInit = fun() {}
            // Because the watcher is immediate, it also runs once during setup. With tabsIndex 2:
            // a value of 0 does nothing, 2 builds the player, a later 1 pauses it, and a return to
            // 2 resumes it.
            watch(fun(): Any {
                return __props.swiperCurrent as Any
            }, fun(value: Any) {
                if (!ifInit.value && numberEquals(value, __props.tabsIndex)) {
                    createVideoCom()
                    ifInit.value = true
                }
                if (ifNavConInit.value && !numberEquals(value, __props.tabsIndex)) {
                    pausePlay(playVideoRespData.detailFragment as ShortPlayFragment)
                }
                if (ifNavConInit.value && numberEquals(value, __props.tabsIndex)) {
                    startPlay(playVideoRespData.detailFragment as ShortPlayFragment)
                }
            }, WatchOptions(immediate = true))
            // Resumes only the current tab's ready player when the page comes back into view;
            // other tabs stay paused.
            onPageShow(fun() {
                if (numberEquals(__props.swiperCurrent, __props.tabsIndex) && ifNavConInit.value) {
                    startPlay(playVideoRespData.detailFragment as ShortPlayFragment)
                }
            })
            // Pauses only when this tab is current and ready, which mirrors onPageShow.
            onPageHide(fun() {
                if (numberEquals(__props.swiperCurrent, __props.tabsIndex) && ifNavConInit.value) {
                    pausePlay(playVideoRespData.detailFragment as ShortPlayFragment)
                }
            })
            return fun(): Any? {
                val _component_xb_image_x = resolveEasyComponent("xb-image-x", GenUniModulesXbImageXComponentsXbImageXXbImageXClass)
                val _component_pssdk_player = resolveEasyComponent("pssdk-player", GenUniModulesXbPssdkComponentsPssdkPlayerPssdkPlayerClass)
                // nativeViewId concatenates data.id with tabsIndex in base 10 and parses the
                // result, so id "15" with tabsIndex 3 gives 153. A non-numeric id, or a result too
                // large for Int, makes toInt throw.
                return _cE("view", _uM("class" to "player"), _uA(
                    if (isTrue(!unref(ifNavConInit))) {
                        _cE("view", _uM("key" to 0, "class" to "image"), _uA(
                            _cV(_component_xb_image_x, _uM("src" to _ctx.data["coverImage"], "mode" to "aspectFill", "lazy-load" to true), null, 8, _uA("src"))
                        ))
                    } else {
                        _cC("v-if", true)
                    },
                    _cE("view", _uM("class" to "video"), _uA(
                        _cV(_component_pssdk_player, _uM("ref_key" to "pssdkPlayerRef", "ref" to pssdkPlayerRef, "nativeViewId" to (_ctx.data["id"].toString() + _ctx.tabsIndex.toString(10)).toInt(), "onInit" to onInit), null, 8, _uA("nativeViewId"))
                    ))
                ))
            }
        }
        /**
         * Normalized once on first access, then reused.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The video layer is absolutely positioned below the status-bar offset at zIndex
                // 9999, so it covers the image layer. The image fills the player with flex 1.
                return _uM("player" to _pS(_uM("width" to "100%", "height" to "100%", "position" to "relative", "flex" to 1, "paddingTop" to CSS_VAR_STATUS_BAR_HEIGHT)), "image" to _uM(".player " to _uM("flex" to 1, "width" to "100%", "height" to "100%")), "video" to _uM(".player " to _uM("position" to "absolute", "left" to 0, "right" to 0, "top" to CSS_VAR_STATUS_BAR_HEIGHT, "bottom" to 0, "zIndex" to 9999, "justifyContent" to "center", "alignItems" to "center")), "rightBottomButs" to _uM(".player " to _uM("position" to "absolute", "right" to 0, "bottom" to 0, "zIndex" to 99999)))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * The declared events match the names this setup passes to emit.
         */
        var emits: Map<String, Any?> = _uM("getKtList" to null, "videoPlayCompleted" to null, "enterImmersiveMode" to null, "exitImmersiveMode" to null, "registerFragmentLifecycleCallbacks" to null, "shortPlayPlayed" to null, "progressChange" to null)
        /**
         * All four props are required; swiperCurrent and tabsIndex are compared with numberEquals
         * to decide whether this tab is active.
         */
        var props = _nP(_uM("data" to _uM("type" to "UTSJSONObject", "required" to true), "tabsIndex" to _uM("type" to "Number", "required" to true), "swiperCurrent" to _uM("type" to "Number", "required" to true), "episodes" to _uM("type" to "Number", "required" to true)))
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
