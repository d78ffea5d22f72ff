/*
 * Builds the render tree of the my-list page: a top bar, a z-paging-x list and, in selection mode
 * only, a delete bar. The optStatus ref picks between the normal header and the selection header
 * and decides whether the delete bar exists. The list is bound two-way to dataList and asks
 * queryList for pages. The same optStatus and selectedItem refs also go to the section renderer,
 * so one selection state drives the cells, the header and the delete bar's look.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._tD
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.numberEquals
import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * Every ref is read through unref when invoke runs, so a call after a ref changes yields a tree
 * built from the new values.
 */
class MyListContent(private val optStatus: Ref<Boolean>, private val ctx: GenPagesMyListMyList, private val setOptStatus: () -> Unit, private val jumpHistory: () -> Unit, private val pagingX: Ref<GenUniModulesZPagingXComponentsZPagingXZPagingX>, private val dataList: Ref<UTSArray<UTSJSONObject>>, private val queryList: (pageNo: Number, pageSize: Number) -> UTSPromise<Unit>, private val deleteCollect: () -> Unit, private val selectedItem: Ref<UTSArray<Number>>, private val showDataList: ComputedRef<UTSArray<UTSArray<UTSJSONObject>>>, private val setItem: (id: Number) -> Unit, private val jumpInfo: (id: Any) -> Unit) : Function0<VNode> {
    override fun invoke(): VNode {
        // The icons component also draws the delete bar's trash icon.
        val _component_xb_image_x = resolveEasyComponent("xb-image-x", GenUniModulesXbImageXComponentsXbImageXXbImageXClass)
        // The same resolved component is handed to the section renderer for use inside the list
        // cells.
        val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
        // The list's dynamic props are flagged 8 with modelValue, empty-img and empty-text, so
        // only those three are compared on updates. Its loading slot comes from
        // LoadingAnimaFactory, and its default slot renders showDataList through the section
        // renderer.
        val _component_z_paging_x = resolveEasyComponent("z-paging-x", GenUniModulesZPagingXComponentsZPagingXZPagingXClass)
        // The root holds three children in fixed order: the top bar, the list body, and either the
        // delete bar or a placeholder.
        return _cE("view", _uM("class" to "myList"), _uA(
            _cE("view", _uM("class" to "topbar"), _uA(
                if (isTrue(!unref(optStatus))) {
                    // Keys 0 and 1 on the two fragments make the renderer replace the header when
                    // the mode flips, rather than patch one into the other.
                    _cE(Fragment, _uM("key" to 0), _uA(
                        _cE("text", _uM("class" to "title"), _tD(`$t`(ctx, "MyList")), 1 /* TEXT */),
                        _cE("view", _uM("class" to "opts"), _uA(
                            _cE("image", _uM("class" to "select", "src" to "/static/images/icon/select.png", "mode" to "widthFix", "onClick" to setOptStatus)),
                            _cE("image", _uM("class" to "history", "src" to "/static/images/icon/history.png", "mode" to "widthFix", "onClick" to jumpHistory))
                        ))
                    ), 64 /* STABLE_FRAGMENT */)
                } else {
                    // An empty text with the cancel class comes before the choose title, and the
                    // tappable cancel text comes after it.
                    _cE(Fragment, _uM("key" to 1), _uA(
                        _cE("text", _uM("class" to "cancel")),
                        _cE("text", _uM("class" to "optTitle"), _tD(`$t`(ctx, "choose")), 1 /* TEXT */),
                        _cE("text", _uM("class" to "cancel", "onClick" to setOptStatus), _tD(`$t`(ctx, "cancel")), 1 /* TEXT */)
                    ), 64 /* STABLE_FRAGMENT */)
                }
            )),
            _cE("view", _uM("class" to "body"), _uA(
                _cV(_component_z_paging_x, _uM("ref_key" to "pagingX", "ref" to pagingX, "modelValue" to unref(dataList), "onUpdate:modelValue" to fun(`$event`: UTSArray<UTSJSONObject>){
                    // The paging component sends its updated list here, so dataList follows what
                    // the component has loaded.
                    dataList.value = `$event`
                }, "onQuery" to queryList, "show-scrollbar" to false, "refresher-background" to "transparent", "default-page-size" to 12, "empty-img" to unref(default16), "empty-text" to `$t`(ctx, "Nocollectionyet")), _uM("loading" to withSlotCtx(::LoadingAnimaFactory), "default" to withSlotCtx(GenPagesMyListMyListSectionRenderer(showDataList, _component_xb_image_x, optStatus, selectedItem, _component_uni_icons, ctx, setItem, jumpInfo)), "_" to 1), 8 /* PROPS */, _uA(
                    "modelValue",
                    "empty-img",
                    "empty-text"
                ))
            )),
            if (isTrue(unref(optStatus))) {
                // The whole bar triggers deleteCollect, even when nothing is selected.
                // operableDelete is added only while at least one item is selected.
                _cE("view", _uM("key" to 0, "class" to "bottomOptBar", "onClick" to deleteCollect), _uA(
                    _cE("view", _uM("class" to _nC(_uA(
                        "delete",
                        _uM("operableDelete" to !numberEquals(unref(selectedItem).length, 0))
                    ))), _uA(
                        _cV(_component_uni_icons, _uM("type" to "trash", "size" to "42rpx", "color" to "#fff")),
                        _cE("text", _uM("class" to "text"), _tD(`$t`(ctx, "delete")), 1 /* TEXT */)
                    ), 2 /* CLASS */)
                ))
            } else {
                // Without the delete bar, a v-if comment node keeps the root's third child slot
                // filled.
                _cC("v-if", true)
            }
        ))
    }
}
