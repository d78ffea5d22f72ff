/*
 * Mount hook passed to onMounted; its empty body does nothing.
 */
package uni.UNI250769B

internal object GenPagesHomeComponentsPagePopularOnMounted : () -> Unit {
    override fun invoke(): Unit {
    }
}
