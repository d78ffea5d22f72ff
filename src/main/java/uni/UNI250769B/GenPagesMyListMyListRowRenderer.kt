/*
 * Renders one row of cards as a list-item. It wraps a keyed fragment holding one item-renderer
 * node per object in the row. The row's key is built from the values ItemIdSelector maps out of
 * the row, so a row whose items change gets a new key.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.replace

internal class GenPagesMyListMyListRowRenderer (private val xbImageX: Any, private val optStatus: Ref<Boolean>, private val selectedItem: Ref<UTSArray<Number>>, private val uniIcons: Any, private val ctx: GenPagesMyListMyList, private val setItem: (param: Number) -> Unit, private val jumpInfo: (p: Any) -> Unit): (UTSArray<UTSJSONObject>, Number, Number, Any?) -> Any? {
    override fun invoke(item: UTSArray<UTSJSONObject>, index: Number, n: Number, keyPath: Any?): Any? {
        // The row's index is passed as the list-item "type" and is the only prop marked dynamic; a
        // new item renderer is built on each call, passing on the same dependencies.
        return _cE("list-item", _uM("class" to "topChartsList", "key" to "line_" + item.map(::ItemIdSelector).toString().replace(",", "_"), "type" to index), _uA(
            _cE(Fragment, null, RenderHelpers.renderList(item, GenPagesMyListMyListItemRenderer(xbImageX, optStatus, selectedItem, uniIcons, ctx, setItem, jumpInfo)), 128)
        ), 8, _uA(
            "type"
        ))
    }
}
