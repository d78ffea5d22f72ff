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
import uts.sdk.modules.xbPssdk.ListResult
import uts.sdk.modules.xbPssdk.getCollectList
import uts.sdk.modules.xbPssdk.getHotList
import uts.sdk.modules.xbPssdk.getNewList

object GenPagesHomeComponentsPagePopularSetup: (GenPagesHomeComponentsPagePopular) -> Any? {
  
  override fun invoke(__props: GenPagesHomeComponentsPagePopular): Any? {
    val __ins = getCurrentInstance()!!
    val _ctx = __ins.proxy as GenPagesHomeComponentsPagePopular
    val __renderer = __ins.renderCache
    
    fun emit(event: String, vararg args: Any?) {
      __ins.emit(event, *args)
    }
    
    val loading = ref(false)
    
    // With immediate = true the callback also runs once during setup on the initial props, not
    // only on later changes.
    watch(popularWatchSource(__props), popularWatchCallback(loading, __props), WatchOptions(
      immediate = true
    ))
    
    
    val showDataList = ref<UTSArray<UTSJSONObject>>(UTSArray<UTSJSONObject>())
    
    val originList = computed(fun(): UTSArray<UTSArray<UTSJSONObject>> {
      // Recomputed whenever showDataList.value is replaced, grouping its items into rows of two.
      return chunkArray(showDataList.value, 2)
    })
    
    
    
    val swiperList = ref<UTSArray<UTSJSONObject>>(UTSArray<UTSJSONObject>())
    
    
    
    val ktSwiperList = ref<UTSArray<UTSJSONObject>>(UTSArray<UTSJSONObject>())
    
    var ktOriginList = UTSArray<UTSJSONObject>()
    
    val proxyInstance = getCurrentInstance()!!.proxy!!
    
    val refMinList = ref<GenUniModulesZPagingXComponentsZPagingXZPagingX?>(null)
    
    onMounted(fun(){
    });
    
    
    var leaveFinishLen: Number = 0;
    
    
    val onTransition = popularOnTransition(__ins)
    
    
    // The current value of leaveFinishLen (0) is passed here; later assignments to the local are
    // not seen.
    val onLeaveFinish = popularOnAnimationFinish(leaveFinishLen, __ins)
    
    
    val fetchData = fun(pageNo: Number, pageSize: Number): UTSPromise<Unit> {
      return wrapUTSPromise(suspend {
        // Every failure ends in completeByError, so the returned promise resolves instead of
        // rejecting.
        try {
          // The banner and hot lists are only loaded while one of them is still empty
          if (numberEquals(swiperList.value.length, 0) || numberEquals(ktSwiperList.value.length, 0)) {
            // Both requests run in parallel; if either fails, the catch fires and the collect page
            // is not loaded.
            val resArr = UTSPromise.all(_uA(
              getNewList(1, 5),
              getHotList(1, 6)
            )).await()
            // Index 0 is the getNewList result, which feeds both swiperList and ktOriginList;
            // index 1 is the hot list.
            val barList = resArr[0] as ListResult
            
            swiperList.value = barList.list
            ktOriginList = UTSArray.fromNative(barList.ktList) as UTSArray<UTSJSONObject>
            ktSwiperList.value = (resArr[1] as ListResult).list
          }
          
          val fdRes = getCollectList(4, pageNo.toInt(), pageSize.toInt()).await() as ListResult
          (refMinList.`value` as ZPagingXComponentPublicInstance).complete(fdRes.list as UTSArray<Any>)
        }
         catch (e: Throwable) {
          (refMinList.`value` as ZPagingXComponentPublicInstance).completeByError()
        }
      });
    }
    
    val getTags = popularGetTags
   
    
    
    
    
    
    val jumpInfo = popularJumpInfo
    
    return popularSetupResult(
      loading,
      refMinList,
      showDataList,
      fetchData,
      ktSwiperList,
      onTransition,
      onLeaveFinish,
      swiperList,
      originList,
      jumpInfo,
      getTags
    )
  }
  
}
