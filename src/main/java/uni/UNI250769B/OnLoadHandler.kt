/*
 * Runs on page load: it stores the id option, moves the swiper to a saved episode if a playback
 * record exists, then starts the list load.
 */
package uni.UNI250769B

import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.minus

internal class OnLoadHandler (private val id: Ref<Long?>, private val currentIndex: Ref<Number>, private val getList: () -> UTSPromise<Unit>):Function1<OnLoadOptions,Unit> {
    override operator fun invoke(options: OnLoadOptions) {
        // Expects an id option that converts to a Long.
        this.id.value = options["id"]?.toLong() as Long
        // Subtracts one, so a record with anthology 3 selects index 2.
        localdb.getPlaybackRecord(this.id.value as Number)?.let(fun(it: PlaybackRecordType){
            this.currentIndex.value = it.anthology - 1
        }
        )
        this.getList()
    }
}
