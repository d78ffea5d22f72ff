/*
 * Builds one tappable swiper-item for a banner entry, showing a lazily loaded aspect-fill cover
 * from coverImage over the title text, with the entry's id serving as key and item-id and being
 * handed to jumpInfo on click.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._tD
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM

internal class GenPagesHomeComponentsPagePopularBannerItem(private val componentXbImageX: Any, private val jumpInfo: (id: Any?) -> Unit) : (UTSJSONObject, Number, Number, Any?) -> Any? {
    override fun invoke(item: UTSJSONObject, index: Number, key: Number, extra: Any?): Any? {
        return _cE("swiper-item", _uM("key" to item["id"], "class" to "swiperItem", "onClick" to fun(){
            // The closure captures this item, so each slide reports its own id on tap.
            jumpInfo(item["id"])
        }
        , "item-id" to item["id"]), _uA(
            _cE("view", _uM("class" to "img"), _uA(
                _cV(componentXbImageX, _uM("src" to item["coverImage"], "mode" to "aspectFill", "lazy-load" to true), null, 8, _uA(
                    "src"
                ), false)
            )),
            _cE("text", _uM("class" to "name"), _tD(item["title"]), 1)
        ), 8, _uA(
            "onClick",
            "item-id"
        ))
    }
}
