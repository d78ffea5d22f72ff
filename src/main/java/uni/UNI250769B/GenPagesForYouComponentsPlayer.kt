/*
 * Shows one short-drama slide of a swiper: a cover image with a loading animation until a native
 * player fragment is ready, with the native player view under it. The fragment is made once,
 * lazily. When swiperCurrent first equals tabsIndex, the watcher schedules createVideoCom. That
 * function emits getKtList, plays the list item at tabsIndex with playVideo, and hands the
 * returned detailFragment to the pssdk-player child through generateEl. After that, the watcher
 * and the page show/hide hooks start or pause that fragment, depending on whether this slide is
 * the current one. Playback position and collect state are written back into the shared data prop.
 */
package uni.UNI250769B

import com.bytedance.sdk.shortplay.api.ShortPlay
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
import io.dcloud.uniapp.vue.nextTick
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
import uts.sdk.modules.uniAnimationView.AnimationViewComponent
import uts.sdk.modules.xbPssdk.PlayVideoResult
import uts.sdk.modules.xbPssdk.pausePlay
import uts.sdk.modules.xbPssdk.playVideo
import uts.sdk.modules.xbPssdk.setCurrentPlayTimeSeconds
import uts.sdk.modules.xbPssdk.startPlay

open class GenPagesForYouComponentsPlayer : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}

    /**
     * Mutable JSON object owned by the parent; this component writes currentTimeInSeconds and
     * isCollected into it, so the parent sees those changes.
     */
    open var data: UTSJSONObject by `$props`
    /**
     * Position of this slide; used both as the index into the getKtList list and to compare with
     * swiperCurrent.
     */
    open var tabsIndex: Number by `$props`
    open var swiperCurrent: Number by `$props`

    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesForYouComponentsPlayer) -> Any? = fun(__props: GenPagesForYouComponentsPlayer): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesForYouComponentsPlayer
            val _cache = __ins.renderCache
            val instance = getCurrentInstance()!!.proxy!!
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            val props = __props
            // Set synchronously, before createVideoCom runs on the next tick, so a second watcher
            // call cannot schedule a second creation.
            val ifInit = ref(false)
            // Becomes true only after generateEl is called; every pause/start call is gated on it
            // because detailFragment only comes from the awaited playVideo call, and it also
            // removes the cover overlay.
            val ifNavConInit = ref(false)
            val forYouPssdkPlayerRef = ref<VueComponent?>(null)
            // Declared var so the callbacks below read the value assigned after playVideo
            // resolves, not this initial one.
            var playVideoRespData = PlayVideoResult(false)
            // Nothing past the emit happens unless a getKtList listener calls the passed function
            // with the list; all later steps run inside that callback.
            val createVideoCom = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    // Read after nextTick, so the pssdk-player child rendered below is already
                    // mounted and registered in refs.
                    val childComponent = instance.`$refs`["forYouPssdkPlayerRef"] as VueComponent
                    emit("getKtList", fun(ktlist: UTSArray<UTSJSONObject>): UTSPromise<Unit> {
                        return wrapUTSPromise(suspend {
                            // The JSON array is converted and indexed by this slide's position,
                            // e.g. tabsIndex 2 plays the third ShortPlay.
                            val list = ktlist.toKotlinList() as List<ShortPlay>
                            playVideoRespData = await(playVideo(list[props.tabsIndex as Int], object : UTSJSONObject() {
                                // If the user swiped away while loading (swiperCurrent 3,
                                // tabsIndex 2), playback is paused at once; a saved position is
                                // then restored so returning resumes where it stopped.
                                var onShortPlayPlayed = fun(shortPlay: ShortPlay, playState: Int) {
                                    if (!numberEquals(props.swiperCurrent, props.tabsIndex)) {
                                        pausePlay(playVideoRespData.detailFragment!!)
                                    }
                                    if (props.data["currentTimeInSeconds"] != null) {
                                        setCurrentPlayTimeSeconds(playVideoRespData.detailFragment!!, props.data["currentTimeInSeconds"] as Number)
                                    }
                                }
                                // Keeps the last played second in data; zero is ignored so a
                                // restart report cannot wipe a saved position.
                                var onProgressChange = fun(shortPlay: ShortPlay, currentTimeInSeconds: Int, playedSeconds: Int, totalSeconds: Int) {
                                    // 仅在playedSeconds不为0时赋值
                                    if (playedSeconds != 0) {
                                        props.data["currentTimeInSeconds"] = playedSeconds
                                    }
                                }
                            }))
                            // Gives the fragment to the child view; the suc callback repeats the
                            // off-screen pause check once the child reports success.
                            childComponent.`$callMethod`("generateEl", object : UTSJSONObject() {
                                var fragment = playVideoRespData.detailFragment
                                var suc = fun() {
                                    if (!numberEquals(props.swiperCurrent, props.tabsIndex)) {
                                        pausePlay(playVideoRespData.detailFragment!!)
                                    }
                                }
                            })
                            // Set only after generateEl, which hides the cover and enables
                            // pause/start from the watcher and page hooks.
                            ifNavConInit.value = true
                        })
                    })
                })
            }
            // Immediate, so it also runs at setup: with tabsIndex 0 and swiperCurrent 0, creation
            // starts on mount; with tabsIndex 1, it waits until swiperCurrent becomes 1.
            watch(fun(): Any {
                return props.swiperCurrent
            }, fun(value: Any) {
                if (!ifInit.value && numberEquals(value, props.tabsIndex)) {
                    nextTick(fun() {
                        createVideoCom()
                    })
                    ifInit.value = true
                }
                // Leaving this slide pauses its fragment; before creation nothing happens.
                if (ifNavConInit.value && !numberEquals(value, props.tabsIndex)) {
                    pausePlay(playVideoRespData.detailFragment!!)
                }
                // Returning to this slide resumes playback and refreshes isCollected from localdb
                // for the item's id.
                if (ifNavConInit.value && numberEquals(value, props.tabsIndex)) {
                    startPlay(playVideoRespData.detailFragment!!)
                    props.data["isCollected"] = localdb.checkCollectIfExist(props.data["id"] as Number)
                }
            }, WatchOptions(immediate = true))
            // When the page comes back, only the current slide resumes and rechecks its collect
            // state.
            onPageShow(fun() {
                if (numberEquals(props.swiperCurrent, props.tabsIndex) && ifNavConInit.value) {
                    startPlay(playVideoRespData.detailFragment!!)
                    props.data["isCollected"] = localdb.checkCollectIfExist(props.data["id"] as Number)
                }
            })
            // Only the current slide is playing, so only it is paused when the page is hidden.
            onPageHide(fun() {
                if (numberEquals(props.swiperCurrent, props.tabsIndex) && ifNavConInit.value) {
                    pausePlay(playVideoRespData.detailFragment!!)
                }
            })
            return fun(): Any? {
                val _component_xb_image_x = resolveEasyComponent("xb-image-x", GenUniModulesXbImageXComponentsXbImageXXbImageXClass)
                val _component_pssdk_player = resolveEasyComponent("pssdk-player", GenUniModulesXbPssdkComponentsPssdkPlayerPssdkPlayerClass)
                return _cE("view", _uM("class" to "player"), _uA(
                    if (isTrue(!unref(ifNavConInit))) {
                        _cE("view", _uM("key" to 0, "class" to "image"), _uA(
                            _cV(_component_xb_image_x, _uM("src" to _ctx.data["coverImage"], "mode" to "aspectFit", "lazy-load" to true), null, 8, _uA(
                                "src"
                            )),
                            _cE("view", _uM("class" to "animateBox"), _uA(
                                _cE(AnimationViewComponent.name, _uM("class" to "listLoadingAnima", "path" to "https://lottie.host/bc0be78e-0d4b-4c75-b489-66817ef63596/WarqzDjwtb.json", "loop" to true, "autoplay" to true, "action" to "play", "hidden" to false))
                            ))
                        ))
                    } else {
                        _cC("v-if", true)
                    },
                    _cE("view", _uM("class" to "video"), _uA(
                        _cV(_component_pssdk_player, _uM("ref_key" to "forYouPssdkPlayerRef", "ref" to forYouPssdkPlayerRef, "class" to "native-player", "nativeViewId" to ((_ctx.data["id"] as Number?).toString() + _ctx.tabsIndex.toString(10)).toInt()), null, 8, _uA(
                            "nativeViewId"
                        ))
                    ))
                ))
            }
        }

        /**
         * Normalized once, on first access, from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }

        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Each class maps to its ancestor selector; the player pads by the status bar
                // height, and the absolutely positioned video layer starts at that same offset.
                return _uM("player" to _pS(_uM("width" to "100%", "height" to "100%", "position" to "relative", "flex" to 1, "paddingTop" to CSS_VAR_STATUS_BAR_HEIGHT)), "image" to _uM(".player " to _uM("flex" to 1, "width" to "100%", "height" to "100%", "position" to "relative")), "animateBox" to _uM(".player .image " to _uM("position" to "absolute", "left" to 0, "bottom" to 0, "width" to "100%", "height" to "100%", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "listLoadingAnima" to _uM(".player .image .animateBox " to _uM("width" to "50%", "marginTop" to 0, "marginRight" to "auto", "marginBottom" to 0, "marginLeft" to "auto")), "video" to _uM(".player " to _uM("position" to "absolute", "left" to 0, "right" to 0, "top" to CSS_VAR_STATUS_BAR_HEIGHT, "bottom" to 0, "width" to "100%", "height" to "100%", "boxSizing" to "border-box", "zIndex" to 9999, "justifyContent" to "center", "alignItems" to "center")), "rightBottomButs" to _uM(".player " to _uM("position" to "absolute", "right" to 0, "bottom" to 0, "zIndex" to 99999)))
            }

        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares getKtList, the event whose listener supplies the ShortPlay list to
         * createVideoCom.
         */
        var emits: Map<String, Any?> = _uM("getKtList" to null)
        /**
         * All three props are required; tabsIndex and swiperCurrent are compared with numberEquals
         * throughout.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("data" to _uM("type" to "UTSJSONObject", "required" to true), "tabsIndex" to _uM("type" to "Number", "required" to true), "swiperCurrent" to _uM("type" to "Number", "required" to true)))
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
