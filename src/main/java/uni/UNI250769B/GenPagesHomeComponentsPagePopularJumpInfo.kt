/*
 * Navigates to the playlet detail page, appending the given id as a base-10 string query
 * parameter.
 */
package uni.UNI250769B

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uts.toString

class GenPagesHomeComponentsPagePopularJumpInfo : Function1<Any?, Unit> {
    override fun invoke(id: Any?) {
        navigateTo(NavigateToOptions(url = "/pages/playletInfo/playletInfo?id=" + id.toString(10)))
    }
}
