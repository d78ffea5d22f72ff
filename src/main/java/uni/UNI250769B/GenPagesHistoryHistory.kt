/*
 * Shows a paged history list that merges local history rows with item details fetched remotely.
 * The pager component calls queryList for each page through onQuery; queryList reads that slice of
 * local history, fetches the matching items and hands the merged list back through the pagingX
 * ref. Items no longer returned remotely are deleted from local history as they are met, and the
 * shared counter removed shifts later slices to make up for them. dataList is two-way bound to the
 * pager and drives the rendered rows; missing entries stay in the list but render only as a
 * placeholder.
 */
package uni.UNI250769B

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.setNavigationBarTitle
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.SetNavigationBarTitleOptions
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue._tD
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times
import io.dcloud.uts.toString_number_nullable
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.uniAnimationView.AnimationViewComponent
import uts.sdk.modules.xbPssdk.getListByType

/**
 * Page component whose setup, styles and option maps all live in the companion object.
 */
open class GenPagesHistoryHistory : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
    companion object {
        // Runs once per page instance: it builds the reactive state and the query and navigation
        // handlers, registers the page-show hook, and returns the render function that reads them.
        var setup: (__props: GenPagesHistoryHistory) -> Any? = fun(__props: GenPagesHistoryHistory): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesHistoryHistory
            val _cache = __ins.renderCache
            // Same instance as _ctx, reached without the cast; the page-show hook passes it to
            // `$t` for the title.
            val proxy = getCurrentInstance()!!.proxy!!
            // Filled by the render function through ref_key "pagingX", so it stays null until the
            // pager has rendered.
            val pagingX = ref<GenUniModulesZPagingXComponentsZPagingXZPagingX?>(null)
            // Rows the pager has accepted; the pager writes them back through onUpdate:modelValue.
            var dataList = ref(_uA<UTSJSONObject>())
            // Rows deleted as missing on earlier pages; each later page starts that many rows
            // sooner, so no row is skipped.
            var removed: Number = 0
            // Reads the needed rows through the end of this page, then slices off the earlier
            // ones. Example: pageSize 10, page 1 deleted 3 rows, so page 2 calls getHistory(1,
            // 17).slice(7), the 10 rows that sat at 10 to 19 before the deletions.
            val queryList = fun(pageNo: Number, pageSize: Number): UTSPromise<Unit> = wrapUTSPromise {
                try {
                    // A first page starts a new pass, so deletions counted in an earlier pass must
                    // not shift it.
                    if (numberEquals(pageNo, 1)) {
                        removed = 0
                    }
                    var historyRows = localdb.getHistory(1, pageNo * pageSize - removed).slice((pageNo - 1) * pageSize - removed)
                    // No rows left in this slice: the pager gets an empty list after a 300 ms
                    // delay, and no remote call is made.
                    if (numberEquals(historyRows.length, 0)) {
                        setTimeout(fun(){
                            (pagingX.value as GenUniModulesZPagingXComponentsZPagingXZPagingX).complete(_uA<Any>())
                        }, 300)
                        return@wrapUTSPromise
                    }
                    // The same ids in two forms: Number for matching with numberEquals, Long for
                    // getListByType.
                    var ids = historyRows.map(fun(i): Number {
                        return i.id
                    }
                    )
                    var shortPlayIds = historyRows.map(fun(i): Long {
                        return i.id.toLong()
                    }
                    )
                    // The page argument is always 1 whatever pageNo is; only pageSize follows the
                    // caller. A failure here or in any later step falls through to completeByError
                    // in the catch.
                    var result = await(getListByType(_uA<Long>(), shortPlayIds, 1, pageSize.toInt()))
                    // The result follows local history order, not the order of result.list, and
                    // has exactly one entry per history row. With pageSize 10 and 10 local rows,
                    // 10 entries come back even if some are missing remotely.
                    var finalList = ids.map(fun(id): UTSJSONObject {
                        // Throws if a result item has no numeric "id", which also ends in
                        // completeByError.
                        var item = result.list.find(fun(r): Boolean {
                            return numberEquals(r["id"] as Number, id)
                        }
                        )
                        if (item != null) {
                            // This always finds a row because id was taken from historyRows. With
                            // duplicate local ids, the first row's anthology wins.
                            var historyRow = historyRows.find(fun(i): Boolean {
                                return numberEquals(i.id, id)
                            }
                            )
                            // Copies the history row's anthology onto the remote item for the
                            // progress line.
                            item.set("currentPlayback", historyRow?.anthology)
                            item.set("missing", false)
                            return item
                        } else {
                            // No longer available remotely: drop it from the local history
                            localdb.setHistory(id, 1, "del")
                            // Counts the deletion so later pages in this pass start one row
                            // sooner.
                            removed++
                            return _uO("id" to id, "missing" to true)
                        }
                    }
                    )
                    // The cast throws if the pager ref is not bound by the time a query runs.
                    (pagingX.value as GenUniModulesZPagingXComponentsZPagingXZPagingX).complete(finalList as UTSArray<Any>)
                } catch (e: Throwable) {
                    (pagingX.value as GenUniModulesZPagingXComponentsZPagingXZPagingX).completeByError()
                }
            }
            // Sets the title on every show. reload runs only once the pager ref is bound, so it is
            // skipped if the pager has not rendered yet.
            onPageShow(fun(){
                setNavigationBarTitle(SetNavigationBarTitleOptions(title = `$t`(proxy, "history")))
                if (pagingX.value != null) {
                    (pagingX.value as GenUniModulesZPagingXComponentsZPagingXZPagingX).reload()
                }
            }
            )
            // Opens the detail page for an id, converted to a decimal string for the query.
            val jumpInfo = fun(id: Any?){
                navigateTo(NavigateToOptions(url = "/pages/playletInfo/playletInfo?id=" + toString_number_nullable(id, 10)))
            }
            // Render function: rebuilt output of the pager with the loading and default slots; it
            // reads dataList, so changes to the list re-render the rows.
            return fun(): Any? {
                val _component_xb_image_x = resolveEasyComponent("xb-image-x", GenUniModulesXbImageXComponentsXbImageXXbImageXClass)
                val _component_z_paging_x = resolveEasyComponent("z-paging-x", GenUniModulesZPagingXComponentsZPagingXZPagingXClass)
                // The root view fills the page (flex 1) and holds only the pager, which receives
                // queryList as its onQuery handler.
                return _cE("view", _uM("class" to "historyPage"), _uA(
                    _cV(_component_z_paging_x, _uM("ref_key" to "pagingX", "ref" to pagingX, "modelValue" to unref(dataList), "onUpdate:modelValue" to fun(`$event`: UTSArray<UTSJSONObject>){
                        // Accepts the pager's updated list into dataList, keeping the two-way
                        // binding in step.
                        trySetRefValue(dataList, `$event`)
                    }, "onQuery" to queryList, "show-scrollbar" to false, "refresher-background" to "transparent", "empty-text" to `$t`(_ctx, "Nohistoryyet")), _uM("loading" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA<Any>(
                            _cE(AnimationViewComponent.name, _uM("class" to "listLoadingAnima", "path" to "https://lottie.host/bc0be78e-0d4b-4c75-b489-66817ef63596/WarqzDjwtb.json", "loop" to true, "autoplay" to true, "action" to "play", "hidden" to false))
                        )
                    }
                    ), "default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA<Any>(
                            _cE(Fragment, null, RenderHelpers.renderList(unref(dataList), fun(item: UTSJSONObject, index, __index, _cached): Any {
                                return _cE(Fragment, _uM("key" to index), _uA(
                                    if (isTrue(!(item.get("missing") as Boolean))) {
                                        _cE("list-item", _uM("key" to 0, "class" to "item", "type" to index, "onClick" to fun(){
                                            // Passes the remote item's id, not the list index, to
                                            // the detail page.
                                            jumpInfo(item.get("id"))
                                        }), _uA(
                                            _cE("view", _uM("class" to "cover"), _uA(
                                                _cV(_component_xb_image_x, _uM("src" to item.get("coverImage"), "mode" to "aspectFill", "lazy-load" to true), null, 8, _uA("src"))
                                            )),
                                            _cE("view", _uM("class" to "info"), _uA(
                                                _cE("view", _uM("class" to "content"), _uA(
                                                    _cE("view", _uM("class" to "left"), _uA(
                                                        _cE("view", _uM("class" to "title"), _uA(
                                                            _cE("text", _uM("class" to "text"), _tD(item.get("title")), 1 /* TEXT */)
                                                        )),
                                                        _cE("view", _uM("class" to "categories"), _uA(
                                                            _cE(Fragment, null, RenderHelpers.renderList((item.get("categories") as UTSArray<UTSJSONObject>).map(fun(i): String {
                                                                return i["name"] as String
                                                            }
                                                            ), fun(_item, __key, __index, _cached): Any {
                                                                return _cE("text", _uM("key" to _item, "class" to "text"), _tD(_item.trim()), 1 /* TEXT */)
                                                            }
                                                            ), 128 /* KEYED_FRAGMENT */)
                                                        )),
                                                        _cE("view", _uM("class" to "progress"), _uA(
                                                            _cE("text", _uM("class" to "text"), _tD(`$t`(_ctx, "EP", _uA(
                                                                item.get("currentPlayback")
                                                            ))) + " / " + _tD(`$t`(_ctx, "EP", _uA(
                                                                item.get("total") as Number
                                                            ))), 1 /* TEXT */)
                                                        ))
                                                    )),
                                                    _cE("view", _uM("class" to "right"), _uA(
                                                        if (isTrue(item.get("isCollected"))) {
                                                            // Collected items show default14 and the rest show
                                                            // default15; the distinct keys 0 and 1 keep the two
                                                            // branches apart.
                                                            _cE("image", _uM("key" to 0, "src" to default14, "mode" to "widthFix", "class" to "icon"))
                                                        } else {
                                                            _cE("image", _uM("key" to 1, "src" to default15, "mode" to "widthFix", "class" to "icon"))
                                                        }
                                                    ))
                                                ))
                                            ))
                                        ), 8, _uA("type", "onClick"))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                ), 64 /* STABLE_FRAGMENT */)
                            }
                            ), 128 /* KEYED_FRAGMENT */)
                        )
                    }
                    ), "_" to 1 /* STABLE */), 8, _uA("modelValue", "empty-text"))
                ))
            }
        }
        // Built once on first use from this page's styles0 together with GenApp.styles.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        // Getter that builds a fresh map on every access. Each class maps to its ancestor selector
        // and properties. The cover (174rpx wide, zIndex 2) sits above the absolutely placed info
        // box (zIndex 1), whose 174rpx left padding keeps its text beside the cover.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("historyPage" to _pS(_uM("flex" to 1)), "listLoadingAnima" to _uM(".historyPage " to _uM("width" to "50%", "marginTop" to 0, "marginRight" to "auto", "marginBottom" to 0, "marginLeft" to "auto")), "item" to _uM(".historyPage " to _uM("flexDirection" to "row", "position" to "relative", "marginTop" to 0, "marginRight" to "30rpx", "marginBottom" to "30rpx", "marginLeft" to "30rpx")), "cover" to _uM(".historyPage .item " to _uM("width" to "174rpx", "height" to "234rpx", "borderTopLeftRadius" to "30rpx", "borderTopRightRadius" to "30rpx", "borderBottomRightRadius" to "30rpx", "borderBottomLeftRadius" to "30rpx", "position" to "relative", "zIndex" to 2, "marginLeft" to "20rpx", "marginBottom" to "20rpx")), "info" to _uM(".historyPage .item " to _uM("position" to "absolute", "left" to 0, "right" to 0, "bottom" to 0, "zIndex" to 1, "paddingLeft" to "174rpx", "backgroundColor" to "#0B1118", "borderTopLeftRadius" to "30rpx", "borderTopRightRadius" to "30rpx", "borderBottomRightRadius" to "30rpx", "borderBottomLeftRadius" to "30rpx", "boxSizing" to "border-box", "paddingBottom" to "20rpx")), "content" to _uM(".historyPage .item .info " to _uM("width" to "100%", "flexDirection" to "row", "marginLeft" to "20rpx", "paddingTop" to "20rpx", "paddingRight" to "20rpx", "paddingBottom" to 0, "paddingLeft" to "20rpx")), "left" to _uM(".historyPage .item .info .content " to _uM("flex" to 1)), "text" to _uM(".historyPage .item .info .content .left .title " to _uM("fontSize" to "28rpx", "color" to "#FFFFFF", "lines" to 1, "textOverflow" to "ellipsis"), ".historyPage .item .info .content .left .categories " to _uM("backgroundImage" to "none", "backgroundColor" to "rgba(255,255,255,0.2)", "borderTopLeftRadius" to "30rpx", "borderTopRightRadius" to "30rpx", "borderBottomRightRadius" to "30rpx", "borderBottomLeftRadius" to "30rpx", "paddingTop" to "3rpx", "paddingRight" to "10rpx", "paddingBottom" to "3rpx", "paddingLeft" to "10rpx", "color" to "#ffffff", "fontSize" to "20rpx", "marginLeft" to "10rpx", "marginTop" to "5rpx", "whiteSpace" to "nowrap", "lines" to 1, "textOverflow" to "ellipsis", "boxSizing" to "border-box"), ".historyPage .item .info .content .left .progress " to _uM("fontSize" to "26rpx", "color" to "#A7A8AA", "lines" to 1, "textOverflow" to "ellipsis", "opacity" to 0.5)), "categories" to _uM(".historyPage .item .info .content .left " to _uM("width" to "100%", "flexDirection" to "row", "flexWrap" to "wrap", "position" to "relative", "left" to "-10rpx", "marginTop" to "15rpx")), "progress" to _uM(".historyPage .item .info .content .left " to _uM("marginTop" to "40rpx")), "right" to _uM(".historyPage .item .info .content " to _uM("marginLeft" to "10rpx")), "icon" to _uM(".historyPage .item .info .content .right " to _uM("width" to "60rpx")))
            }
        // The page declares no injections, emits, props, cast keys or local components; these maps
        // and lists are all empty.
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
