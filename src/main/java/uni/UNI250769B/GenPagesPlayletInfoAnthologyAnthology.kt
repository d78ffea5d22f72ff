/*
 * Renders an episode picker as a dialog page, filled from the shared state.shortDramaInfoCache
 * (cover image, title, categories and total episode count). On load it reads the current episode
 * from the page options, splits the episode numbers into groups of pageSize for a row of
 * horizontal tabs, and opens the tab whose range holds that episode. The selected tab's group is
 * chunked into rows of lineSize cells for the grid. Tapping a cell closes the dialog and then
 * emits the anthologyListener event with that episode number; tapping the top placeholder or the
 * close button only closes it. Page styles are merged with the app-wide styles once, on first use.
 */
package uni.UNI250769B

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.closeDialogPage
import io.dcloud.uniapp.extapi.rpx2px
import io.dcloud.uniapp.framework.CSS_VAR_STATUS_BAR_HEIGHT
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue._tD
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.times

/**
 * Page class whose instance acts as the render context (_ctx) for setup, which is where all state
 * and behaviour live.
 */
open class GenPagesPlayletInfoAnthologyAnthology : Page {
    @Suppress("USELESS_CAST")
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
    }
    companion object {
        /**
         * Builds the page's reactive state and handlers once per instance and returns the render
         * function that reads them on every update.
         */
        var setup: (__props: GenPagesPlayletInfoAnthologyAnthology) -> Any? = fun(__props): Any? {
            // Setup only runs inside component creation, so a current instance is expected to
            // exist here.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesPlayletInfoAnthologyAnthology
            // Render cache owned by this instance, kept in case the render function caches static
            // nodes.
            val _cache = __ins.renderCache
            // Number of episode cells per grid row, used both for chunking and for the cell width
            // formula.
            val lineSize: Number = 5
            val rowPadding = 20
            // Gap between cells in px, converted from rowPadding rpx so it scales with screen
            // width.
            val padding = rpx2px(rowPadding)
            val bodyPadding = rpx2px(36)
            // Episode number currently playing, used to highlight its cell in the grid.
            val current = ref<Number>(0)
            // Index into numberList of the tab being shown; changing it swaps the grid's contents.
            val currentInNumberListIndex = ref<Number>(0)
            val pageSize: Number = 20
            // Episode numbers split into groups of pageSize; stays empty until onLoad runs.
            val numberList = ref<UTSArray<UTSArray<Number>>>(_uA())
            // Width of one episode cell: screen width minus body padding and the gaps between lineSize cells
            val listItemSize = computed(fun(): Number {
                if (state.systemInfo != null) {
                    // For example, on a 375 px wide screen where 750 rpx equal 375 px, bodyPadding
                    // is 18 and padding is 10, giving (375 - 36 - 40) / 5 = 59.8 px per cell.
                    return (state.systemInfo!!.screenWidth - bodyPadding * 2 - padding * (lineSize - 1)) / lineSize
                }
                // Falls back to 0 while system info has not been read yet.
                return 0
            })
            val showNumberList = computed(fun(): UTSArray<UTSArray<Number>> {
                // Recomputes when the tab index or numberList changes, turning the chosen group
                // into rows of lineSize entries for the grid.
                return chunkNumbers(numberList.value[currentInNumberListIndex.value], lineSize)
            })
            // Runs once when the dialog page opens, before the tab row and grid have real data.
            onLoad(fun(options: OnLoadOptions) {
                // The page expects a numeric current value among its load options; without one the
                // value is null and the cast to Long fails.
                current.value = Math.floor(options["current"]?.toLong() as Long)
                // The shared cache must already hold a total episode count before this page is
                // opened.
                numberList.value = splitNumberGroup(state.shortDramaInfoCache["total"] as Number, pageSize)
                // Picks the tab for the current episode: with pageSize 20, episode 20 gives
                // ceil(1) - 1 = 0 and episode 21 gives ceil(1.05) - 1 = 1.
                currentInNumberListIndex.value = Math.ceil(current.value / pageSize) - 1
            })
            // Dismisses this dialog page without reporting a selection.
            val closePage = fun() {
                closeDialogPage(null)
            }
            val selected = fun(anthology: Number) {
                // The dialog is closed first, and only then is the chosen episode announced to
                // listeners.
                closeDialogPage(null)
                // Global event carrying the chosen episode number to whatever page registered for
                // anthologyListener.
                `$emit`("anthologyListener", anthology)
            }
            return fun(): Any? {
                // Resolves the image and icon components used by the header each time the render
                // function runs.
                val _component_xb_image_x = resolveEasyComponent("xb-image-x", GenUniModulesXbImageXComponentsXbImageXXbImageXClass)
                val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
                // A full-height list: a transparent placeholder on top, a sticky header with the
                // drama info and tab row, then the episode grid.
                return _cE("list-view", _uM("class" to "anthologyPage", "scroll-y" to true), _uA(
                    _cE("list-item", _uM("class" to "placeholder", "type" to "1", "onClick" to closePage)),
                    _cE("sticky-section", null, _uA(
                        _cE("sticky-header", null, _uA(
                            _cE("view", _uM("class" to "header"), _uA(
                                _cE("view", _uM("class" to "img"), _uA(
                                    _cV(_component_xb_image_x, _uM("src" to unref(state).shortDramaInfoCache["coverImage"], "mode" to "aspectFill"), null, 8, _uA(
                                        "src"
                                    ))
                                )),
                                _cE("view", _uM("class" to "content"), _uA(
                                    _cE("view", _uM("class" to "title"), _uA(
                                        _cE("text", _uM("class" to "text"), _tD(unref(state).shortDramaInfoCache["title"]), 1)
                                    )),
                                    _cE("view", _uM("class" to "categories"), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList((unref(state).shortDramaInfoCache["categories"] as UTSArray<UTSJSONObject>).map(fun(i: UTSJSONObject): String {
                                            // Category objects are reduced to their name strings,
                                            // which serve as both the text and the list key.
                                            return i["name"] as String
                                        }), fun(item, __key, __index, _cached): Any {
                                            return _cE("text", _uM("key" to item, "class" to "text"), _tD(item), 1)
                                        }), 128)
                                    )),
                                    _cE("view", _uM("class" to "allAnthology"), _uA(
                                        _cE("text", _uM("class" to "text"), _tD(_ctx.`$t`("ToTalEpisodes", _uA(
                                            unref(state).shortDramaInfoCache["total"]
                                        ))), 1)
                                    ))
                                )),
                                _cE("view", _uM("class" to "close"), _uA(
                                    _cE("view", _uM("class" to "closeBtn", "onClick" to closePage), _uA(
                                        _cV(_component_uni_icons, _uM("type" to "closeempty", "color" to "#86888B", "size" to "44rpx"))
                                    ))
                                ))
                            )),
                            _cE("scroll-view", _uM("refresher-default-style" to "none", "direction" to "horizontal", "show-scrollbar" to false, "scroll-with-animation" to true, "class" to "anthologyTab"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(unref(numberList), fun(item, index, __index, _cached): Any {
                                    // The tab matching currentInNumberListIndex gets item_current,
                                    // which the styles colour with the accent pink.
                                    return _cE("text", _uM("class" to _nC(_uA(
                                        "item",
                                        _uM("item_current" to numberEquals(unref(currentInNumberListIndex), index))
                                    )), "onClick" to fun(){
                                        // Changing the index makes showNumberList recompute, so
                                        // the grid below shows this tab's episodes.
                                        currentInNumberListIndex.value = index
                                    }), _tD(item[0]) + " ~ " + _tD(item[item.length - 1]), 11, _uA(
                                        "onClick"
                                    ))
                                }), 256)
                            ))
                        )),
                        _cE("list-item", _uM("class" to "body", "type" to "3"), _uA(
                            _cE("view", _uM("class" to "list"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(unref(showNumberList), fun(item, __key, __index, _cached): Any {
                                    // Each entry of showNumberList becomes one horizontal row of
                                    // cells.
                                    return _cE("view", _uM("class" to "line"), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(item, fun(number, __key, __index, _cached): Any {
                                            // Empty slots keep the last row aligned with a flex placeholder
                                            return _cE(Fragment, null, _uA(
                                                if (number != null) {
                                                    // The cell whose number equals the current episode
                                                    // gets the current class and its gradient
                                                    // background.
                                                    _cE("view", _uM("key" to 0, "class" to _nC(_uA(
                                                        "item",
                                                        Map<String, Any?>(_uA(_uA("current", numberEquals(unref(current), number))))
                                                    )), "onClick" to fun(){
                                                        // Passes the tapped episode number on, which closes
                                                        // the dialog and emits the event.
                                                        selected(number)
                                                    }), _uA(
                                                        _cE("text", _uM("class" to "text"), _tD(number), 1)
                                                    ), 10, _uA(
                                                        "onClick"
                                                    ))
                                                } else {
                                                    // A bare flex:1 view takes the width of a real cell,
                                                    // so a short last row keeps the same column widths.
                                                    _cE("view", _uM("key" to 1, "style" to _nS(_uM("flex" to "1"))), null, 4)
                                                }
                                            ), 64)
                                        }), 256)
                                    ))
                                }), 256)
                            ))
                        ))
                    ))
                ))
            }
        }
        /**
         * Built on first access by merging this page's own rules with GenApp.styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        /**
         * Maps each class name to the ancestor selectors it is styled under, so the same class,
         * such as text or item, gets different rules in the header, tab row and grid.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // anthologyPage is offset by the status bar height at the top and the safe-area
                // inset at the bottom.
                return _uM("anthologyPage" to _pS(
                    _uM(
                        "flex" to 1,
                        "marginTop" to CSS_VAR_STATUS_BAR_HEIGHT,
                        "marginBottom" to "var(--uni-safe-area-inset-bottom)"
                ))
                , "placeholder" to _uM(".anthologyPage " to _uM("flex" to 1))
                , "header" to _uM(".anthologyPage " to _uM("backgroundColor" to "#0B1118", "borderTopLeftRadius" to "30rpx", "borderTopRightRadius" to "30rpx", "flexDirection" to "row", "paddingTop" to "50rpx", "paddingRight" to "36rpx", "paddingBottom" to 0, "paddingLeft" to "36rpx"))
                , "img" to _uM(".anthologyPage .header " to _uM("width" to "138rpx", "height" to "222rpx", "borderTopLeftRadius" to "18rpx", "borderTopRightRadius" to "18rpx", "borderBottomRightRadius" to "18rpx", "borderBottomLeftRadius" to "18rpx", "overflow" to "hidden")), "content" to _uM(".anthologyPage .header " to _uM("marginLeft" to "28rpx", "flex" to 1)), "text" to _uM(
                    ".anthologyPage .header .content .title " to _uM("lines" to 1, "textOverflow" to "ellipsis", "fontSize" to "28rpx", "color" to "#FFFFFF")
                    , ".anthologyPage .header .content .categories " to _uM(
                        "backgroundImage" to "none",
                        "backgroundColor" to "rgba(255,255,255,0.2)",
                        "borderTopLeftRadius" to "30rpx",
                        "borderTopRightRadius" to "30rpx",
                        "borderBottomRightRadius" to "30rpx",
                        "borderBottomLeftRadius" to "30rpx",
                        "paddingTop" to "6rpx",
                        "paddingRight" to "20rpx",
                        "paddingBottom" to "6rpx",
                        "paddingLeft" to "20rpx",
                        "color" to "#ffffff",
                        "fontSize" to "24rpx",
                        "marginLeft" to "10rpx",
                        "marginTop" to "10rpx"
                    )
                    , ".anthologyPage .header .content .allAnthology " to _uM("fontSize" to "24rpx", "color" to "#FFFFFF", "opacity" to 0.5), ".anthologyPage .body .list .line .item " to _uM("fontSize" to "36rpx", "color" to "#FFFFFF")
                ), "categories" to _uM(".anthologyPage .header .content " to _uM("flexDirection" to "row", "flexWrap" to "wrap", "position" to "relative", "left" to "-10rpx")), "allAnthology" to _uM(".anthologyPage .header .content " to _uM("marginTop" to "20rpx")), "close" to _uM(".anthologyPage .header " to _uM("marginLeft" to "20rpx"))
                , "anthologyTab" to _uM(".anthologyPage " to _uM("backgroundColor" to "#0B1118", "flexDirection" to "row", "paddingTop" to "30rpx", "paddingRight" to "36rpx", "paddingBottom" to "40rpx", "paddingLeft" to "36rpx")), "item" to _uM(
                    ".anthologyPage .anthologyTab " to _uM("color" to "#84888B", "transitionProperty" to "color", "transitionDuration" to "0.3s", "fontSize" to "32rpx", "marginRight" to "30rpx")
                    , ".anthologyPage .anthologyTab .item_current" to _uM("color" to "#EA3B8C"), ".anthologyPage .body .list .line " to _uM("marginLeft" to "20rpx", "paddingTop" to "30rpx", "paddingRight" to 0, "paddingBottom" to "30rpx", "paddingLeft" to 0, "flex" to 1, "backgroundImage" to "linear-gradient(to bottom right, #363738, #363738)", "borderTopLeftRadius" to "12rpx", "borderTopRightRadius" to "12rpx", "borderBottomRightRadius" to "12rpx", "borderBottomLeftRadius" to "12rpx", "alignItems" to "center", "justifyContent" to "center", "transitionProperty" to "backgroundColor,backgroundImage", "transitionDuration" to "0.3s"), ".anthologyPage .body .list .line .current" to _uM("backgroundImage" to "linear-gradient(to bottom right, #FF4D58, #FF38C7)")
                ), "body" to _uM(".anthologyPage " to _uM("backgroundColor" to "#0B1118", "boxSizing" to "border-box", "width" to "100%")), "line" to _uM(".anthologyPage .body .list " to _uM("flexDirection" to "row", "flex" to 1, "marginBottom" to "20rpx", "marginRight" to "20rpx")), "@TRANSITION" to _uM("item" to _uM("property" to "backgroundColor,backgroundImage", "duration" to "0.3s")))
            }
        /**
         * Component options read by the framework; this page declares no props, injections,
         * emitted events or local components.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        /**
         * Empty because there are no props that would need casting.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
