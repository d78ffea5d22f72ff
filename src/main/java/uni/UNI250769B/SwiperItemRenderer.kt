/*
 * Renders one swiper page for each episode entry: a swiper-item keyed and tagged by its list
 * position that holds a player component. The player is given the shared play data, its episode
 * value, its position and the current swiper index. The page's callbacks pass straight through, so
 * the player can request lists, report completion and register lifecycle callbacks. Fresh enter
 * and exit handlers wrap the shared immersive ref, so the player can switch immersive mode.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM

internal class SwiperItemRenderer (private val shortPlay: Ref<UTSJSONObject>, private val currentIndex: Ref<Number>, private val getktList: (onGetShortPlayPageList: (list: UTSArray<UTSJSONObject>) -> Unit) -> Unit, private val onVideoPlayCompleted: () -> Unit, private val onRegisterFragmentLifecycleCallbacks: () -> Unit, private val immersiveMode: Ref<Boolean>):Function4<Number,Number,Number?,Any?,Any?> {
    override operator fun invoke(item: Number, index: Number, __key: Number?, __list: Any?): Any? {
        // Every item gets the same swiperCurrent next to its own tabsIndex: the third item has
        // tabsIndex 2, while swiperCurrent is whichever page is showing, read when this renders.
        return _cE("swiper-item", _uM("key" to index, "class" to "swiper-item", "item-id" to index), _uA(
            _cV(unref(GenPagesPlayletInfoComponentsPlayerClass), _uM("data" to unref<UTSJSONObject>(this.shortPlay), "episodes" to item, "tabsIndex" to index, "swiperCurrent" to unref<Number>(this.currentIndex), "onGetKtList" to this.getktList, "onVideoPlayCompleted" to this.onVideoPlayCompleted, "onEnterImmersiveMode" to EnterImmersiveModeHandler(this.immersiveMode), "onExitImmersiveMode" to ExitImmersiveModeHandler(this.immersiveMode), "onRegisterFragmentLifecycleCallbacks" to this.onRegisterFragmentLifecycleCallbacks), null, 8, _uA(
                "data",
                "episodes",
                "tabsIndex",
                "swiperCurrent",
                "onEnterImmersiveMode",
                "onExitImmersiveMode"
            ))
        ), 8, _uA(
            "item-id"
        ))
    }
}
