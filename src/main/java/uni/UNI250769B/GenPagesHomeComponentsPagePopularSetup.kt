/*
 * Builds the setup for the popular-tab page component, creating its reactive state and returning a
 * render function bound to that state and its handlers. A watcher on the swiper index, run once
 * right away, drives the first-load flag. queryList is the paging callback. While the banner or
 * hot list is still empty, it first fetches the new and hot lists together. It then loads one page
 * of the collect list and reports it to the paging component.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts.await
import io.dcloud.uts.numberEquals
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.xbPssdk.getCollectList
import uts.sdk.modules.xbPssdk.getHotList
import uts.sdk.modules.xbPssdk.getNewList

object GenPagesHomeComponentsPagePopularSetup: (GenPagesHomeComponentsPagePopular) -> Any? {
  
  override fun invoke(__props: GenPagesHomeComponentsPagePopular): Any? {
    // The non-null assertion throws if invoke runs outside component setup, so this must be called
    // while the instance is being created.
    val __ins = getCurrentInstance()!!
    val _ctx = __ins.proxy as GenPagesHomeComponentsPagePopular
    val _cache = __ins.renderCache
    
    fun emit(event: String, vararg args: Any?) {
      __ins.emit(event, *args)
    }
    
    val firstLoaded = ref(false)
    
    // With immediate = true the callback also runs once now with the current swiper value, not
    // only on later changes.
    watch(GenPagesHomeComponentsPagePopularSwiperCurrent(__props), GenPagesHomeComponentsPagePopularMarkFirstLoaded(firstLoaded, __props), WatchOptions(
      immediate = true
    ))
    
    
    val dataList = ref<UTSArray<UTSJSONObject>>(UTSArray<UTSJSONObject>())
    
    val showDataList = computed(fun(): UTSArray<UTSArray<UTSJSONObject>> {
      // Recomputed whenever dataList.value is replaced, grouping its items into rows of two.
      return chunkArray(dataList.value, 2)
    })
    
    
    
    val bannerList = ref<UTSArray<UTSJSONObject>>(UTSArray<UTSJSONObject>())
    
    
    
    val hotList = ref<UTSArray<UTSJSONObject>>(UTSArray<UTSJSONObject>())
    
    // A plain variable rather than a ref, so reassigning it in queryList triggers no re-render.
    var ktOriginList = UTSArray<UTSJSONObject>()
    
    val proxyInstance = getCurrentInstance()!!.proxy!!
    
    // Stays null until the template binds the paging component, and queryList reads it to report
    // each page's result.
    val pagingX = ref<GenUniModulesZPagingXComponentsZPagingXZPagingX?>(null)
    
    onMounted(fun(){
    });
    
    
    var animationfinishTimer: Number = 0;
    
    
    val onTransition = GenPagesHomeComponentsPagePopularOnTransition(__ins)
    
    
    // The current value of animationfinishTimer (0) is passed here; later assignments to the local
    // are not seen.
    val onAnimationfinish = popularOnAnimationFinish(animationfinishTimer, __ins)
    
    
    // If either startup request fails, the empty lists make the next call retry them before the
    // collect page.
    val queryList = fun(pageNo: Number, pageSize: Number): UTSPromise<Unit> {
      return wrapUTSPromise(suspend {
        try {
          // The banner and hot lists are only loaded while one of them is still empty
          if (numberEquals(bannerList.value.length, 0) || numberEquals(hotList.value.length, 0)) {
            // UTSPromise.all starts both requests together and rejects if either fails, which
            // jumps to the catch below.
            val resArr = UTSPromise.all(_uA(
              getNewList(1, 5),
              getHotList(1, 6)
            )).await()
            // Index 0 is the getNewList result, which feeds both bannerList and ktOriginList;
            // index 1 is the hot list.
            val newList = resArr[0]
            
            bannerList.value = newList.list
            ktOriginList = UTSArray.fromNative(newList.ktList) as UTSArray<UTSJSONObject>
            hotList.value = resArr[1].list
          }
          
          // The first argument is fixed at 4, and toInt() drops any fractional part of the page
          // values.
          val collectRes = getCollectList(4, pageNo.toInt(), pageSize.toInt()).await()
          (pagingX.`value` as ZPagingXComponentPublicInstance).complete(collectRes.list as UTSArray<Any>)
        }
         catch (e: Throwable) {
          (pagingX.`value` as ZPagingXComponentPublicInstance).completeByError()
        }
      });
    }
    
    val getTags = GenPagesHomeComponentsPagePopularGetTags()
   
    
    
    
    
    
    val jumpInfo = GenPagesHomeComponentsPagePopularJumpInfo()
    
    // Arguments are positional, so this order must match the render function's parameters.
    return GenPagesHomeComponentsPagePopularRender(
      firstLoaded,
      pagingX,
      dataList,
      queryList,
      hotList,
      onTransition,
      onAnimationfinish,
      bannerList,
      showDataList,
      jumpInfo,
      getTags
    )
  }
  
}
