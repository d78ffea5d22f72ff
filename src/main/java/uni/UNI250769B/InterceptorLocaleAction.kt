/*
 * A callback that looks up the tab-bar label list stored for the current locale and passes it to
 * setTabBarItems. Both refs are read at each call.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray

internal class InterceptorLocaleAction constructor(
    private val tabBars: Ref<Map<String, UTSArray<String>>>,
    private val locale: ComputedRef<String>
) : () -> Unit {
    override fun invoke() {
                    setTabBarItems(tabBars.value.get(locale.value));
    }

}
