/*
 * Fixed "Popular" list entry with id -1 and a zero count; `$t` on the given component supplies its
 * label, which stays null when the component is null.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.UTSJSONObject

open class PopularCategory internal constructor(component: VueComponent?): UTSJSONObject() {
    // Pseudo-category placed in front of the loaded categories
    open var id: Number = -1;
    open var name: String? = if (component != null) {
            `$t`(
              component,
              "Popular"
            )
          } else {
            null
          };
    open var count: Number = 0;
}
