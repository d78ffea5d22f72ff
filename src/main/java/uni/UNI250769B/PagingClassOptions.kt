/*
 * Assembles Vue component options for GenUniModulesZPagingXComponentsZPagingXZPagingX, marked as
 * type component.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.VueComponentOptions

internal object PagingClassOptions : () -> VueComponentOptions {
    override fun invoke(): VueComponentOptions {
        // Unlike the other option builders here, name is set to an empty string rather than read
        // from the class, while every other field comes from its statics.
        return VueComponentOptions(type = "component", name = "", inheritAttrs = GenUniModulesZPagingXComponentsZPagingXZPagingX.inheritAttrs, inject = GenUniModulesZPagingXComponentsZPagingXZPagingX.inject, props = GenUniModulesZPagingXComponentsZPagingXZPagingX.props, propsNeedCastKeys = GenUniModulesZPagingXComponentsZPagingXZPagingX.propsNeedCastKeys, emits = GenUniModulesZPagingXComponentsZPagingXZPagingX.emits, components = GenUniModulesZPagingXComponentsZPagingXZPagingX.components, styles = GenUniModulesZPagingXComponentsZPagingXZPagingX.styles)
    }
}
