/*
 * Passes whatever list the shared reference currently holds to the given callback, synchronously.
 */
package uni.UNI250769B

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import kotlin.jvm.internal.Ref

class GetKtList (private val ktList: Ref.ObjectRef<UTSArray<UTSJSONObject>>) {
   fun invoke(suc: (p1: UTSArray<UTSJSONObject>) -> Unit) {
      suc(ktList.element);
   }
}
