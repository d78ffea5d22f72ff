/*
 * Builds a GenUniModulesZPagingXComponentsZPagingXComponentsZPagingRefresher for the given
 * component instance; the renderer argument is accepted but not used.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.ComponentInternalInstance

internal object RefresherClassConstructor : (ComponentInternalInstance, String?) -> GenUniModulesZPagingXComponentsZPagingXComponentsZPagingRefresher {
    override fun invoke(instance: ComponentInternalInstance, renderer: String?): GenUniModulesZPagingXComponentsZPagingXComponentsZPagingRefresher {
        return GenUniModulesZPagingXComponentsZPagingXComponentsZPagingRefresher(instance)
    }
}
