/*
 * Watch callback that turns on the page's one-time load gate when the swiper's current index
 * reaches this page's tab.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.numberEquals

internal class GenPagesHomeComponentsPagePopularMarkFirstLoaded : (Any) -> Unit {
    private val firstLoaded: Ref<Boolean>
    private val props: GenPagesHomeComponentsPagePopular
    constructor(firstLoaded: Ref<Boolean>, props: GenPagesHomeComponentsPagePopular) : super() {
        this.firstLoaded = firstLoaded
        this.props = props
    }
    override fun invoke(value: Any): Unit {
        // Example: with tabsIndex 1, a swiper move from 0 to 1 sets the flag; a later move back to
        // 0 changes nothing, because the flag is already true and only this branch writes it.
        if (!firstLoaded.value && numberEquals(value, props.tabsIndex)) {
            firstLoaded.value = true
        }
    }
}
