/*
 * Builds the virtual node tree for the playlet info page from reactive state and callbacks handed
 * in by its owner. Each render reads the Refs through unref, so a change to any of them rebuilds
 * the tree. The flex root holds three conditional blocks: a loading layer with a cover image and a
 * Lottie animation, a swiper with one item per episode, and a column of two action buttons. The
 * buttons send touch start and end to the press animations by element id, and send taps to the
 * setCollected and openAnthology callbacks.
 */
package uni.UNI250769B

import io.dcloud.uniapp.runtime.UniSwiperAnimationFinishEvent
import io.dcloud.uniapp.runtime.UniSwiperChangeEvent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._tD
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import uts.sdk.modules.uniAnimationView.AnimationViewComponent

/**
 * The instance is the page's render function and keeps its setup state as fields. Nothing here
 * changes that state: it only reads the Refs and passes the callbacks on into event props.
 */
class PlayletInfoPageContent : () -> VNode {
    private val showLoading: Ref<Boolean>
    private val shortPlay: Ref<UTSJSONObject>
    private val showSwiper: Ref<Boolean>
    private val verticalSelect: Ref<Boolean>
    private val dotsSelect: Ref<Boolean>
    private val autoplaySelect: Ref<Boolean>
    private val intervalSelect: Ref<Number>
    private val circularSelect: Ref<Boolean>
    private val durationSelect: Ref<Number>
    private val disableTouchSelect: Ref<Boolean>
    /**
     * Bound to the swiper's current prop, so the visible slide follows this value, and it is also
     * passed to each item renderer.
     */
    private val currentIndex: Ref<Number>
    private val swiperChange: (event: UniSwiperChangeEvent) -> Unit
    private val swiperTransition: () -> Unit
    private val swiperAnimationfinish: (event: UniSwiperAnimationFinishEvent) -> UTSPromise<Unit>
    /**
     * When true, the button column is left out, and the same Ref is handed to every swiper item.
     */
    private val immersiveMode: Ref<Boolean>
    private val setCollected: () -> UTSPromise<Unit>
    private val ctx: GenPagesPlayletInfoPlayletInfo
    private val openAnthology: () -> Unit
    /**
     * Takes a callback that receives a list of objects. It is never called here, only passed on to
     * SwiperItemRenderer.
     */
    private val getktList: ((value: UTSArray<UTSJSONObject>) -> Unit) -> Unit
    private val onVideoPlayCompleted: () -> Unit
    private val onRegisterFragmentLifecycleCallbacks: () -> Unit
    private val buttonTouchstart: (id: String) -> Unit
    private val buttonTouchEnd: (id: String) -> Unit
    constructor(showLoading: Ref<Boolean>, shortPlay: Ref<UTSJSONObject>, showSwiper: Ref<Boolean>, verticalSelect: Ref<Boolean>, dotsSelect: Ref<Boolean>, autoplaySelect: Ref<Boolean>, intervalSelect: Ref<Number>, circularSelect: Ref<Boolean>, durationSelect: Ref<Number>, disableTouchSelect: Ref<Boolean>, currentIndex: Ref<Number>, swiperChange: (event: UniSwiperChangeEvent) -> Unit, swiperTransition: () -> Unit, swiperAnimationfinish: (event: UniSwiperAnimationFinishEvent) -> UTSPromise<Unit>, immersiveMode: Ref<Boolean>, setCollected: () -> UTSPromise<Unit>, ctx: GenPagesPlayletInfoPlayletInfo, openAnthology: () -> Unit, getktList: ((value: UTSArray<UTSJSONObject>) -> Unit) -> Unit, onVideoPlayCompleted: () -> Unit, onRegisterFragmentLifecycleCallbacks: () -> Unit, buttonTouchstart: (id: String) -> Unit, buttonTouchEnd: (id: String) -> Unit) {
        this.showLoading = showLoading
        this.shortPlay = shortPlay
        this.showSwiper = showSwiper
        this.verticalSelect = verticalSelect
        this.dotsSelect = dotsSelect
        this.autoplaySelect = autoplaySelect
        this.intervalSelect = intervalSelect
        this.circularSelect = circularSelect
        this.durationSelect = durationSelect
        this.disableTouchSelect = disableTouchSelect
        this.currentIndex = currentIndex
        this.swiperChange = swiperChange
        this.swiperTransition = swiperTransition
        this.swiperAnimationfinish = swiperAnimationfinish
        this.immersiveMode = immersiveMode
        this.setCollected = setCollected
        this.ctx = ctx
        this.openAnthology = openAnthology
        this.getktList = getktList
        this.onVideoPlayCompleted = onVideoPlayCompleted
        this.onRegisterFragmentLifecycleCallbacks = onRegisterFragmentLifecycleCallbacks
        this.buttonTouchstart = buttonTouchstart
        this.buttonTouchEnd = buttonTouchEnd
    }
    /**
     * Runs on each render. It first resolves the two child components by tag name so that the tree
     * below can reference them.
     */
    override fun invoke(): VNode {
        val _component_xb_image_x = resolveEasyComponent("xb-image-x", GenUniModulesXbImageXComponentsXbImageXXbImageXClass)
        val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
        // Each child slot is filled even when its condition is false, by a v-if comment node, so
        // the three blocks keep fixed positions and keys 0, 1 and 2 among the root's children.
        return _cE("view", _uM("class" to "playletInfoPage", "style" to _nS(_uM("flex" to "1"))), _uA(
            if (isTrue(unref(showLoading))) {
                _cE("view", _uM("key" to 0, "class" to "loading"), _uA(
                    if (isTrue(unref(shortPlay).get("coverImage"))) {
                        _cE("view", _uM("key" to 0, "class" to "loading_bg"), _uA(
                            _cV(_component_xb_image_x, _uM("src" to unref(shortPlay).get("coverImage"), "mode" to "aspectFill"), null, 8, _uA(
                                "src"
                            ))
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                    ,
                    _cE(AnimationViewComponent.name, _uM("class" to "listLoadingAnima", "path" to "https://lottie.host/bc0be78e-0d4b-4c75-b489-66817ef63596/WarqzDjwtb.json", "loop" to true, "autoplay" to true, "action" to "play", "hidden" to false))
                ))
            } else {
                _cC("v-if", true)
            }
            ,
            if (isTrue(unref(showSwiper))) {
                // Every swiper option comes from its own Ref, and the trailing name list marks
                // those props as dynamic so that updates compare them. The three event handlers
                // are passed through unchanged. The item count comes from shortPlay's total, which
                // must be a number: it is floored, so 12.7 gives 12 items, and a missing total
                // makes the cast fail.
                _cE("swiper", _uM("key" to 1, "id" to "playletInfo-swiper", "class" to "swiper", "vertical" to unref(verticalSelect), "indicator-dots" to unref(dotsSelect), "autoplay" to unref(autoplaySelect), "interval" to unref(intervalSelect), "circular" to unref(circularSelect), "duration" to unref(durationSelect), "disable-touch" to unref(disableTouchSelect), "current" to unref(currentIndex), "onChange" to swiperChange, "onTransition" to swiperTransition, "onAnimationfinish" to swiperAnimationfinish), _uA(
                    // one swiper item per episode
                    _cE(Fragment, null, RenderHelpers.renderList(Math.floor(unref(shortPlay).get("total") as Number), SwiperItemRenderer(shortPlay, currentIndex, getktList, onVideoPlayCompleted, onRegisterFragmentLifecycleCallbacks, immersiveMode)), 128)
                ), 40, _uA(
                    "vertical",
                    "indicator-dots",
                    "autoplay",
                    "interval",
                    "circular",
                    "duration",
                    "disable-touch",
                    "current"
                ))
            } else {
                _cC("v-if", true)
            }
            ,
            if (isTrue(!unref(immersiveMode) && unref(showSwiper))) {
                _cE("view", _uM("key" to 2, "class" to "rightBottomButs"), _uA(
                    _cE("view", _uM("class" to "btnItem", "onClick" to setCollected, "id" to "btnItem", "onTouchstart" to fun(){
                        buttonTouchstart("btnItem")
                    }
                    , "onTouchend" to fun(){
                        buttonTouchEnd("btnItem")
                    }
                    ), _uA(
                        _cE("view", _uM("class" to "icon"), _uA(
                            _cE("view", _uM("id" to "collectIcon-icon"), _uA(
                                if (isTrue(unref(shortPlay).get("isCollected"))) {
                                    _cE("image", _uM("key" to 0, "src" to default14, "mode" to "widthFix", "class" to "collectIcon"))
                                } else {
                                    _cE("image", _uM("key" to 1, "src" to default15, "mode" to "widthFix", "class" to "collectIcon"))
                                }
                            ))
                        )),
                        _cE("text", _uM("class" to "text"), _tD(ctx.`$t`("collect")), 1)
                    ), 40, _uA(
                        "onTouchstart",
                        "onTouchend"
                    )),
                    _cE("view", _uM("class" to "btnItem", "onClick" to openAnthology, "id" to "btnItem_2", "onTouchstart" to fun(){
                        buttonTouchstart("btnItem_2")
                    }
                    , "onTouchend" to fun(){
                        buttonTouchEnd("btnItem_2")
                    }
                    ), _uA(
                        _cE("view", _uM("class" to "icon"), _uA(
                            _cV(_component_uni_icons, _uM("type" to "list", "size" to "60rpx", "color" to "#fff"))
                        )),
                        _cE("text", _uM("class" to "text"), _tD(ctx.`$t`("selections")), 1)
                    ), 40, _uA(
                        "onTouchstart",
                        "onTouchend"
                    ))
                ))
            } else {
                // When the buttons are hidden, this placeholder still holds the third child slot.
                _cC("v-if", true)
            }
        ), 4)
    }
}
