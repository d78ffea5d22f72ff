/*
 * Implements a paged list that keeps its own copy of the loaded rows and pages through a request
 * and answer exchange with its host. reload, and loadMore when the list is scrolled to the bottom
 * or the footer is tapped, call query. query records pageNo, sets status to loading and emits
 * query. The host then calls complete or completeByError, which set the new status; on success
 * complete also emits the merged list. $render lays out the optional top slot, the default slot
 * and a footer item whose content footer picks from status and from whether the list is empty.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue._tD
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/** The public type the pages cast the paging list to. */
typealias ZPagingXComponentPublicInstance = GenUniModulesZPagingXComponentsZPagingXZPagingX

/**
 * z-paging-x: a paged list. It asks its page for pages through the `query` event (pageNo from 1,
 * pageSize) and gets them back through complete(list) / completeByError(); the whole list goes
 * back to the page through `update:modelValue`. Its options carry no setup: it renders through
 * its own class.
 */
open class GenUniModulesZPagingXComponentsZPagingXZPagingX : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var defaultPageSize: Number by `$props`
    open var auto: Boolean by `$props`
    open var showScrollbar: Boolean by `$props`
    open var emptyText: String? by `$props`
    open var emptyImg: String? by `$props`
    // "loading", "more" (more pages may come), "noMore" or "error"
    open var status: String by `$data`
    /**
     * The page last asked for. complete reads it to choose between replacing and appending, and
     * completeByError steps it back so the same page is asked for again.
     */
    open var pageNo: Number by `$data`
    open var list: UTSArray<Any?> by `$data`

    override fun data(): kotlin.collections.Map<String, Any?> {
        // Paging starts with status more and an empty list. Before the first complete, the footer
        // shows the empty view and loadMore refuses to run, so only reload can start paging.
        return _uM("status" to "more", "pageNo" to 1, "list" to UTSArray<Any?>())
    }

    override fun mounted() {
        // auto defaults to true, so by default page 1 is requested as soon as the component
        // mounts.
        if (auto) reload()
    }

    private fun query(page: Number) {
        // pageNo is set before the event goes out, so complete and completeByError, which the host
        // calls later, know which page the answer belongs to.
        pageNo = page
        status = "loading"
        `$emit`("query", page, defaultPageSize)
    }

    /** Starts again from page 1. */
    open fun reload() {
        query(1)
    }

    /** Loads the next page when there may be more. */
    open fun loadMore() {
        // The status check blocks a second request while one is loading, after the last page or
        // after an error. The size check keeps scrolling from asking for page 2 before page 1 has
        // arrived. For example, pageNo 2 with status more asks for page 3.
        if (status == "more" && list.size > 0) query(pageNo.toInt() + 1)
    }

    /** Takes the page just queried: page 1 replaces the list, later pages append. */
    open fun complete(data: UTSArray<Any>) {
        val all = UTSArray<Any?>()
        // With defaultPageSize 10, a first page of 10 rows gives a list of 10 and status more. A
        // second page of 4 rows then gives 14 rows and status noMore. An empty page counts as
        // short, so it also ends paging.
        if (pageNo.toInt() > 1) all.addAll(list)
        all.addAll(data)
        list = all
        status = if (data.size < defaultPageSize.toInt()) "noMore" else "more"
        // A new array is emitted each time, so the host's bound list is replaced rather than
        // changed in place.
        `$emit`("update:modelValue", all)
    }

    /** The query failed: page 1 shows the error state, later pages a retry line. */
    open fun completeByError() {
        // For example, a failed request for page 3 leaves pageNo at 2, so the next loadMore asks
        // for page 3 again; a failed page 1 leaves pageNo at 1.
        if (pageNo.toInt() > 1) pageNo = pageNo.toInt() - 1
        status = "error"
    }

    private fun footer(): Any? {
        val config = ZPXConfig
        val empty = list.size == 0
        // Branches are tried in order, so loading and error outrank the empty state. An empty list
        // therefore shows the empty view even when status is noMore.
        return when {
            // A loading slot supplied by the host only replaces the footer during the first load;
            // later pages show the plain loading text.
            status == "loading" && empty -> if (`$slots`["loading"] != null) renderSlot(`$slots`, "loading")
                else _cE("text", _uM("class" to "zpx-text"), _tD(config.load_more_loading_text))
            status == "loading" -> _cE("text", _uM("class" to "zpx-text"), _tD(config.load_more_loading_text))
            status == "error" && empty -> _cE("view", _uM("class" to "zpx-empty"), _uA(
                _cE("image", _uM("class" to "zpx-empty-img", "src" to config.empty_error_img, "mode" to "widthFix")),
                _cE("text", _uM("class" to "zpx-text"), _tD(config.empty_error_text)),
                _cE("view", _uM("class" to "zpx-reload", "onClick" to fun() { reload() }), _uA(
                    _cE("text", _uM("class" to "zpx-reload-text"), _tD(config.empty_reload_text))
                ))
            ))
            // Status must go back to more before loadMore runs, because loadMore does nothing
            // while status is error. The list is non-empty in this branch, so the retry request
            // goes out.
            status == "error" -> _cE("text", _uM("class" to "zpx-text", "onClick" to fun() { status = "more"; loadMore() }), _tD(config.load_more_fail_text))
            // emptyImg and emptyText override the configured defaults only when they are set.
            empty -> if (`$slots`["empty"] != null) renderSlot(`$slots`, "empty") else _cE("view", _uM("class" to "zpx-empty"), _uA(
                _cE("image", _uM("class" to "zpx-empty-img", "src" to (emptyImg ?: config.empty_img), "mode" to "widthFix")),
                _cE("text", _uM("class" to "zpx-text"), _tD(emptyText ?: config.empty_text))
            ))
            status == "noMore" -> _cE("text", _uM("class" to "zpx-text"), _tD(config.load_more_no_more_text))
            else -> _cE("text", _uM("class" to "zpx-text", "onClick" to fun() { loadMore() }), _tD(config.load_more_default_text))
        }
    }

    override fun `$render`(): Any? {
        // Reaching the bottom calls loadMore, whose own checks decide whether a request is sent.
        return _cE("list-view", _uM("class" to "z-paging-x", "show-scrollbar" to showScrollbar, "onScrolltolower" to fun() { loadMore() }), _uA(
            if (`$slots`["top"] != null) renderSlot(`$slots`, "top") else _cC("v-if", true),
            renderSlot(`$slots`, "default"),
            _cE("list-item", _uM("class" to "zpx-footer", "key" to "zpx-footer", "type" to "zpx-footer"), _uA(footer()))
        ))
    }

    companion object {
        var name = "z-paging-x"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(_uM("z-paging-x" to _pS(_uM("flex" to 1)), "zpx-footer" to _pS(_uM("alignItems" to "center", "paddingTop" to "20rpx", "paddingBottom" to "20rpx")), "zpx-empty" to _pS(_uM("alignItems" to "center", "paddingTop" to "100rpx")), "zpx-empty-img" to _pS(_uM("width" to "300rpx")), "zpx-text" to _pS(_uM("fontSize" to "26rpx", "color" to "#A7A8AA", "textAlign" to "center")), "zpx-reload" to _pS(_uM("marginTop" to "30rpx", "paddingTop" to "12rpx", "paddingBottom" to "12rpx", "paddingLeft" to "40rpx", "paddingRight" to "40rpx", "borderRadius" to "40rpx", "backgroundColor" to "#FF4099")), "zpx-reload-text" to _pS(_uM("fontSize" to "26rpx", "color" to "#FFFFFF")))))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares the two events this class emits through $emit.
         */
        var emits: Map<String, Any?> = _uM("query" to null, "update:modelValue" to null)
        var props = _nP(_uM("modelValue" to _uM("type" to "Array", "default" to fun(): UTSArray<Any?> { return UTSArray() }), "defaultPageSize" to _uM("type" to "Number", "default" to 10), "auto" to _uM("type" to "Boolean", "default" to true), "showScrollbar" to _uM("type" to "Boolean", "default" to true), "refresherBackground" to _uM("type" to "String", "default" to ""), "showBackToTop" to _uM("type" to "Boolean", "default" to false), "backToTopStyle" to _uM("type" to "Object"), "emptyText" to _uM("type" to "String"), "emptyImg" to _uM("type" to "String")))
        var propsNeedCastKeys: UTSArray<String> = _uA("defaultPageSize", "auto", "showScrollbar")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}

/** The pull-to-refresh part of z-paging-x; only the members its options read. */
open class GenUniModulesZPagingXComponentsZPagingXComponentsZPagingRefresher(__ins: ComponentInternalInstance) : VueComponent(__ins) {
    /**
     * All options here are empty: no props, events, injections, child components or styles.
     */
    companion object {
        var name = "z-paging-refresher"
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var props: Map<String, Map<String, Any?>> = _uM()
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var emits: Map<String, Any?> = _uM()
        var components: Map<String, CreateVueComponent> = _uM()
        var styles: Map<String, Map<String, Map<String, Any>>> = _uM()
    }
}

/** The empty-state part of z-paging-x; only the members its options read. */
open class GenUniModulesZPagingXComponentsZPagingXEmptyZPagingXEmpty(__ins: ComponentInternalInstance) : VueComponent(__ins) {
    companion object {
        var name = "z-paging-x-empty"
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var props: Map<String, Map<String, Any?>> = _uM()
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var emits: Map<String, Any?> = _uM()
        var components: Map<String, CreateVueComponent> = _uM()
        var styles: Map<String, Map<String, Map<String, Any>>> = _uM()
    }
}
