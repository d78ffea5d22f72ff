/*
 * Replaces the shared config, fetches categories for the stored language, and stores them after
 * two fixed pseudo-categories; the result is true once done.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts.await
import uts.sdk.modules.xbPssdk.ListResult
import uts.sdk.modules.xbPssdk.getCategoryList

suspend fun loadCategoryList(component: VueComponent): Boolean {
	ZPXConfig = ZPXConfigData(component)
	val result: ListResult = await(getCategoryList(localdb.language));
    // Popular (id -1) and New (id -2) always come first, so fetched items start at index 2.
    state.categoryList = _uA<UTSJSONObject>(PopularCategory(component), NewCategory(component)).concat(result.list);
	return true
}
