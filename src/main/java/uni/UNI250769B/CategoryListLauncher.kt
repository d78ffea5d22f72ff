/*
 * Wraps the suspend category loader in a UTS promise so callers outside coroutines can await it.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.wrapUTSPromise

val storeGetCategoryList = fun(component: VueComponent): UTSPromise<Boolean> {
	return wrapUTSPromise(suspend {
		loadCategoryList(component)
	});
}
