/*
 * Fixed "New" list entry with id -2 and a zero count; its label is translated through the
 * component and stays null when no component is passed.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.UTSJSONObject

open class NewCategory internal constructor(component: VueComponent?): UTSJSONObject() {
    // Pseudo-category placed in front of the loaded categories
    open var id: Number = -2;
    open var name: String? = if (component != null) {
            `$t`(
              component,
              "New"
            )
          } else {
            null
          };
    open var count: Number = 0;
}
