/*
 * Builds a GenUniModulesZPagingXComponentsZPagingXEmptyZPagingXEmpty for the given component
 * instance; the renderer argument is accepted but not used.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.ComponentInternalInstance

internal object EmptyClassConstructor : (ComponentInternalInstance, String?) -> GenUniModulesZPagingXComponentsZPagingXEmptyZPagingXEmpty {
    override fun invoke(instance: ComponentInternalInstance, renderer: String?): GenUniModulesZPagingXComponentsZPagingXEmptyZPagingXEmpty {
        return GenUniModulesZPagingXComponentsZPagingXEmptyZPagingXEmpty(instance)
    }
}
