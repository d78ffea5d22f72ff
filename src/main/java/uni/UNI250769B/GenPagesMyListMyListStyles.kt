/*
 * Lazily merges this page's styles with the app-wide styles on first access.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue._nCS
import io.dcloud.uts.Map
import io.dcloud.uts._uA

val GenPagesMyListMyListStyles: Map<String, Map<String, Map<String, Any>>> by lazy {
    _nCS(_uA(
        GenPagesMyListMyList.getStyles0()
    ), _uA(
        GenApp.styles
    ))
}
