/*
 * Builds the page-show callback, which updates this instance's tab bar item and reloads the paging
 * list only when the component is attached and localdb.collectIfModify is set.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent

fun SetupReloadAction(instance: VueComponent, pagingX: Ref<GenUniModulesZPagingXComponentsZPagingXZPagingX?>): () -> Unit {
    return fun() {
        setTabBarItem(instance)
        if (pagingX.value != null && localdb.collectIfModify) {
            pagingX.value!!.reload()
        }
    }
}
