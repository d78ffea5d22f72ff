/*
 * Gathers the playlet page's swiper, paging, playback and collection state into reactive refs and
 * passes those refs to the gen_* factory functions, so every handler reads and writes the same
 * shared objects. The load hook gets page, currentIndex and getList, and the finished handlers and
 * refs are bundled into PlayletInfoPageContent for the template.
 */
package uni.UNI250769B

import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.runtime.UniSwiperAnimationFinishEvent
import io.dcloud.uniapp.runtime.UniSwiperChangeEvent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.wrapUTSPromise

/**
 * Builds this page's reactive state and handlers and returns them as a PlayletInfoPageContent;
 * must run during component setup.
 */
val GenPagesPlayletInfoPlayletInfoSetup = fun(__props: GenPagesPlayletInfoPlayletInfo): Any {
    // getCurrentInstance returns an instance only while setup is running, so the !! throws if this
    // function is called at any other time.
    val _instance = getCurrentInstance()!!
    val _ctx = _instance.proxy as GenPagesPlayletInfoPlayletInfo
    val _cache = _instance.renderCache
    val _publicInstance = getCurrentInstance()!!.proxy!!
    val kt = ref<Any?>(null)
    val isLoading = ref(false)
    val indicatorDots = ref(false)
    val circular = ref(true)
    val autoplay = ref(false)
    val vertical = ref(false)
    val interval = ref<Number>(0)
    val disableTouch = ref(false)
    val duration = ref<Number>(500)
    val skipHiddenItemLayout = ref(false)
    val currentIndex = ref<Number>(0)
    val type = ref(false)
    val azList = ref(UTSArray<Any>())
    // This is a plain array rather than a ref, so changing it does not trigger a re-render by
    // itself; getList and getktList receive the same array object.
    val allktlist = UTSArray<UTSJSONObject>()
    val uid = ref(UTSJSONObject())
    val pageSize = ref<Number>(1)
    val limit = ref<Number>(10)
    val page = ref<Any>(0L)
    val info = ref(UTSJSONObject())
    // The factories receive the ref objects rather than their current values, so each call sees
    // later updates, for example currentIndex changing after a swipe.
    val getList = gen_getList_fn(isLoading, page, pageSize, limit, info, allktlist, type)
    val swiperChange = fun(e: UniSwiperChangeEvent) {
        // Swiping to slide 3 sets this to 3, and onVideoPlayCompleted and openAnthology read that
        // value through the same ref.
        currentIndex.value = e.detail.current
    }
    val swiperTransition = fun() {}
    // This handler does nothing and returns a promise that completes immediately.
    val swiperAnimationfinish = fun(event: UniSwiperAnimationFinishEvent): UTSPromise<Unit> {
        return wrapUTSPromise(suspend {})
    }
    val getktList = gen_getktList_fn(allktlist)
    val onVideoPlayCompleted = gen_onVideoPlayCompleted_fn(currentIndex, info)
    // The load hook has to be registered synchronously during setup to be attached to this page.
    onLoad(gen_onLoad_fn(page, currentIndex, getList))
    val openAnthology = gen_openAnthology_fn(info, currentIndex, isLoading, indicatorDots)
    val onRegisterFragmentLifecycleCallbacks = gen_onRegisterFragmentLifecycleCallbacks_fn(isLoading)
    val isCollected = ref(false)
    val collectEnabled = ref(true)
    val setCollected = gen_setCollected_fn(isCollected, info, _publicInstance)
    // These are plain function references, so they capture none of the page's refs.
    val buttonTouchstart = ::gen_buttonTouchstart_fn
    val buttonTouchEnd = ::gen_buttonTouchEnd_fn
    // The arguments are matched by position, so their order must follow the PlayletInfoPageContent
    // constructor.
    val __returned__ = PlayletInfoPageContent(
        isLoading,
        info,
        type,
        circular,
        autoplay,
        vertical,
        interval,
        disableTouch,
        duration,
        skipHiddenItemLayout,
        currentIndex,
        swiperChange,
        swiperTransition,
        swiperAnimationfinish,
        indicatorDots,
        setCollected,
        _ctx,
        openAnthology,
        getktList,
        onVideoPlayCompleted,
        onRegisterFragmentLifecycleCallbacks,
        buttonTouchstart,
        buttonTouchEnd
    )
    return __returned__
}
