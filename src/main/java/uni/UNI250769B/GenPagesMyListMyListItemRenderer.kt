/*
 * Draws one card of the list with its cover image, title and progress, plus a selection mark while
 * select mode is on. The card's click is handled by GenPagesMyListMyListItemClick, which gets the
 * same optStatus, setItem and jumpInfo along with the card's item. Whether the mark shows, and
 * which icon it uses, depends on optStatus and on whether the item's id is in selectedItem.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._tD
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * Called once per item by the row renderer; the image and icon components, refs and callbacks come
 * from the page and are shared by every card.
 */
internal class GenPagesMyListMyListItemRenderer (private val xbImageX: Any, private val optStatus: Ref<Boolean>, private val selectedItem: Ref<UTSArray<Number>>, private val uniIcons: Any, private val ctx: GenPagesMyListMyList, private val setItem: (param: Number) -> Unit, private val jumpInfo: (p: Any) -> Unit): (UTSJSONObject, Number, Number, Any?) -> Any? {
    override fun invoke(item: UTSJSONObject, index: Number, n: Number, keyPath: Any?): Any? {
        // The id is the card's key, so the cards in a row are matched by id across re-renders; the
        // trailing 8 with "onClick" marks that handler as the dynamic prop.
        return _cE("view", _uM("class" to "item", "key" to item["id"], "onClick" to GenPagesMyListMyListItemClick(optStatus, setItem, item, jumpInfo)), _uA(
            _cE("view", _uM("class" to "in"), _uA(
                _cE("view", _uM("class" to "image"), _uA(
                    _cE("view", _uM("class" to "img"), _uA(
                        _cV(xbImageX, _uM("src" to item["coverImage"], "mode" to "aspectFill", "lazy-load" to true), null, 8, _uA(
                            "src"
                        ))
                    )),
                    if (isTrue(unref(optStatus))) {
                        // Shown only in select mode; the false branch leaves a v-if comment
                        // placeholder instead.
                        _cE("view", _uM("key" to 0, "class" to "select"), _uA(
                            if (isTrue(!unref(selectedItem).includes(item["id"] as Number))) {
                                // Unselected items show a white circle; the different keys make
                                // the two icons distinct nodes when selection changes.
                                _cV(uniIcons, _uM("key" to 0, "type" to "circle", "size" to "56rpx", "color" to "#fff"))
                            } else {
                                _cV(uniIcons, _uM("key" to 1, "type" to "checkbox-filled", "size" to "56rpx", "color" to "#FF3F97"))
                            }
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                )),
                _cE("view", _uM("class" to "label"), _uA(
                    _cE("text", _uM("class" to "text"), _tD(item["title"]), 1)
                )),
                _cE("view", _uM("class" to "schedule"), _uA(
                    _cE("text", _uM("class" to "text"), _tD(ctx.`$t`("EP", _uA(item["_anthology"]))) + " / " + _tD(ctx.`$t`("EP", _uA(item["total"]))), 1)
                ))
            ))
        ), 8, _uA(
            "onClick"
        ))
    }
}
