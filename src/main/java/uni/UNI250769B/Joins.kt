/*
 * Adapts page-helper objects to the function shapes the page setups call: each gen_* builds one
 * handler object from the refs a page passes and returns either a lambda that invokes it or the
 * handler itself. The detail page's list loader and kt-list reader must work on one shared holder,
 * so both get their array's ObjectRef through ktListHolderOf, which remembers a single
 * array-holder pair at a time.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise

// Adapters under the names the pages call.

// Popular tab page
// The animation-finish handler keeps its timer in a holder; it starts from the setup's value.
fun popularOnAnimationFinish(timer: Number, ins: ComponentInternalInstance) =
    GenPagesHomeComponentsPagePopularOnAnimationfinish(kotlin.jvm.internal.Ref.ObjectRef<Number>().apply { element = timer }, ins)
internal val chunkArray = ChunkArray
// The popular page's events go out through its instance.
fun GenPagesHomeComponentsPagePopularSetup.invokeEmit(ins: ComponentInternalInstance, event: String, vararg args: Any?) {
    // The spread operator passes each of args as a separate event argument rather than one array
    // argument.
    ins.emit(event, *args)
}

// My List page
internal fun GenPagesMyListMyListItemClick(optStatus: Ref<Boolean>, setItem: (Number) -> Unit, item: UTSJSONObject, jumpInfo: (Any) -> Unit): () -> Unit =
    ItemTapAction(optStatus, setItem, item) { id -> jumpInfo(id!!) }

// Detail page
// GetList and GetKtList share one list holder: the last one made for this array.
private var ktListHolder: Pair<UTSArray<UTSJSONObject>, kotlin.jvm.internal.Ref.ObjectRef<UTSArray<UTSJSONObject>>>? = null
/**
 * The array is compared by identity (===), so a GetList and a GetKtList built for the same array
 * object share one ObjectRef. Passing a different array replaces the cached pair, and the earlier
 * holder is never returned again.
 */
private fun ktListHolderOf(list: UTSArray<UTSJSONObject>): kotlin.jvm.internal.Ref.ObjectRef<UTSArray<UTSJSONObject>> {
    val held = ktListHolder
    if (held != null && held.first === list) return held.second
    val holder = kotlin.jvm.internal.Ref.ObjectRef<UTSArray<UTSJSONObject>>().apply { element = list }
    ktListHolder = Pair(list, holder)
    return holder
}
@Suppress("UNCHECKED_CAST")
fun gen_getList_fn(showLoading: Ref<Boolean>, id: Ref<*>, page: Ref<Number>, count: Ref<Number>, shortPlay: Ref<UTSJSONObject>, ktList: UTSArray<UTSJSONObject>, showSwiper: Ref<Boolean>): () -> UTSPromise<Unit> {
    // id arrives as Ref<*> and is cast to Ref<Long>; because the type argument is erased, the cast
    // only checks that the value is a Ref.
    val getList = GetList(showLoading, id as Ref<Long>, page, count, shortPlay, ktListHolderOf(ktList), showSwiper)
    // The GetList object is built once here, and every call of the returned lambda reuses it and
    // its holder.
    return { getList.invoke() }
}
fun gen_getktList_fn(ktList: UTSArray<UTSJSONObject>): ((UTSArray<UTSJSONObject>) -> Unit) -> Unit {
    val getKtList = GetKtList(ktListHolderOf(ktList))
    return { suc -> getKtList.invoke(suc) }
}
/**
 * Returns the handler object itself rather than a lambda; id is cast to a nullable Long ref.
 */
@Suppress("UNCHECKED_CAST")
internal fun gen_onLoad_fn(id: Ref<*>, currentIndex: Ref<Number>, getList: () -> UTSPromise<Unit>) = OnLoadHandler(id as Ref<Long?>, currentIndex, getList)
fun gen_onVideoPlayCompleted_fn(currentIndex: Ref<Number>, shortPlay: Ref<UTSJSONObject>): () -> Unit {
    val handler = OnVideoPlayCompleted(currentIndex, shortPlay)
    return { handler.invoke() }
}
fun gen_openAnthology_fn(shortPlay: Ref<UTSJSONObject>, currentIndex: Ref<Number>, showLoading: Ref<Boolean>, immersiveMode: Ref<Boolean>): () -> Unit {
    val open = OpenAnthology(shortPlay, currentIndex, showLoading, immersiveMode)
    return { open.invoke() }
}
fun gen_onRegisterFragmentLifecycleCallbacks_fn(showLoading: Ref<Boolean>): () -> Unit {
    val hide = HideLoading(showLoading)
    return { hide.invoke() }
}
fun gen_setCollected_fn(pending: Ref<Boolean>, shortPlay: Ref<UTSJSONObject>, instance: Any): () -> UTSPromise<Unit> {
    // instance arrives as Any; if it is not a VueComponent this cast throws ClassCastException
    // when the setter is built.
    val set = SetCollected(pending, shortPlay, instance as VueComponent)
    return { set.invoke() }
}
fun gen_buttonTouchstart_fn(id: String) = ButtonTouchstartAnimation(id)
fun gen_buttonTouchEnd_fn(id: String) = ButtonTouchEndAnimation(id)

// Episode sheet
@Suppress("UNCHECKED_CAST")
internal val chunkNumbers = fun(array: UTSArray<Number>, size: Number): UTSArray<UTSArray<Number>> = ChunkNumbers(array, size) as UTSArray<UTSArray<Number>>
internal val splitNumberGroup = SplitNumberGroup
