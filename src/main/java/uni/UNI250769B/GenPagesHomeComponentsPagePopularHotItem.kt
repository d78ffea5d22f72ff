/*
 * Renders one hot-list entry as a tappable card with a lazily loaded cover image, an optional tag
 * label, the first category's name and the title underneath. The length of the tags array decides
 * whether the tag text is built, getTags turns that array into the label string, and a click
 * passes the entry id to jumpInfo.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._tD
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.numberEquals

internal class GenPagesHomeComponentsPagePopularHotItem(private val componentXbImageX: Any, private val getTags: (tags: UTSArray<UTSJSONObject>) -> String, private val jumpInfo: (id: Any?) -> Unit) : (UTSJSONObject, Number, Number, Any?) -> Any? {
    override fun invoke(item: UTSJSONObject, index: Number, number: Number, extra: Any?): Any? {
        // The entry id serves both as the element key and as the value sent on click.
        return _cE("view", _uM("class" to "item", "key" to item["id"], "onClick" to fun(){
            jumpInfo(item["id"])
        }
        ), _uA(
            _cE("view", _uM("class" to "in"), _uA(
                _cE("view", _uM("class" to "image"), _uA(
                    _cE("view", _uM("class" to "img"), _uA(
                        _cV(componentXbImageX, _uM("src" to item["coverImage"], "mode" to "aspectFill", "lazy-load" to true), null, 8, _uA(
                            "src"
                        ), false)
                    )),
                    if (!numberEquals((item["tags"] as UTSArray<UTSJSONObject>).length, 0)) {
                        // Reached only when tags holds at least one element, for example length 2,
                        // and the cast expects tags to be an array of objects.
                        _cE("text", _uM("key" to 0, "class" to "tag"), _tD(getTags(item["tags"] as UTSArray<UTSJSONObject>)), 1)
                    } else {
                        // With length 0 a v-if placeholder fills the tag's slot in the children
                        // array instead of a text node.
                        _cC("v-if", true)
                    },
                    _cE("text", _uM("class" to "type"), _tD((item["categories"] as UTSArray<UTSJSONObject>)[0]["name"]), 1)
                )),
                _cE("view", _uM("class" to "label"), _uA(
                    _cE("text", _uM("class" to "text"), _tD(item["title"]), 1)
                ))
            ))
        ), 8, _uA(
            "onClick"
        ))
    }
}
