/*
 * Builds the default slot content of the paging list. When hotList has entries it emits a keyed
 * block of four list items: the banner swiper, the Top charts title, the hot item row and the Hot
 * now title. It then always appends one row per entry of showDataList. Swiper touchmove and
 * animation-finish events go to the onTransition and onAnimationfinish callbacks, and every item
 * builder receives the resolved image component plus jumpInfo for navigation.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.numberEquals

/**
 * Holds reactive refs rather than their values, so each invoke reads the current lists through
 * unref.
 */
class GenPagesHomeComponentsPagePopularDefaultSlot(
    private val hotList: Ref<UTSArray<UTSJSONObject>>,
    private val onTransition: () -> Unit,
    private val onAnimationfinish: () -> Unit,
    private val bannerList: Ref<UTSArray<UTSJSONObject>>,
    private val showDataList: ComputedRef<UTSArray<UTSArray<UTSJSONObject>>>,
    private val xbImageX: Any,
    private val jumpInfo: (id: Any?) -> Unit,
    private val getTags: (tags: UTSArray<UTSJSONObject>) -> String
) : Function0<UTSArray<Any?>> {
    override fun invoke(): UTSArray<Any?> {
        // The slot always returns two children in fixed order: the conditional header block, then
        // the data rows.
        return _uA<Any?>(
            // Banner and top charts are only rendered once the hot list has entries
            if (!numberEquals(unref(hotList).length, 0)) {
                _cE(Fragment, _uM("key" to 0), _uA(
                    _cE("list-item", _uM("class" to "banner", "type" to "1", "key" to "1"), _uA(
                        _cE("swiper", _uM("class" to "bannerSwiper", "circular" to true, "indicator-dots" to true, "autoplay" to true, "interval" to 15000, "indicator-color" to "rgba(255,255,255,0.2)", "indicator-active-color" to "#FF38C7", "onTouchmove" to onTransition, "onAnimationfinish" to onAnimationfinish), _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(unref(bannerList), GenPagesHomeComponentsPagePopularBannerItem(xbImageX, jumpInfo)), 128)
                        ), 32)
                    )),
                    _cE("list-item", _uM("class" to "title", "type" to 2, "key" to 2), _uA(
                        _cE("text", _uM("class" to "text"), "Top charts")
                    )),
                    _cE("list-item", _uM("class" to "topChartsList", "type" to 3, "key" to 3), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(unref(hotList), GenPagesHomeComponentsPagePopularHotItem(xbImageX, getTags, jumpInfo)), 128)
                    )),
                    _cE("list-item", _uM("class" to "title", "type" to 4, "key" to 4), _uA(
                        _cE("text", _uM("class" to "text"), "Hot now")
                    ))
                ), 64)
            } else {
                // A v-if comment placeholder keeps the first child's position when hotList is
                // empty, so the rows fragment stays second.
                _cC("v-if", true)
            }, _cE(Fragment, null, RenderHelpers.renderList(unref(showDataList), GenPagesHomeComponentsPagePopularShowDataRow(xbImageX, jumpInfo)), 128)
        )
    }
}
