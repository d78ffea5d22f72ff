/*
 * Assembles Vue component options for GenUniModulesZPagingXComponentsZPagingXEmptyZPagingXEmpty,
 * marked as type component and filled from that class's static fields.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.VueComponentOptions

internal object EmptyClassOptions : () -> VueComponentOptions {
    override fun invoke(): VueComponentOptions {
        // Each call creates a new options object but reads the class's shared static values, so
        // changes to those statics show up in later calls.
        return VueComponentOptions(type = "component", name = GenUniModulesZPagingXComponentsZPagingXEmptyZPagingXEmpty.name, inheritAttrs = GenUniModulesZPagingXComponentsZPagingXEmptyZPagingXEmpty.inheritAttrs, inject = GenUniModulesZPagingXComponentsZPagingXEmptyZPagingXEmpty.inject, props = GenUniModulesZPagingXComponentsZPagingXEmptyZPagingXEmpty.props, propsNeedCastKeys = GenUniModulesZPagingXComponentsZPagingXEmptyZPagingXEmpty.propsNeedCastKeys, emits = GenUniModulesZPagingXComponentsZPagingXEmptyZPagingXEmpty.emits, components = GenUniModulesZPagingXComponentsZPagingXEmptyZPagingXEmpty.components, styles = GenUniModulesZPagingXComponentsZPagingXEmptyZPagingXEmpty.styles)
    }
}
