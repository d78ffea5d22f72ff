/*
 * Getter wrapped by computed, so the watch in setup tracks the current swiper index.
 */
package uni.UNI250769B

internal class GenPagesHomeComponentsPagePopularSwiperCurrent : () -> Any {
    private val props: GenPagesHomeComponentsPagePopular
    constructor(props: GenPagesHomeComponentsPagePopular) : super() {
        this.props = props
    }
    override fun invoke(): Any {
        // The `!!` throws if swiperCurrent is null, and the exception surfaces when the computed
        // is evaluated.
        return props.swiperCurrent!!
    }
}
