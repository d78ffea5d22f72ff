package uni.UNI250769B

/**
 * The app's one Localdb, built by main when the app starts.
 */
lateinit var localdb: Localdb
