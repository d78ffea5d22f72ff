/*
 * Renders one category tab as a two-column grid of cards whose data a z-paging-x list fetches page
 * by page. Nothing renders until swiperCurrent first equals tabsIndex; after that the paging
 * component calls queryList for each page. queryList picks one of two plugin fetches by typeId and
 * reports back through the pagingX ref with complete or completeByError. The paging component
 * pushes its rows into dataList through the modelValue binding, and showDataList regroups them
 * into rows for the default slot. Tapping a card opens the playletInfo page for that item's id.
 */
package uni.UNI250769B

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue._tD
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.replace
import io.dcloud.uts.toString_number_nullable
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.uniAnimationView.AnimationViewComponent
import uts.sdk.modules.xbPssdk.ListResult
import uts.sdk.modules.xbPssdk.getListByType
import uts.sdk.modules.xbPssdk.getNewList

/**
 * Props are read through the `$props` delegate; typeId is the only required one, and tabsIndex and
 * swiperCurrent may be null.
 */
open class GenPagesHomeComponentsPageItem : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /* tabsIndex: number */
    open var tabsIndex: Number? by `$props`
    /* swiperCurrent: number */
    open var swiperCurrent: Number? by `$props`
    /* typeId: number */
    open var typeId: Number by `$props`
    /**
     * Holds the setup function plus the static options (props, styles, emits) for this component.
     */
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesHomeComponentsPageItem) -> Any? = fun(__props: GenPagesHomeComponentsPageItem): Any? {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesHomeComponentsPageItem;
            val _cache = __ins.renderCache;
            // No shown code resets this to false, so the list stays mounted after the user swipes
            // to another tab.
            val firstLoaded = ref(false);
            // 栏目首次切换为当前页时才开始渲染并加载列表
            watch(fun(): Any {
                return __props.swiperCurrent as Any;
            }
            , fun(newVal: Any) {
                // With immediate set, this check also runs at creation, so the tab that starts
                // current renders at once. For example, with tabsIndex 2, swiperCurrent values 0
                // then 1 do nothing, and 2 flips the flag.
                if (firstLoaded.value === false && numberEquals(newVal, __props.tabsIndex)) {
                    firstLoaded.value = true;
                }
            }
            , WatchOptions(immediate = true));
            // Filled only through the paging component's onUpdate:modelValue handler, which writes
            // the emitted array back into this ref.
            val dataList = ref<UTSArray<UTSJSONObject>>(UTSArray());
            // Passes the flat list to chunkArray with size 2. Each inner array becomes one
            // list-item row, and the styles give each card 50% width.
            val showDataList = computed(fun(): UTSArray<UTSArray<UTSJSONObject>> {
                return chunkArray(dataList.value, 2);
            }
            );
            // Bound via ref_key, so it stays null until the paging component is mounted. queryList
            // is only wired as that component's onQuery handler.
            val pagingX = ref<GenUniModulesZPagingXComponentsZPagingXZPagingX?>(null);
            // The id is formatted in radix 10 and appended as a query parameter, for example id 15
            // gives "?id=15".
            val jumpInfo = fun(id: Any?) {
                uni_navigateTo(NavigateToOptions(url = "/pages/playletInfo/playletInfo?id=" + id.toString_number_nullable(10)));
            }
            ;
            // Called by the paging component with a page number and size, both narrowed to Int for
            // the plugin calls. The returned promise resolves after the paging component has been
            // notified either way.
            val queryList = fun(pageNo: Number, pageSize: Number): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    try {
                        var result: ListResult;
                        // A typeId of -2 selects getNewList; every other value is treated as a
                        // category id.
                        if (numberEquals(__props.typeId, -2)) {
                            // 调用uts插件的方法获取短剧列表
                            result = await(getNewList(pageNo.toInt(), pageSize.toInt()));
                        } else {
                            // The category id goes in as a one-element array of Long, followed by
                            // an empty second array.
                            result = await(getListByType(_uA(__props.typeId.toLong()), UTSArray(), pageNo.toInt(), pageSize.toInt()));
                        }
                        (pagingX.value as ZPagingXComponentPublicInstance).complete(result.list as UTSArray<Any>);
                    }
                     catch (e: Throwable) {
                        // Any exception from the fetch or from complete is logged, and the paging
                        // component is told the page failed.
                        console.log(e);
                        (pagingX.value as ZPagingXComponentPublicInstance).completeByError();
                    }
                }
                );
            }
            ;
            // The render function is re-run reactively. It reads firstLoaded through unref, so
            // flipping the flag switches from the placeholder to the list.
            return fun(): Any? {
                val _component_xb_image_x = resolveEasyComponent("xb-image-x", GenUniModulesXbImageXComponentsXbImageXXbImageXClass);
                val _component_z_paging_x = resolveEasyComponent("z-paging-x", GenUniModulesZPagingXComponentsZPagingXZPagingXClass);
                return if (isTrue(unref(firstLoaded))) {
                    // Key 0 separates this branch from the v-if placeholder. The list's visual
                    // options here are scrollbar hidden, a transparent refresher and a back-to-top
                    // button.
                    _cV(_component_z_paging_x, _uM("key" to 0, "ref_key" to "pagingX", "ref" to pagingX, "modelValue" to unref(dataList), "onUpdate:modelValue" to fun(`value`: UTSArray<UTSJSONObject>){
                        trySetRefValue(dataList, `value`);
                    }, "onQuery" to queryList, "show-scrollbar" to false, "refresher-background" to "transparent", "show-back-to-top" to true, "back-to-top-style" to object : UTSJSONObject() {
                        var right = "50rpx"
                    }), _uM("loading" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(_cE(AnimationViewComponent.name, _uM("class" to "listLoadingAnima", "path" to "https://lottie.host/bc0be78e-0d4b-4c75-b489-66817ef63596/WarqzDjwtb.json", "loop" to true, "autoplay" to true, "action" to "play", "hidden" to false)));
                    }
                    ), "default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(_cE(Fragment, null, RenderHelpers.renderList(unref(showDataList), fun(item: UTSArray<UTSJSONObject>, index: Number, __index: Number?, _cached: Any?): Any {
                            // The row key joins the row's ids. For example, ids 7 and 9 turn into
                            // "7,9" and then "line_7_9". The row index is passed as the list-item
                            // type.
                            return _cE("list-item", _uM("class" to "hotNowList", "key" to "line_" + item.map(fun(i: UTSJSONObject): Number {
                                return (i)["id"] as Number
                            }
                            ).toString().replace(",", "_"), "type" to index), _uA(_cE(Fragment, null, RenderHelpers.renderList(item, fun(_item: UTSJSONObject, __key: Number, __index: Number?, _cached: Any?): Any {
                                // Each card is keyed by its id, and a tap passes that same id to
                                // jumpInfo.
                                return _cE("view", _uM("class" to "item", "key" to _item["id"], "onClick" to fun(){
                                    jumpInfo(_item["id"]);
                                }
                                ), _uA(_cE("view", _uM("class" to "in"), _uA(_cE("view", _uM("class" to "image"), _uA(_cE("view", _uM("class" to "img"), _uA(_cV(_component_xb_image_x, _uM("src" to _item["coverImage"], "mode" to "aspectFill", "lazy-load" to true), null, 8, _uA("src")))))), _cE("view", _uM("class" to "label"), _uA(_cE("text", _uM("class" to "text"), _tD(_item["title"]), 1), _cE("text", _uM("class" to "text2"), _tD((_item["categories"] as UTSArray<UTSJSONObject>).map(fun(i: UTSJSONObject): String {
                                    return (i)["name"] as String
                                }
                                ).toString()), 1)))))), 8, _uA("onClick"));
                            }
                            ), 128)), 8, _uA("type"));
                        }
                        ), 128));
                    }
                    ), "_" to 1), 8, _uA("modelValue"));
                } else {
                    // Placeholder node that stands in for the list until firstLoaded becomes true.
                    _cC("v-if", true);
                }
                ;
            }
            ;
        }
        ;
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any>> = _uM();
        var emits: Map<String, Any> = _uM();
        /**
         * Only typeId is marked required, and all three props are declared as Number.
         */
        var props = _nP(_uM("tabsIndex" to _uM("type" to "Number"), "swiperCurrent" to _uM("type" to "Number"), "typeId" to _uM("type" to "Number", "required" to true)));
        var propsNeedCastKeys: UTSArray<String> = UTSArray();
        var components: Map<String, CreateVueComponent> = _uM();
        /**
         * Normalized once, on first access, from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Each class maps to a selector prefix and then to its declarations. For example,
                // "img" applies only inside ".hotNowList .item .image ". Titles are clipped to 2
                // lines and categories to 1, with an ellipsis.
                return _uM("listLoadingAnima" to _pS(_uM("width" to "50%", "marginTop" to 0, "marginRight" to "auto", "marginBottom" to 0, "marginLeft" to "auto")), "hotNowList" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap", "paddingLeft" to "36rpx", "paddingRight" to "8rpx")), "item" to _uM(".hotNowList " to _uM("width" to "50%", "boxSizing" to "border-box", "paddingRight" to "28rpx", "paddingBottom" to "28rpx")), "in" to _uM(".hotNowList .item " to _uM("backgroundColor" to "#121923", "borderTopLeftRadius" to "30rpx", "borderTopRightRadius" to "30rpx", "borderBottomRightRadius" to "30rpx", "borderBottomLeftRadius" to "30rpx", "overflow" to "hidden")), "image" to _uM(".hotNowList .item " to _uM("position" to "relative")), "img" to _uM(".hotNowList .item .image " to _uM("width" to "100%", "height" to "458rpx")), "label" to _uM(".hotNowList .item " to _uM("paddingTop" to "20rpx", "paddingRight" to "24rpx", "paddingBottom" to "20rpx", "paddingLeft" to "24rpx")), "text" to _uM(".hotNowList .item .label " to _uM("fontSize" to "24rpx", "color" to "#FFFFFF", "height" to "60rpx", "lines" to 2, "textOverflow" to "ellipsis")), "text2" to _uM(".hotNowList .item .label " to _uM("color" to "#FFFFFF", "opacity" to 0.5, "fontSize" to "20rpx", "marginTop" to "12rpx", "display" to "flex", "flexWrap" to "wrap-reverse", "lines" to 1, "textOverflow" to "ellipsis")));
            }
    }
}
