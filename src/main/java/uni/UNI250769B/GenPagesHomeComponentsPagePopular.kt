/*
 * Shows a tab page that renders nothing until the outer swiper first lands on its tab, then mounts
 * a MyBanner component fed from a local list. Setup creates two refs: firstLoaded, set by
 * MarkFirstLoaded when the watched swiperCurrent equals tabsIndex, and dataList, which starts
 * empty and changes only when MyBanner emits update:hotList, handled by UpdateHotList. The watch
 * runs immediately, so a page whose tab is already current when created renders on its first pass.
 * Nothing here resets firstLoaded, so after the first visit, switching tabs away keeps the banner
 * mounted.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * Vue component class whose two props are read through delegation to the instance's `$props` map,
 * so they follow whatever the parent passes.
 */
open class GenPagesHomeComponentsPagePopular : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Index of the tab this page belongs to; the load gate compares it with swiperCurrent.
     */
    open var tabsIndex: Number? by `$props`
    /**
     * Nullable by type, but SwiperCurrent reads it with `!!`, so the parent must always pass a
     * value.
     */
    open var swiperCurrent: Number? by `$props`
    companion object {
        /**
         * Runs once per instance; the refs created here are captured by the helper objects and the
         * returned render closure, which is how they share state.
         */
        var setup: (_props: GenPagesHomeComponentsPagePopular) -> Any? = fun(__props: GenPagesHomeComponentsPagePopular): Any? {
        val props = __props
        // Stays false until the first match of swiperCurrent and tabsIndex, and never goes back to
        // false here.
        val firstLoaded = ref(false)
        // Holds the list bound to MyBanner; it starts empty and is only replaced by the banner's
        // update event.
        val dataList = ref<UTSArray<UTSJSONObject>>(_uA<UTSJSONObject>())
        // Marks the page as loaded once its tab becomes the current swiper item
        watch(computed(GenPagesHomeComponentsPagePopularSwiperCurrent(props)), GenPagesHomeComponentsPagePopularMarkFirstLoaded(firstLoaded, props), WatchOptions(immediate = true))
        // The registered hook has an empty body, so mounting adds no work.
        onMounted(GenPagesHomeComponentsPagePopularOnMounted)
        // The render closure re-runs when firstLoaded or dataList changes.
        return fun(): Any? {
            val _component_MyBanner = resolveComponent("MyBanner")
            return if (firstLoaded.value) {
                // `hotList` plus `onUpdate:hotList` form a two-way binding: MyBanner emits a new
                // array and UpdateHotList writes it back into dataList; the `loading` slot
                // supplies the full-screen animation overlay.
                _cV(_component_MyBanner, _uM("hotList" to dataList.value, "onUpdate:hotList" to GenPagesHomeComponentsPagePopularUpdateHotList(dataList), "indicatorStyle" to GenPagesHomeComponentsPagePopularIndicatorStyle()), _uM("loading" to withSlotCtx(GenPagesHomeComponentsPagePopularLoadingSlot)))
            } else {
                // A `v-if` comment node holds the branch's place until firstLoaded turns true.
                _cC("v-if", true)
            }
        }
    }

        /**
         * Built lazily once from styles0 merged with an empty map, so later edits to styles0 only
         * take effect before the first access.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                    styles0,
                    _uM()
                ))
        }
        /**
         * A getter, so each access builds a new map. Each class name maps to its rules, and nested
         * entries key a rule by its ancestor selector. For example, `img` gets three variants:
         * banner swiper items, top-chart images at 312rpx tall and hot-now images at 458rpx tall.
         */
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return _uM("listLoadingAnimaBox" to _pS(_uM("position" to "fixed", "left" to 0, "right" to 0, "bottom" to 0, "top" to 0, "zIndex" to 999, "backgroundColor" to "rgba(0,0,0,0.3)", "justifyContent" to "center", "alignItems" to "center")), "listLoadingAnima" to _uM(".listLoadingAnimaBox " to _uM("width" to "50%", "marginTop" to 0, "marginRight" to "auto", "marginBottom" to 0, "marginLeft" to "auto")), "banner" to _pS(_uM("boxSizing" to "border-box", "paddingTop" to 0, "paddingRight" to "36rpx", "paddingBottom" to 0, "paddingLeft" to "36rpx", "marginBottom" to "32rpx")), "bannerSwiper" to _uM(".banner " to _uM("height" to "400rpx", "width" to "100%", "borderTopLeftRadius" to "30rpx", "borderTopRightRadius" to "30rpx", "borderBottomRightRadius" to "30rpx", "borderBottomLeftRadius" to "30rpx", "overflow" to "hidden")), "swiperItem" to _uM(".banner .bannerSwiper " to _uM("position" to "relative")), "img" to _uM(".banner .bannerSwiper .swiperItem " to _uM("width" to "100%", "height" to "100%"), ".topChartsList .item .image " to _uM("width" to "100%", "height" to "312rpx"), ".hotNowList .item .image " to _uM("width" to "100%", "height" to "458rpx")), "name" to _uM(".banner .bannerSwiper .swiperItem " to _uM("position" to "absolute", "left" to 0, "bottom" to 0, "width" to "100%", "color" to "#ffffff", "paddingLeft" to "32rpx", "fontSize" to "28rpx", "fontWeight" to "bold", "height" to "150rpx", "paddingTop" to "50rpx", "backgroundImage" to "linear-gradient(to bottom, rgba(0, 0, 0, 0), black)", "lines" to 1, "textOverflow" to "ellipsis")), "text" to _uM(".title " to _uM("color" to "#ffffff", "fontWeight" to "700", "fontSize" to "32rpx", "paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to "32rpx", "paddingLeft" to "36rpx"), ".topChartsList .item .label " to _uM("fontSize" to "24rpx", "color" to "#FFFFFF", "height" to "60rpx", "lines" to 2, "textOverflow" to "ellipsis"), ".hotNowList .item .label " to _uM("fontSize" to "24rpx", "color" to "#FFFFFF", "height" to "60rpx", "lines" to 2, "textOverflow" to "ellipsis")), "topChartsList" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap", "paddingLeft" to "36rpx", "paddingRight" to "8rpx")), "item" to _uM(".topChartsList " to _uM("width" to "33.333333%", "boxSizing" to "border-box", "paddingRight" to "28rpx", "paddingBottom" to "28rpx"), ".hotNowList " to _uM("width" to "50%", "boxSizing" to "border-box", "paddingRight" to "28rpx", "paddingBottom" to "28rpx")), "image" to _uM(".topChartsList .item " to _uM("position" to "relative", "borderTopLeftRadius" to "30rpx", "borderTopRightRadius" to "30rpx", "borderBottomRightRadius" to "30rpx", "borderBottomLeftRadius" to "30rpx", "overflow" to "hidden"), ".hotNowList .item " to _uM("position" to "relative")), "tag" to _uM(".topChartsList .item .image " to _uM("position" to "absolute", "left" to 0, "top" to 0, "paddingTop" to "10rpx", "paddingRight" to "12rpx", "paddingBottom" to "10rpx", "paddingLeft" to "12rpx", "fontWeight" to "700", "fontSize" to "20rpx", "color" to "#FFFFFF", "backgroundImage" to "linear-gradient(to right bottom, #FF4D58, #FF38C7)", "borderBottomRightRadius" to "30rpx")), "type" to _uM(".topChartsList .item .image " to _uM("position" to "absolute", "right" to "0rpx", "bottom" to "10rpx", "paddingTop" to "4rpx", "paddingRight" to "12rpx", "paddingBottom" to "4rpx", "paddingLeft" to "12rpx", "fontSize" to "20rpx", "color" to "#FFFFFF", "backgroundImage" to "none", "backgroundColor" to "rgba(0,0,0,0.8)", "lines" to 1, "textOverflow" to "ellipsis", "marginTop" to 0, "marginRight" to "10rpx", "marginBottom" to 0, "marginLeft" to "10rpx", "borderTopLeftRadius" to "100rpx", "borderTopRightRadius" to "100rpx", "borderBottomRightRadius" to "100rpx", "borderBottomLeftRadius" to "100rpx")), "label" to _uM(".topChartsList .item " to _uM("marginTop" to "20rpx"), ".hotNowList .item " to _uM("paddingTop" to "20rpx", "paddingRight" to "24rpx", "paddingBottom" to "20rpx", "paddingLeft" to "24rpx")), "hotNowList" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap", "paddingLeft" to "36rpx", "paddingRight" to "8rpx")), "in" to _uM(".hotNowList .item " to _uM("backgroundColor" to "#121923", "borderTopLeftRadius" to "30rpx", "borderTopRightRadius" to "30rpx", "borderBottomRightRadius" to "30rpx", "borderBottomLeftRadius" to "30rpx", "overflow" to "hidden")), "text2" to _uM(".hotNowList .item .label " to _uM("color" to "#FFFFFF", "opacity" to 0.5, "fontSize" to "20rpx", "marginTop" to "12rpx", "lines" to 1, "textOverflow" to "ellipsis")))
            }
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares one event, `changeDisableTouchStatus`, with no validator.
         */
        var emits: Map<String, Any?> = _uM("changeDisableTouchStatus" to null)
        /**
         * Both props are declared only as Number, with no default or required flag.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("tabsIndex" to _uM("type" to "Number"), "swiperCurrent" to _uM("type" to "Number")))
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
