/*
 * Renders the popular page as only a v-if placeholder until firstLoaded is true. After that it
 * renders a z-paging-x list bound two-way to dataList, with queryList handling its query events.
 * The paging component gets the loading slot and the default slot built from the hot, banner and
 * grouped data. Its instance is stored in pagingX through the ref key.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM

class GenPagesHomeComponentsPagePopularRender(
    private val firstLoaded: Ref<Boolean>,
    private val pagingX: Ref<GenUniModulesZPagingXComponentsZPagingXZPagingX?>,
    private val dataList: Ref<UTSArray<UTSJSONObject>>,
    private val queryList: (pageNo: Number, pageSize: Number) -> UTSPromise<Unit>,
    private val hotList: Ref<UTSArray<UTSJSONObject>>,
    private val onTransition: () -> Unit,
    private val onAnimationfinish: () -> Unit,
    private val bannerList: Ref<UTSArray<UTSJSONObject>>,
    private val showDataList: ComputedRef<UTSArray<UTSArray<UTSJSONObject>>>,
    private val jumpInfo: (id: Any?) -> Unit,
    private val getTags: (tags: UTSArray<UTSJSONObject>) -> String
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Both child components are resolved on every render, and the image component is handed
        // down to the default slot for its items.
        val _component_xb_image_x = resolveEasyComponent("xb-image-x", GenUniModulesXbImageXComponentsXbImageXXbImageXClass)
        val _component_z_paging_x = resolveEasyComponent("z-paging-x", GenUniModulesZPagingXComponentsZPagingXZPagingXClass)
        return if (isTrue(unref(firstLoaded))) {
            // Patch flag 8 with the modelValue list marks only that prop as dynamic for diffing.
            _cV(_component_z_paging_x, _uM("key" to 0, "ref_key" to "pagingX", "ref" to pagingX, "modelValue" to unref(dataList), "onUpdate:modelValue" to fun(`$event`: UTSArray<UTSJSONObject>){
                // Writing the emitted array back into dataList completes the v-model binding that
                // modelValue feeds.
                dataList.value = `$event`
            }, "onQuery" to queryList, "show-scrollbar" to false, "refresher-background" to "transparent", "show-back-to-top" to true, "back-to-top-style" to _uM("bottom" to "50%", "right" to "25rpx", "width" to "60rpx", "height" to "60rpx")), _uM("loading" to withSlotCtx(GenPagesHomeComponentsPagePopularLoadingSlot), "default" to withSlotCtx(GenPagesHomeComponentsPagePopularDefaultSlot(hotList, onTransition, onAnimationfinish, bannerList, showDataList, _component_xb_image_x, jumpInfo, getTags)), "_" to 1), 8, _uA(
                "modelValue"
            ))
        } else {
            _cC("v-if", true)
        }
    }
}
