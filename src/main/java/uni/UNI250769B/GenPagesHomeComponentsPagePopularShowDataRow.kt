/*
 * Renders one row of the popular list from a group of entries as a list-item, using a key built
 * from all the entries' ids and a type taken from the first entry's id. The row holds one tappable
 * card per entry. Each card shows a lazily loaded cover, the desc text and the category names, and
 * a click forwards that entry's id to jumpInfo.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._tD
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.replace

internal class GenPagesHomeComponentsPagePopularShowDataRow(private val componentXbImageX: Any, private val jumpInfo: (id: Any?) -> Unit) : (UTSArray<UTSJSONObject>, Number, Number, Any?) -> Any? {
    override fun invoke(item: UTSArray<UTSJSONObject>, index: Number, number: Number, extra: Any?): Any? {
        // The key maps the ids, stringifies the array and replaces the comma, so ids [3, 7] give
        // "3,7" and then "line_3_7". The type reads item[0], so a row needs at least one entry.
        return _cE("list-item", _uM("class" to "hotNowList", "key" to "line_" + item.map(fun(it: UTSJSONObject): Number {
            return it["id"] as Number
        }
        ).toString().replace(",", "_"), "type" to item[0]["id"]), _uA(
            _cE(Fragment, null, RenderHelpers.renderList(item, fun(`_item`: UTSJSONObject, key: Number, index: Number, extra: Any?): Any? {
                return _cE("view", _uM("class" to "item", "key" to _item["id"], "onClick" to fun(){
                    jumpInfo(_item["id"])
                }
                ), _uA(
                    _cE("view", _uM("class" to "in"), _uA(
                        _cE("view", _uM("class" to "image"), _uA(
                            _cE("view", _uM("class" to "img"), _uA(
                                _cV(componentXbImageX, _uM("src" to _item["coverImage"], "mode" to "aspectFill", "lazy-load" to true), null, 8, _uA(
                                    "src"
                                ), false)
                            ))
                        )),
                        _cE("view", _uM("class" to "label"), _uA(
                            _cE("text", _uM("class" to "text"), _tD(_item["desc"]), 1),
                            _cE("text", _uM("class" to "text2"), _tD((_item["categories"] as UTSArray<UTSJSONObject>).map(fun(it: UTSJSONObject): String {
                                // The names are joined by the array's toString, so the categories
                                // ["A", "B"] display as "A,B".
                                return it["name"] as String
                            }
                            ).toString()), 1)
                        ))
                    ))
                ), 8, _uA(
                    "onClick"
                ))
            }
            ), 128)
        ), 8, _uA(
            "type"
        ))
    }
}
