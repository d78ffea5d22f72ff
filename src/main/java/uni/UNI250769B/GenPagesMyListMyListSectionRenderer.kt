/*
 * Renders a keyed fragment with one list-item per inner array of showDataList. It unwraps the
 * computed value on each call, and each row gets a row renderer built with the dependencies passed
 * on to every card.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA

internal class GenPagesMyListMyListSectionRenderer (private val showDataList: ComputedRef<UTSArray<UTSArray<UTSJSONObject>>>, private val xbImageX: Any, private val optStatus: Ref<Boolean>, private val selectedItem: Ref<UTSArray<Number>>, private val uniIcons: Any, private val ctx: GenPagesMyListMyList, private val setItem: (param: Number) -> Unit, private val jumpInfo: (p: Any) -> Unit): () -> UTSArray<Any?> {
    /**
     * Returns a one-element array; the fragment inside has one child per row, or none when
     * showDataList is empty.
     */
    override fun invoke(): UTSArray<Any?> {
        return _uA(
            _cE(Fragment, null, RenderHelpers.renderList(unref(showDataList), GenPagesMyListMyListRowRenderer(xbImageX, optStatus, selectedItem, uniIcons, ctx, setItem, jumpInfo)), 128)
        )
    }
}
