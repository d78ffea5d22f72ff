/*
 * Shows a paged grid of records inside a z-paging-x component, with a tap on each item either
 * toggling its id in a selection or opening a detail page. Setup creates the shared refs and
 * helper lambdas once, and the returned render function reads those refs on every render. The
 * paging component writes loaded records back into dataList through the model-update callback.
 * Each time the page is shown, the paging list may be reloaded. The style table is built lazily
 * from nested maps.
 */
package uni.UNI250769B

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

open class GenPagesMyListMyList : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        /**
         * Refs declared here are captured by the render closure and the helper lambdas, so they
         * keep their values across re-renders.
         */
        var setup: (__props: GenPagesMyListMyList) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val instance = __ins.proxy!!
            // Stays null until the render function's "ref" binding attaches the mounted component.
            val pagingX = ref<GenUniModulesZPagingXComponentsZPagingXZPagingX?>(null)
            val dataList = ref<UTSArray<UTSJSONObject>>(_uA())
            // Decides tap behaviour: true toggles selection, false navigates to the detail page.
            val optStatus = ref<Boolean>(false)
            val selectedIds = ref<UTSArray<Number>>(_uA())
            // Toggles the id in the current selection
            val setItem = fun(id: Number) {
                // Example: with selectedIds [3, 7], setItem(7) finds index 1 and splices it out,
                // leaving [3]; setItem(5) finds -1 and pushes, giving [3, 5]. Because an id is
                // pushed only when absent, ids never repeat.
                val index = selectedIds.value.indexOf(id)
                if (index == -1) {
                    selectedIds.value.push(id)
                } else {
                    selectedIds.value.splice(index, 1)
                }
            }
            val jumpInfo = fun(vodId: Any?) {
                // The id is appended to the query string by plain string concatenation.
                uni_navigateTo(NavigateToOptions(url = "/pages/info/info?id=" + vodId))
            }
            // Runs on every page show, including a return from the detail page, not only the first
            // display.
            onPageShow(SetupReloadAction(instance, pagingX))
            return fun(): Any? {
                val _component_z_paging_x = resolveComponent("z-paging-x")
                return _cE("view", _uM("class" to "myList"), _uA(
                    _cV(_component_z_paging_x, _uM("ref_key" to "pagingX", "ref" to pagingX, "modelValue" to unref(dataList), "onUpdate:modelValue" to SetDataListAction(dataList)), _uM(
                        "loading" to withSlotCtx(fun(): UTSArray<Any> {
                            return LoadingAnimaFactory()
                        }),
                        "default" to withSlotCtx(fun(): UTSArray<Any> {
                            // Each record's numeric id serves as its key, which keeps item
                            // identity stable when the list is reloaded or replaced.
                            return _uA(_cE("view", _uM("class" to "topChartsList"), RenderHelpers.renderList(unref(dataList), fun(_item, _, _, _): Any {
                                return _cE("view", _uM("class" to "item", "key" to ItemIdSelector(_item), "onClick" to ItemTapAction(optStatus, setItem, _item, jumpInfo)))
                            })))
                        })
                    ))
                ))
            }
        }
        /**
         * Computed on first access and reused afterwards.
         */
        val styles by lazy { getStyles0() }
        var inheritAttrs= true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = utsArrayOf()
        var components: Map<String, CreateVueComponent> = _uM()
        fun getStyles0(): Map<String, Map<String, Map<String, Any>>> {
            // Each outer key is a class name and each inner key is the ancestor selector it
            // applies under. The "@TRANSITION" entry repeats the delete item's opacity transition
            // of 0.3s.
            return _uM("myList" to _pS(_uM("height" to "100%")), "listLoadingAnima" to _uM(".myList " to _uM("width" to "50%", "marginTop" to 0, "marginRight" to "auto", "marginBottom" to 0, "marginLeft" to "auto")), "body" to _uM(".myList " to _uM("flex" to 1, "height" to 0, "position" to "relative")), "topbar" to _uM(".myList " to _uM("marginTop" to CSS_VAR_STATUS_BAR_HEIGHT, "paddingTop" to "40rpx", "paddingRight" to "36rpx", "paddingBottom" to "40rpx", "paddingLeft" to "36rpx", "flexDirection" to "row", "alignItems" to "center")), "title" to _uM(".myList .topbar " to _uM("fontWeight" to "700", "fontSize" to "36rpx", "color" to "#FFFFFF", "flex" to 1)), "optTitle" to _uM(".myList .topbar " to _uM("fontWeight" to "700", "fontSize" to "36rpx", "color" to "#FFFFFF", "flex" to 1, "textAlign" to "center")), "cancel" to _uM(".myList .topbar " to _uM("fontSize" to "32rpx", "color" to "#FFFFFF", "width" to "120rpx", "textAlign" to "right")), "opts" to _uM(".myList .topbar " to _uM("flexDirection" to "row", "alignItems" to "center")), "select" to _uM(".myList .topbar .opts " to _uM("width" to "46rpx", "marginLeft" to "40rpx"), ".topChartsList .item .image " to _uM("position" to "absolute", "left" to "6rpx", "top" to "2rpx")), "history" to _uM(".myList .topbar .opts " to _uM("width" to "46rpx", "marginLeft" to "40rpx")), "bottomOptBar" to _pS(_uM("backgroundColor" to "#111111", "flexDirection" to "row", "justifyContent" to "flex-end", "paddingTop" to "46rpx", "paddingRight" to "36rpx", "paddingBottom" to "46rpx", "paddingLeft" to "36rpx")), "delete" to _uM(".bottomOptBar " to _uM("flexDirection" to "row", "alignItems" to "center", "opacity" to .5, "transitionProperty" to "opacity", "transitionDuration" to "0.3s"), ".bottomOptBar .operableDelete" to _uM("opacity" to 1)), "text" to _uM(".bottomOptBar .delete " to _uM("fontSize" to "28rpx", "color" to "#FFFFFF", "marginLeft" to "10rpx"), ".topChartsList .item .label " to _uM("fontSize" to "24rpx", "color" to "#FFFFFF", "height" to "60rpx", "lines" to 2, "textOverflow" to "ellipsis"), ".topChartsList .item .schedule " to _uM("fontSize" to "24rpx", "color" to "#FFFFFF", "opacity" to 0.5)), "topChartsList" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap", "paddingLeft" to "36rpx", "paddingRight" to "8rpx")), "item" to _uM(".topChartsList " to _uM("width" to "33.333333%", "boxSizing" to "border-box", "paddingRight" to "28rpx", "paddingBottom" to "28rpx")), "image" to _uM(".topChartsList .item " to _uM("position" to "relative", "borderTopLeftRadius" to "30rpx", "borderTopRightRadius" to "30rpx", "borderBottomRightRadius" to "30rpx", "borderBottomLeftRadius" to "30rpx", "overflow" to "hidden")), "img" to _uM(".topChartsList .item .image " to _uM("width" to "100%", "height" to "312rpx", "position" to "relative")), "label" to _uM(".topChartsList .item " to _uM("marginTop" to "20rpx")), "schedule" to _uM(".topChartsList .item " to _uM("marginTop" to "8rpx")), "@TRANSITION" to _uM("delete" to _uM("property" to "opacity", "duration" to "0.3s")))
        }
        
    }
}
