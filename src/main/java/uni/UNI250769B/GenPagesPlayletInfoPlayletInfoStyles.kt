/*
 * Merges the page's styles0 with the app-wide GenApp styles into one nested map, built once on
 * first access.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue._nCS
import io.dcloud.uts.Map
import io.dcloud.uts._uA

val GenPagesPlayletInfoPlayletInfoStyles: Map<String, Map<String, Map<String, Any>>> by lazy {
    _nCS(
        _uA(GenPagesPlayletInfoPlayletInfo.styles0),
        _uA(GenApp.styles)
    )
}
