package uni.UNI250769B

/**
 * The app's one Localdb, built on first use (after the host is up).
 */
val localdb: Localdb = Localdb()
