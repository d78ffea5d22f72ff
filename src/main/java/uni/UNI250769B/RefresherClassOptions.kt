/*
 * Assembles Vue component options for
 * GenUniModulesZPagingXComponentsZPagingXComponentsZPagingRefresher, marked as type component and
 * filled from that class's static fields.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.VueComponentOptions

internal object RefresherClassOptions : () -> VueComponentOptions {
    override fun invoke(): VueComponentOptions {
        // Each call creates a new options object but reads the class's shared statics, so changes
        // to the name, props, emits or styles statics show up in later calls.
        return VueComponentOptions(type = "component", name = GenUniModulesZPagingXComponentsZPagingXComponentsZPagingRefresher.name, inheritAttrs = GenUniModulesZPagingXComponentsZPagingXComponentsZPagingRefresher.inheritAttrs, inject = GenUniModulesZPagingXComponentsZPagingXComponentsZPagingRefresher.inject, props = GenUniModulesZPagingXComponentsZPagingXComponentsZPagingRefresher.props, propsNeedCastKeys = GenUniModulesZPagingXComponentsZPagingXComponentsZPagingRefresher.propsNeedCastKeys, emits = GenUniModulesZPagingXComponentsZPagingXComponentsZPagingRefresher.emits, components = GenUniModulesZPagingXComponentsZPagingXComponentsZPagingRefresher.components, styles = GenUniModulesZPagingXComponentsZPagingXComponentsZPagingRefresher.styles)
    }
}
