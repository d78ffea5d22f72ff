package uni.UNI250769B

// Network-error image (NoNetwork view, z-paging-x error state).
val default11: String = "/static/images/network-error.png"
// Empty-list image (z-paging-x empty state).
val default12: String = "/static/images/empty.png"
// Collected heart.
val default14: String = "/static/images/icon/collected.png"
// Not-collected heart.
val default15: String = "/static/images/icon/not-collected.png"
// Empty-collection image (My List).
val default16: String = "/static/images/empty-collect.png"
