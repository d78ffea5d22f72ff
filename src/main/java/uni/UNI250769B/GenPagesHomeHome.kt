/*
 * Builds the home page: a type bar on top and, below it, a swiper with one item for each entry of
 * state.categoryList. The setup function creates reactive refs, registers lifecycle hooks and
 * returns a render function that reads those refs. The swiper and the type bar stay in step both
 * ways. A finished swipe writes the new index to swiperCurrent and passes it to the type bar's
 * setTypeCurrentIndex method, and the type bar's change event writes its index back into
 * swiperCurrent. A child page can lock swiping through an event that sets disableTouchStatus.
 */
package uni.UNI250769B

import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.runtime.UniSwiperAnimationFinishEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray

open class GenPagesHomeHome : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer)
    companion object {
        var setup: (GenPagesHomeHome) -> Any = fun(__props: GenPagesHomeHome):Any {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesHomeHome;
            val _cache = __ins.renderCache;
            // The type bar and the swiper are both rendered only while this is true, and it starts
            // as true.
            val showTypeBar = ref(true);
            // Captured during setup so that callbacks running later can reach this page's refs and
            // pass the page to setTabBarItem.
            val pageProxy = getCurrentInstance()!!.proxy!!;
            val swiperCurrent = ref<Number>(0);
            val disableTouchStatus = ref(false);
            val typeBarRef = ref<Any?>(null);
            val showSwiper = ref(false);
            // The swiper is only rendered after the first mount has settled
            onMounted(fun() {
                nextTick(fun(){
                    showSwiper.value = true;
                });
            }
            );
            // The cast expects the type bar to be mounted under that ref name, which holds here
            // because the swiper renders only while showTypeBar is true.
            val onAnimationfinish = fun(event: UniSwiperAnimationFinishEvent){
                swiperCurrent.value = event.detail.current;
                val view = pageProxy.`$refs`.get("typeBarRef") as ComponentPublicInstance;
                view.`$callMethod`("setTypeCurrentIndex", event.detail.current);
            };
            // Moves the swiper indirectly: the new value reaches the swiper through its bound
            // current attribute.
            val typeBarChange = fun(index: Number){
                swiperCurrent.value = index;
            };
            // Called by the popular page to stop or allow swiping between categories, for example
            // while it handles its own horizontal gestures.
            val onChangeDisableTouchStatus = fun(status: Boolean){
                disableTouchStatus.value = status;
            }
            ;
            // Runs each time the page becomes visible, not only on first load, so the tab bar item
            // is applied again after returning to this page.
            onPageShow(fun(){
                setTabBarItem(pageProxy);
            }
            );
            return fun(): Any? {
                return _cE("view", _uM("class" to "container"), _uA(
                    if (isTrue(unref(showTypeBar))) {
                        // The ref_key string must match the name that onAnimationfinish looks up
                        // in $refs.
                        _cV(unref(GenPagesHomeComponentsTypeBarClass), _uM("key" to 0, "ref_key" to "typeBarRef", "ref" to typeBarRef, "onChange" to typeBarChange), null, 512 /* NEED_PATCH */)
                    } else {
                        _cC("v-if", true)
                    }
                    ,
                    if (isTrue(unref(showSwiper) && unref(showTypeBar))) {
                        // Only current and disable-touch are listed as dynamic props, so these are
                        // the swiper attributes that get patched on updates.
                        _cE("swiper", _uM("key" to 1, "id" to "homePage-swiper", "class" to "swiper", "indicator-dots" to false, "autoplay" to false, "current" to unref(swiperCurrent), "onAnimationfinish" to onAnimationfinish, "disable-touch" to unref(disableTouchStatus)), _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(unref(state).categoryList, fun(item, index, __index, _cached): Any {
                                return _cE("swiper-item", _uM("class" to "swiperItem", "item-id" to item.get("id")), _uA(
                                    if (numberEquals(item.get("id"), -1)) {
                                        _cV(unref(GenPagesHomeComponentsPagePopularClass), _uM("key" to 0, "onChangeDisableTouchStatus" to onChangeDisableTouchStatus, "tabsIndex" to index, "swiperCurrent" to unref(swiperCurrent)), null, 8 /* PROPS */, _uA(
                                            "tabsIndex",
                                            "swiperCurrent"
                                        ))
                                    } else {
                                        _cV(unref(GenPagesHomeComponentsPageItemClass), _uM("key" to 1, "tabsIndex" to index, "swiperCurrent" to unref(swiperCurrent), "typeId" to item.get("id")), null, 8 /* PROPS */, _uA(
                                            "tabsIndex",
                                            "swiperCurrent",
                                            "typeId"
                                        ))
                                    }
                                ), 8 /* PROPS */, _uA(
                                    "item-id"
                                ))
                            }), 256 /* UNKEYED_FRAGMENT */)
                        ), 40, _uA(
                            "current",
                            "disable-touch"
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                ));
            }
            ;
        }
        ;
        // Built lazily on first access by merging this page's rules with the app-wide styles.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { 
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            )) }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The container pads its top by the status bar height, and border-box keeps that
                // padding inside the 100% height; flex 1 lets the swiper fill the remaining space.
                return _uM("container" to _pS(_uM("width" to "100%", "height" to "100%", "paddingTop" to CSS_VAR_STATUS_BAR_HEIGHT, "boxSizing" to "border-box")), "swiper" to _pS(_uM("flex" to 1)), "swiperItem" to _pS(_uM("position" to "relative")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props: Map<String, Map<String, Any>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
