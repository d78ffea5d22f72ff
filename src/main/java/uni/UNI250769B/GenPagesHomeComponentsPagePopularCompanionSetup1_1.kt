package uni.UNI250769B

internal class GenPagesHomeComponentsPagePopularCompanionSetup1_1 : () -> Any {
    private val props: GenPagesHomeComponentsPagePopular
    constructor(props: GenPagesHomeComponentsPagePopular) : super() {
        this.props = props
    }
    /**
     * Watch source. swiperCurrent must be set whenever this runs, since !! throws on null.
     */
    override fun invoke(): Any {
        return props.swiperCurrent!!
    }
}
