/*
 * Builds a GenUniModulesZPagingXComponentsZPagingXZPagingX for the given component instance; the
 * renderer argument is accepted but not used.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.ComponentInternalInstance

internal object PagingClassConstructor : (ComponentInternalInstance, String?) -> GenUniModulesZPagingXComponentsZPagingXZPagingX {
    override fun invoke(instance: ComponentInternalInstance, renderer: String?): GenUniModulesZPagingXComponentsZPagingXZPagingX {
        return GenUniModulesZPagingXComponentsZPagingXZPagingX(instance)
    }
}
