package uni.UNI250769B

/**
 * Texts and images of z-paging-x. Without a component the texts are null; loadCategoryList
 * rebuilds it in the current language.
 */
var ZPXConfig: ZPXConfigData = ZPXConfigData(null)
