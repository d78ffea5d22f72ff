/*
 * Clears the loading flag that GetList and OpenAnthology set to true.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.Ref

class HideLoading (private val showLoading: Ref<Boolean>) {
   fun invoke() {
      showLoading.value = false;
   }
}
