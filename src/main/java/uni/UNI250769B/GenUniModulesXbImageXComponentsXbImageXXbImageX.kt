/*
 * Shows an image inside a wrapping view and covers it with a loading overlay until the image
 * reports that it has loaded or failed. On success the image fades in. Each prop is read from
 * `$props` on the instance. The companion's setup keeps a reactive status string and returns the
 * render function. The image's load and error callbacks change that status and pass the event on
 * to the parent. The companion also holds the style table, the props with their defaults and the
 * names of the emitted events.
 */
package uni.UNI250769B

import io.dcloud.uniapp.runtime.UniImageErrorEvent
import io.dcloud.uniapp.runtime.UniImageLoadEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import uts.sdk.modules.uniAnimationView.AnimationViewComponent

open class GenUniModulesXbImageXComponentsXbImageXXbImageX : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Each prop is read from and written to `$props` through property delegation, and its default
     * comes from the props table at the end of the companion.
     */
    @get:Suppress("USELESS_CAST")
    @set:Suppress("USELESS_CAST")
    open var bindclass: String by `$props`

    @get:Suppress("USELESS_CAST")
    @set:Suppress("USELESS_CAST")
    open var src: String by `$props`

    @get:Suppress("USELESS_CAST")
    @set:Suppress("USELESS_CAST")
    open var mode: String by `$props`

    @get:Suppress("USELESS_CAST")
    @set:Suppress("USELESS_CAST")
    open var lazyLoad: Boolean by `$props`

    @get:Suppress("USELESS_CAST")
    @set:Suppress("USELESS_CAST")
    open var fadeShow: Boolean by `$props`

    @get:Suppress("USELESS_CAST")
    @set:Suppress("USELESS_CAST")
    open var webp: Boolean by `$props`

    @get:Suppress("USELESS_CAST")
    @set:Suppress("USELESS_CAST")
    open var showMenuByLongpress: Boolean by `$props`

    @get:Suppress("USELESS_CAST")
    @set:Suppress("USELESS_CAST")
    open var draggable: Boolean by `$props`

    companion object {
        @Suppress("UNUSED_PARAMETER")
        var setup = fun(__props: GenUniModulesXbImageXComponentsXbImageXXbImageX): Any? {
            // The non-null assertion means setup has to run while a component instance is current;
            // otherwise it throws.
            val instance = getCurrentInstance()!!
            val _ctx = instance.proxy as GenUniModulesXbImageXComponentsXbImageXXbImageX
            val _cache = instance.renderCache
            // Status starts as "loading" and changes only in the two callbacks below. When src is
            // empty no image is rendered, so nothing ever changes it and the overlay stays
            // visible.
            val status = ref("loading")
            // On error the status leaves "loading", so the overlay is removed. The image never
            // gets the show class, though, so it stays at opacity 0.
            val onError: (UniImageErrorEvent) -> Unit = fun(event: UniImageErrorEvent){
                status.value = "error"
                instance.emit("error", event)
            }
            // Setting status to "success" both removes the overlay and adds the class that fades
            // the image in, and then the event goes to the parent as "load".
            val onLoad: (UniImageLoadEvent) -> Unit = fun(event: UniImageLoadEvent){
                status.value = "success"
                instance.emit("load", event)
            }
            onMounted(fun(){
            }
            )
            return fun(): Any {
                // The outer view gets the unScaleToFill class only when mode differs from
                // "scaleToFill". For example, mode "aspectFill" adds it and the default leaves it
                // off.
                return _cE("view", _uM("class" to _nC(_uA("xb-image-x", _uM("unScaleToFill" to (_ctx.mode != "scaleToFill"))))), _uA(
                    if (isTrue(_ctx.src)) {
                        _cE("image", _uM("key" to 0, "class" to _nC(_uA("xb-image-x-image", _uM("xb-image-x-image_show" to (unref(status) == "success")))), "src" to _ctx.src, "mode" to _ctx.mode, "lazy-load" to _ctx.lazyLoad, "fade-show" to _ctx.fadeShow, "webp" to _ctx.webp, "show-menu-by-longpress" to _ctx.showMenuByLongpress, "draggable" to _ctx.draggable, "onError" to onError, "onLoad" to onLoad), null, 42, _uA(
                            "src",
                            "mode",
                            "lazy-load",
                            "fade-show",
                            "webp",
                            "show-menu-by-longpress",
                            "draggable"
                        ))
                    } else {
                        _cC("v-if", true)
                    },
                    if (unref(status) == "loading") {
                        _cE("view", _uM("key" to 1, "class" to "loading"), _uA(
                            _cE("image", _uM("class" to "loading-image", "src" to "/uni_modules/xb-image-x/static/placeholder.png", "mode" to "aspectFill")),
                            _cE(AnimationViewComponent.name, _uM("class" to "animation", "path" to "https://lottie.host/bc0be78e-0d4b-4c75-b489-66817ef63596/WarqzDjwtb.json", "loop" to true, "autoplay" to true, "action" to "play", "hidden" to false))
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                ), 2);
            };
        }
        ;
        /**
         * Built lazily once and shared by every instance.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The image starts at opacity 0 and transitions to 1 over 0.3s once it carries
                // xb-image-x-image_show. The animation starts 15% from the left and is 70% wide,
                // which leaves 15% on each side and centres it. Its bottom at -30% lets it extend
                // below the overlay's lower edge.
                return _uM("xb-image-x" to _pS(_uM("position" to "relative", "overflow" to "hidden", "flex" to 1)), "xb-image-x-image" to _uM(".xb-image-x " to _uM("width" to "100%", "height" to "100%", "opacity" to 0, "transitionProperty" to "opacity", "transitionDuration" to "0.3s"), ".xb-image-x .xb-image-x-image_show" to _uM("opacity" to 1)), "loading" to _uM(".xb-image-x " to _uM("position" to "absolute", "left" to 0, "top" to 0, "width" to "100%", "height" to "100%")), "loading-image" to _uM(".xb-image-x .loading " to _uM("width" to "100%", "height" to "100%")), "animation" to _uM(".xb-image-x .loading " to _uM("position" to "absolute", "left" to "15%", "bottom" to "-30%", "width" to "70%")), "@TRANSITION" to _uM("xb-image-x-image" to _uM("property" to "opacity", "duration" to "0.3s")));
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        /**
         * Names of the two events that onError and onLoad pass on to the parent.
         */
        var emits: Map<String, Any?> = _uM("error" to null, "load" to null)
        /**
         * These defaults apply when a parent omits a prop. Mode falls back to "scaleToFill", which
         * leaves the unScaleToFill class off, and webp is the only Boolean prop that defaults to
         * true.
         */
        var props = _nP(_uM("bindclass" to _uM("type" to "String", "default" to ""), "src" to _uM("type" to "String", "default" to ""), "mode" to _uM("type" to "String", "default" to "scaleToFill"), "lazyLoad" to _uM("type" to "Boolean", "default" to false), "fadeShow" to _uM("type" to "Boolean", "default" to false), "webp" to _uM("type" to "Boolean", "default" to true), "showMenuByLongpress" to _uM("type" to "Boolean", "default" to false), "draggable" to _uM("type" to "Boolean", "default" to false)))
        var propsNeedCastKeys = _uA(
            "bindclass",
            "src",
            "mode",
            "lazyLoad",
            "fadeShow",
            "webp",
            "showMenuByLongpress",
            "draggable"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
