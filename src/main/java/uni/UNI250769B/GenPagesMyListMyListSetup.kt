/*
 * Builds the state and handlers for a paged list of collected items, and bundles them into a
 * MyListContent. queryList reads collected ids from localdb one page at a time and fetches their
 * details with getListByType. It adds playback progress to each item, marks ids with no result as
 * missing, and calls pagingX.complete. setOptStatus and setItem run an edit mode that hides the
 * tab bar and tracks which ids are selected. The paging component is reloaded on every page show.
 */
package uni.UNI250769B

import io.dcloud.uniapp.extapi.hideTabBar
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.showTabBar
import io.dcloud.uniapp.framework.extapi.HideTabBarOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.ShowTabBarOptions
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.*
import uts.sdk.modules.xbPssdk.ListResult
import uts.sdk.modules.xbPssdk.getListByType

object GenPagesMyListMyListSetup {
    operator fun invoke(__props: GenPagesMyListMyList): Any {
        var __ins = getCurrentInstance()!!
        var _ctx = __ins.proxy as GenPagesMyListMyList
        var _cache = __ins.renderCache
        var _ctx_ = getCurrentInstance()!!.proxy!!
        val dataList = ref(UTSArray<UTSJSONObject>())
        // 创建一个计算属性用来将数组分成每三个一组
        val chunkedList = computed<UTSArray<UTSArray<UTSJSONObject>>>(fun(): UTSArray<UTSArray<UTSJSONObject>> {
            return chunkArray(dataList.value, 3)
        })
        /**
        * 对象
        */ var pagingX = ref<ZPagingXComponentPublicInstance?>(null) as io.dcloud.uniapp.vue.Ref<ZPagingXComponentPublicInstance>
        /**
        * 操作状态
        */ var optStatus = ref(false)
        // Ids removed as missing on earlier pages; each later page starts that many ids sooner,
        // so no id is skipped.
        var removed: Number = 0
        var queryList = fun(pageNo: Number, pageSize: Number): UTSPromise<Unit> {
            return wrapUTSPromise(suspend w@{
                try {
                    if (numberEquals(pageNo, 1)) {
                        // A fresh load starts over from the top, so the shift from earlier pages
                        // no longer applies.
                        removed = 0
                    }
                    // Example: pageSize 10, page 2, one id removed on page 1. This reads the first
                    // 19 ids and drops the first 9, so the id that moved up into the gap is not
                    // skipped.
                    var collect = localdb.getCollect(1, pageNo * pageSize - removed).slice((pageNo - 1) * pageSize - removed)
                    if (numberEquals(collect.length, 0)) {
                        // An empty page ends paging with an empty list after a 300 ms delay and
                        // skips the detail request.
                        setTimeout(fun() {
                            pagingX.value.complete(UTSArray<Any>())
                            localdb.collectIfModifyInit()
                        }, 300)
                        return@w
                    }
                    // The Number copy is used for matching results and looking up playback
                    // records. The Long copy is what the SDK call takes.
                    var _ids = collect.map(fun(i: Number): Number { return i })
                    var ids = collect.map(fun(i: Number): Long { return i.toLong() })
                    var result: ListResult = getListByType(UTSArray<Long>(), ids, 1, pageSize.toInt()).await()
                    // Mapping over the local ids keeps the collection order, whatever order the
                    // results come back in.
                    var list = _ids.map(fun(id: Number): UTSJSONObject {
                        var ret = result.list.find(fun(item: UTSJSONObject): Boolean {
                            return numberEquals(item["id"] as Number, id)
                        })
                        var playbackRecord = localdb.getPlaybackRecord(id)
                        if (ret != null) {
                            // With no playback record, the item defaults to episode 1 at 0
                            // seconds.
                            ret.set("_anthology", playbackRecord?.anthology ?: 1)
                            ret.set("_currentPlayTimeInSeconds", playbackRecord?.currentPlayTimeInSeconds ?: 0)
                            ret.set("missing", false)
                            return ret
                        } else {
                            // The id is passed to setCollect and counted in removed, so later
                            // pages shift their offset. A placeholder marked missing still takes
                            // its place in this page.
                            localdb.setCollect(id)
                            removed++
                            return _uO(
                                "id" to id,
                                "missing" to true
                            )
                        }
                    })
                    pagingX.value.complete(list as UTSArray<Any>)
                    localdb.collectIfModifyInit()
                } catch (e: Throwable) {
                    console.log(e)
                    // Any failure, from local storage or the SDK, is logged and reported to the
                    // paging component as an error.
                    pagingX.value.completeByError()
                }
            })
        }
        /**
        * 已选项
        */ var selectedItem = ref(UTSArray<Number>())
        // 切换操作状态
        var setOptStatus = fun() {
            // Leaving edit mode also clears the selection, so the next edit session starts empty.
            if (!optStatus.value) {
                hideTabBar(HideTabBarOptions(animation = true))
                optStatus.value = true
            } else {
                showTabBar(ShowTabBarOptions(animation = true))
                optStatus.value = false
                selectedItem.value = UTSArray<Number>()
            }
        }
        var setItem = fun(id: Number) {
            // Toggles the id: it is added if absent and removed if already selected.
            var index = selectedItem.value.indexOf(id)
            if (index == -1) {
                selectedItem.value.push(id)
            } else {
                selectedItem.value.splice(index, 1)
            }
        }
        var deleteCollect = DeleteSelectedAction(selectedItem, _ctx, setOptStatus, pagingX)
        onPageShow(fun() {
            pagingX.value.reload()
        })
        var jumpInfo = fun(id: Any?) {
            navigateTo(NavigateToOptions(url = "/pages/playletInfo/playletInfo?id=" + id.toString(10)))
        }
        var jumpHistory = fun() {
            navigateTo(NavigateToOptions(url = "/pages/history/history"))
        }
        return MyListContent(optStatus, _ctx, setOptStatus, jumpHistory, pagingX, dataList, queryList, deleteCollect, selectedItem, chunkedList, setItem, jumpInfo)
    }
}
