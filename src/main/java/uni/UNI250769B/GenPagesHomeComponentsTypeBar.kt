/*
 * Renders a horizontal, scrollable tab bar built from `state.categoryList`, with an underline
 * under the selected tab. A tap or the exposed `setTypeCurrentIndex` changes `typeCurrentIndex`. A
 * watcher on that index measures the tab's node with a selector query, sizes and places the
 * underline, and sets the scroll offset so a tab past mid-screen is centred. `onScroll` keeps
 * `scrollData` current, because measured positions are relative to the viewport and need the
 * scroll offset added to become content coordinates.
 */
package uni.UNI250769B

import io.dcloud.uniapp.extapi.createSelectorQuery
import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.framework.extapi.NodeField
import io.dcloud.uniapp.framework.extapi.NodeInfo
import io.dcloud.uniapp.runtime.UniScrollEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue._tD
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.times
import io.dcloud.uts.toString
import io.dcloud.uts.toString_number_nullable
import io.dcloud.uts.wrapUTSPromise

open class GenPagesHomeComponentsTypeBar : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins) {
	}
	/**
	 * Reads and writes the function stored in `$exposed` under this key, so it is only usable
	 * after setup has called `expose`.
	 */
	open var setTypeCurrentIndex: (index: Number) -> Unit
		get() {
			return unref(this.`$exposed`["setTypeCurrentIndex"]) as (index: Number) -> Unit
		}
		set(value) {
			setRefValue(this.`$exposed`, "setTypeCurrentIndex", value)
		}
	companion object {
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		/**
		 * "change" is the only declared event, and its payload is the tapped index.
		 */
		var emits: Map<String, Any?> = _uM("change" to null)
		var props = _nP(_uM())
		var propsNeedCastKeys = UTSArray<String>()
		var components: Map<String, CreateVueComponent> = _uM()
		var setup = fun(__props: GenPagesHomeComponentsTypeBar, __ctx: SetupContext): Any? {
			val expose = __ctx.expose
			val __instance = getCurrentInstance()!!
			val _ctx = __instance.proxy as GenPagesHomeComponentsTypeBar
			val _cache = __instance.renderCache
			val typeCurrentIndex = ref<Number>(0)
			val currentIndex = ref<Number>(0)
			// Written by the watcher and bound to the scroll-view's `scroll-left`, while
			// `scrollData` holds the offset the view last reported; keeping them apart lets the
			// watcher read the real position rather than its own last request.
			val scrollLeft = ref<Number>(0)
			val scrollData = ref<ScrollData>(ScrollData(0))
			// Drives the underline's inline `left` and `width` in px.
			val currentLineData = reactive<CurrentLineData>(CurrentLineData(0, 0))
			// Read once at setup, and its `screenWidth` is the reference for centring.
			val systemInfo = getSystemInfoSync()
			onMounted(fun() {
				nextTick(fun() {});
			})
			val onScroll = fun(event: UniScrollEvent) {
				scrollData.value.scrollLeft = event.detail.scrollLeft;
			}
			// The selector must match the `type-item-<index>` id given in the render function, and
			// the watcher then reads `left` and `width` from the result; the promise never
			// rejects.
			val getTypeItemFields = fun(index: Number): UTSPromise<NodeInfo> {
				return wrapUTSPromise(suspend {
					UTSPromise<NodeInfo>(fun(resolve, _reject){
							createSelectorQuery()
								.select("#type-item-" + index.toString(10))
								.fields(NodeField(true, null, null, true), fun(ret){
									resolve(ret as NodeInfo);
								}).exec();
						});
				})
			}
			watch(typeCurrentIndex, fun(value: Number): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
					val itemInfo = getTypeItemFields(value).await();
					// Worked example: a tab 100 wide with `left` 250 and scroll offset 50 gives an
					// underline 60 wide, an offset of 20 and an underline `left` of 320, centred
					// under the tab in content coordinates.
					currentLineData.width = itemInfo.width!! * 0.6;
					val offset = itemInfo.width!! * 0.4 / 2;
					currentLineData.left = itemInfo.left!! + scrollData.value.scrollLeft + offset;
					// Scroll the selected tab towards the middle once it lies past half the screen width
					if (systemInfo.screenWidth / 2 >= (scrollData.value.scrollLeft + itemInfo.left!!)) {
						// A tab whose content position is within the first half of the screen
						// resets the scroll to the start.
						scrollLeft.value = 0;
					} else {
						// Example: screen 375, scroll 50, left 250, width 100 gives 300 > 187.5,
						// so `scrollLeft` = 50 + 250 − 187.5 + 50 = 162.5, which puts the tab's
						// centre (content x 350) at screen x 187.5.
						scrollLeft.value = scrollData.value.scrollLeft + itemInfo.left!! - systemInfo.screenWidth / 2 + itemInfo.width!! / 2;
					}
				}
				)
			}, WatchOptions(null, true));
			// A tap updates the index, which lets the watcher move the underline, and then
			// notifies the parent.
			val onTypeItemTap = fun(index: Number){
				typeCurrentIndex.value = index
				__instance.emit("change", index)
			}
			// A parent-driven selection sets the index without emitting "change", so it does not
			// echo back to the parent.
			val setTypeCurrentIndex = fun(index: Number){
				typeCurrentIndex.value = index;
			}
			expose(_uM("setTypeCurrentIndex" to setTypeCurrentIndex));
			return fun(): Any? {
				// The scroll-view reports scrolls through `onScroll` and takes its position from
				// `scrollLeft`; `scroll-with-animation` animates those position changes.
				return _cE("scroll-view", _uM("refresher-default-style" to "none", "class" to "typeList", "direction" to "horizontal", "show-scrollbar" to false, "id" to "typeScrollView", "onScroll" to onScroll, "scroll-left" to unref(scrollLeft), "scroll-with-animation" to true), _uA(
					_cE("view", _uM("class" to "typeBox"), _uA(
						_cE(Fragment, null, RenderHelpers.renderList(unref(state).categoryList, fun(item, index, __index, _cached): Any {
							// The first and last tabs get extra outer margins from the styles
							// below, and the `current` class highlights the text of the selected
							// tab.
							return _cE("view", _uM("key" to item["id"], "class" to _nC(_uA("type-item", Map(_uA(_uA("fristItem", numberEquals(index, 0)), _uA("lastItem", numberEquals(index, unref(state).categoryList.length - 1)), _uA("current", numberEquals(index, unref(typeCurrentIndex))))))), "onClick" to fun(){
								onTypeItemTap(index);
							}, "id" to "type-item-" + index.toString(10)), _uA(
								_cE("text", _uM("class" to _nC(_uA("text", Map(_uA(_uA("current", numberEquals(index, unref(typeCurrentIndex)))))))), _tD(item["name"]), 3)
							), 10, _uA(
								"onClick",
								"id"
							))
						}
						), 128),
						_cE("view", _uM("class" to "current_line", "style" to _nS(Map(_uA(_uA("left", unref(currentLineData)["left"].toString_number_nullable(10) + "px"), _uA("width", unref(currentLineData)["width"].toString_number_nullable(10) + "px"))))), null, 4)
					))
				), 40, _uA(
					"scroll-left"
				));
			}
			;
		}
		;
		/**
		 * Built once from `styles0`, on first access.
		 */
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
			_nCS(_uA(
				styles0
			))
		}
		val styles0: Map<String, Map<String, Map<String, Any>>>
			get() {
				// `current_line` is positioned absolutely at the bottom of `typeBox` and
				// transitions `width` and `left` over 0.3s, so the underline slides between tabs
				// when the watcher updates it.
				return _uM(
					"typeList" to _pS(_uM("width" to "100%", "flexDirection" to "row", "marginTop" to "20rpx", "marginRight" to 0, "marginBottom" to "36rpx", "marginLeft" to 0)),
					"typeBox" to _uM(".typeList " to _uM("flexDirection" to "row", "position" to "relative")),
					"current_line" to _uM(".typeList .typeBox " to _uM("position" to "absolute", "left" to 0, "bottom" to 0, "height" to "8rpx", "borderTopLeftRadius" to "100rpx", "borderTopRightRadius" to "100rpx", "borderBottomRightRadius" to "100rpx", "borderBottomLeftRadius" to "100rpx", "backgroundColor" to "#ffffff", "transitionProperty" to "width,left", "transitionDuration" to "0.3s")),
					"type-item" to _uM(".typeList " to _uM("height" to "90rpx", "justifyContent" to "center", "alignItems" to "center", "marginLeft" to "40rpx"), ".typeList .fristItem" to _uM("marginLeft" to "36rpx"), ".typeList .lastItem" to _uM("marginRight" to "36rpx")),
					"text" to _uM(".typeList .type-item " to _uM("fontWeight" to "400", "fontSize" to "32rpx", "color" to "#FFFFFF", "opacity" to 0.5, "transitionProperty" to "opacity,fontWeight", "transitionDuration" to "0.3s"), ".typeList .type-item .current" to _uM("fontWeight" to "bold", "opacity" to 1)),
					"@TRANSITION" to _uM("current_line" to _uM("property" to "width,left", "duration" to "0.3s"), "text" to _uM("property" to "opacity,fontWeight", "duration" to "0.3s"))
				)
			}
	}
}
