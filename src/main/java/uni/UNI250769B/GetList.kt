/*
 * Loads one page of items for a single id through getListByType, then stores the first returned
 * item in shortPlay, replaces the shared ktList, and reveals the swiper. showLoading is set to
 * true before the request and is not cleared anywhere here. Any failure is only logged and leaves
 * the remaining refs unchanged.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.xbPssdk.ListResult
import uts.sdk.modules.xbPssdk.getListByType

class GetList (private val showLoading: Ref<Boolean>,private val id: Ref<Long>,private val page: Ref<Number>,private val count: Ref<Number>,private val shortPlay: Ref<UTSJSONObject>,private val ktList: kotlin.jvm.internal.Ref.ObjectRef<UTSArray<UTSJSONObject>>,private val showSwiper: Ref<Boolean>) {
   fun invoke(): UTSPromise<Unit> {
      return wrapUTSPromise(suspend{
         try {
            showLoading.value = true;
            // page and count are cast with as Int, so a Number held as another type, such as a
            // Double, throws into the catch.
            val result = await<ListResult?>(getListByType(UTSArray<Long>(), _uA<Long>(
               id.value!!
            ), page.value!! as Int, count.value!! as Int)) as ListResult;
            shortPlay.value = result.list.get(0);
            ktList.element = UTSArray.fromNative(result.ktList) as UTSArray<UTSJSONObject>;
            showSwiper.value = true;
         }  catch (e: Throwable) {
            console.log(e);
         }
      });
   }
}
