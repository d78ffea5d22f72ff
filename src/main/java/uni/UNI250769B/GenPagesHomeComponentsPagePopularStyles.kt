/*
 * Returns the page's style map by passing its single sheet, styles0, through _nCS for the
 * component.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue._nCS
import io.dcloud.uts.Map
import io.dcloud.uts._uA

object GenPagesHomeComponentsPagePopularStyles : () -> Map<String, Map<String, Map<String, Any>>> {
    override fun invoke(): Map<String, Map<String, Map<String, Any>>> {
        return _nCS(
            _uA(
                GenPagesHomeComponentsPagePopular.styles0
            )
        )
    }
}
