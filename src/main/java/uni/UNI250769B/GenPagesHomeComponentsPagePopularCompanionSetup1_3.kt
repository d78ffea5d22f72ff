package uni.UNI250769B

/**
 * Mount hook registered in setup, run once when the page mounts.
 */
internal object GenPagesHomeComponentsPagePopularCompanionSetup1_3 : () -> Unit {
    override fun invoke(): Unit {
    }
}
