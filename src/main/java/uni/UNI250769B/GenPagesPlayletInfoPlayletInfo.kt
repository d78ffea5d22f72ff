/*
 * Builds a page as a vertical swiper with one player per episode entry, plus a floating pair of
 * buttons and a full-screen loading overlay. The setup function creates reactive refs, registers
 * the load handler and returns a render function that rereads those refs on each render.
 * currentIndex drives the swiper's current page: the load handler can set it from a saved playback
 * record, and it is advanced when a video finishes. Players switch immersiveMode through the enter
 * and exit handlers, which hides the buttons. The loading overlay stays up until getList clears
 * the flag.
 */
package uni.UNI250769B

import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.plus

open class GenPagesPlayletInfoPlayletInfo : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
    companion object {
        // The setup closure owns every ref below, so the handlers built here and in the render
        // function all share the same state for one page instance.
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesPlayletInfoPlayletInfo) -> Any? = fun(__props): Any? {
            // Stays null until the load handler writes the page option into it.
            val id = ref<Long?>(null)
            // Position in episodeList, bound to the swiper's current page and passed to every
            // player as swiperCurrent.
            val currentIndex = ref<Number>(0)
            // The same object is handed to every player as its data.
            val shortPlay = ref<UTSJSONObject>(UTSJSONObject())
            val episodeList = ref<UTSArray<Number>>(_uA())
            // Starts false, so the buttons show on the first render.
            val immersiveMode = ref<Boolean>(false)
            // Starts true, so the overlay covers the page from the first render until getList
            // runs.
            val loading = ref<Boolean>(true)
            // Holds the class name of the button being touched, or empty when none is pressed.
            val pressedButton = ref<String>("")
            // Clears the loading flag and resolves at once; the load handler calls it after
            // restoring the index.
            val getList = fun(): UTSPromise<Unit> {
                loading.value = false
                return UTSPromise.resolve()
            }
            // Given to each player as onGetKtList; it calls the supplied callback right away with
            // an empty list.
            val getktList = fun(onGetShortPlayPageList: (list: UTSArray<UTSJSONObject>) -> Unit) {
                onGetShortPlayPageList(_uA())
            }
            // Moves on to the next episode once the current one has finished, while one remains
            val onVideoPlayCompleted = fun() {
                // With 5 episodes, index 3 moves to 4, but index 4 stays put because 5 is not
                // below 5.
                if (currentIndex.value + 1 < episodeList.value.length) {
                    currentIndex.value = currentIndex.value + 1
                }
            }
            // Passed to each player as its lifecycle-registration callback and does nothing when
            // called.
            val onRegisterFragmentLifecycleCallbacks = fun() {}
            val buttonTouchstart = fun(className: String) {
                pressedButton.value = className
            }
            // Clears the pressed state whatever class name is passed.
            val buttonTouchEnd = fun(className: String) {
                pressedButton.value = ""
            }
            // The handler gets the id and index refs so that the restored episode is in place
            // before getList hides the overlay.
            onLoad(OnLoadHandler(id, currentIndex, getList))
            // Reads currentIndex, episodeList, immersiveMode and loading, so a change to any of
            // these renders the page again.
            return fun(): Any? {
                return _cE("view", _uM("class" to "playletInfoPage"), _uA(
                    _cE("swiper", _uM("class" to "swiper", "current" to currentIndex.value, "vertical" to true), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(episodeList.value, SwiperItemRenderer(shortPlay, currentIndex, getktList, onVideoPlayCompleted, onRegisterFragmentLifecycleCallbacks, immersiveMode)), 128)
                    ), 8, _uA(
                        "current"
                    )),
                    if (!immersiveMode.value) {
                        // Shown only outside immersive mode; each button reports its own class
                        // name on touch start and end.
                        _cE("view", _uM("class" to "rightBottomButs"), _uA(
                            _cE("view", _uM("class" to "btnItem", "onTouchstart" to ButtonTouchStartHandler(buttonTouchstart), "onTouchend" to ButtonTouchEndHandler(buttonTouchEnd)), _uA(
                                _cE("view", _uM("class" to "icon"))
                            ), 40, _uA(
                                "onTouchstart",
                                "onTouchend"
                            )),
                            _cE("view", _uM("class" to "btnItem", "onTouchstart" to SecondButtonTouchStartHandler(buttonTouchstart), "onTouchend" to SecondButtonTouchEndHandler(buttonTouchEnd)), _uA(
                                _cE("view", _uM("class" to "icon"))
                            ), 40, _uA(
                                "onTouchstart",
                                "onTouchend"
                            ))
                        ))
                    } else {
                        _cC("v-if", true)
                    },
                    if (loading.value) {
                        // Uses the loading style, which fixes the overlay to all four edges on a
                        // black background.
                        _cE("view", _uM("class" to "loading"))
                    } else {
                        _cC("v-if", true)
                    }
                ))
            }
        }
        // Built once on first access from styles0.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { 
            _nCS(_uA(
                styles0
            ))
         }
        // Builds a new map on each call; each class maps an ancestor-selector chain to its
        // properties, e.g. icon applies only inside .playletInfoPage .rightBottomButs .btnItem.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("swiper" to _uM(".playletInfoPage " to _uM("flex" to 1, "borderBottomLeftRadius" to "30rpx", "borderBottomRightRadius" to "30rpx", "overflow" to "hidden")), "swiper-item" to _uM(".playletInfoPage .swiper " to _uM("height" to "100%", "position" to "relative")), "rightBottomButs" to _uM(".playletInfoPage " to _uM("position" to "fixed", "right" to "5%", "bottom" to "25%")), "btnItem" to _uM(".playletInfoPage .rightBottomButs " to _uM("alignItems" to "center", "justifyContent" to "center")), "icon" to _uM(".playletInfoPage .rightBottomButs .btnItem " to _uM("width" to "102rpx", "height" to "102rpx", "marginTop" to "30rpx", "borderTopLeftRadius" to "102rpx", "borderTopRightRadius" to "102rpx", "borderBottomRightRadius" to "102rpx", "borderBottomLeftRadius" to "102rpx", "alignItems" to "center", "justifyContent" to "center", "backgroundColor" to "rgba(181,176,179,0.6)")), "collectIcon" to _uM(".playletInfoPage .rightBottomButs .btnItem .icon " to _uM("width" to "66rpx")), "collectIconAnima" to _uM(".playletInfoPage .rightBottomButs .btnItem .icon " to _uM("transform" to "scale(1)")), "text" to _uM(".playletInfoPage .rightBottomButs .btnItem " to _uM("fontSize" to "24rpx", "color" to "#FFFFFF", "marginTop" to "10rpx")), "loading" to _pS(_uM("position" to "fixed", "left" to 0, "right" to 0, "bottom" to 0, "top" to 0, "width" to "100%", "height" to "100%", "flex" to 1, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "backgroundColor" to "#000000")), "loading_bg" to _uM(".loading " to _uM("width" to "100%", "height" to "100%")), "listLoadingAnima" to _uM(".loading " to _uM("position" to "fixed", "left" to 0, "right" to 0, "bottom" to 0, "top" to 0, "zIndex" to 999, "width" to "50%", "height" to "100%", "marginTop" to 0, "marginRight" to "auto", "marginBottom" to 0, "marginLeft" to "auto")), "playerBox" to _pS(_uM("flex" to 1)))
            }
        // The options below declare no injections, events, props or child components.
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
