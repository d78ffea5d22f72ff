/*
 * Shows a full-screen vertical swiper of items that getListByType fetches page by page, with a
 * collect button and a details button fixed at the bottom right. The setup function in the
 * companion object keeps all state in refs and closures and returns the render function. onMounted
 * starts the first load, and swiperAnimationfinish fetches more as the user nears the end.
 * dataList feeds both the swiper and the buttons, and currentIndex, updated once each swipe
 * settles, picks the entry the buttons act on. A failed load sets reloadError, which swaps the
 * swiper for an error component whose reload event retries the same page.
 */
package uni.UNI250769B

import io.dcloud.uniapp.extapi.getElementById
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.runtime.UniAnimationKeyframe
import io.dcloud.uniapp.runtime.UniAnimationOption
import io.dcloud.uniapp.runtime.UniSwiperAnimationFinishEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue._tD
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.uniAnimationView.AnimationViewComponent
import uts.sdk.modules.xbPssdk.ListResult
import uts.sdk.modules.xbPssdk.StatusResult
import uts.sdk.modules.xbPssdk.getListByType
import uts.sdk.modules.xbPssdk.setCollectedNative

open class GenPagesForYouForYou : Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer){
	}
	companion object {
		@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
		var setup: (__props: GenPagesForYouForYou) -> Any? = fun(__props): Any? {
			val __ins = getCurrentInstance()!!;
			val _ctx = __ins.proxy as GenPagesForYouForYou;
			val _cache = __ins.renderCache;
			// Set only by a failed getList and cleared by onReload; while true, the render shows
			// the error component instead of the swiper.
			val reloadError = ref(false);
			val verticalSelect = ref(true);
			val dotsSelect = ref(false);
			val autoplaySelect = ref(false);
			// With autoplay off, this zero interval has no visible effect.
			val intervalSelect = ref<Number>(0);
			val circularSelect = ref(false);
			val durationSelect = ref<Number>(500);
			val disableTouchSelect = ref(false);
			val currentIndex = ref<Number>(0);
			val dataList = ref(UTSArray<UTSJSONObject>());
			// A plain variable, not a ref, so changing it triggers no re-render; it grows with
			// every page and is handed out only through getktList.
			var ktList = UTSArray<UTSJSONObject>();
			val instance = getCurrentInstance()!!.proxy!!;
			val currentItem = ref(UTSJSONObject());
			val swiperContext = ref<Any?>(null);
			// The next page to request, starting at 1; with count at 10, each successful load asks
			// for ten more entries.
			val page = ref<Number>(1);
			val count = ref<Number>(10);
			var listLoadingStatus = false;
			// Appends the next page to dataList and ktList, then advances page; the order matters,
			// because page moves only after both lists are extended.
			val getList = fun(): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
					try {
						// swiperAnimationfinish checks this flag to avoid overlapping loads;
						// onMounted and onReload call getList without checking it.
						listLoadingStatus = true;
						val res: ListResult = await(getListByType(UTSArray(), UTSArray(), page.value as Int, count.value as Int));
						dataList.value = dataList.value.concat(res.list);
						ktList = ktList.concat(UTSArray.fromNative(res.ktList) as UTSArray<UTSJSONObject>);
						// Reached only on success, so after a failure the same page number is
						// requested again when the user reloads.
						page.value = page.value + 1;
						listLoadingStatus = false;
					}
					catch (e: Throwable) {
						reloadError.value = true;
						listLoadingStatus = false;
					}
				}
				);
			}
			val swiperChange = fun() {};
			val swiperTransition = fun() {};
			// With 10 loaded entries the threshold is 10 - 1 - 3 = 6, so settling on index 7 or
			// later starts a load unless one is already running. currentIndex is updated only
			// after that load finishes.
			val swiperAnimationfinish = fun(event: UniSwiperAnimationFinishEvent): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
					// Load the next page when the swiper gets close to the end of the list
					if (event.detail.current > dataList.value.length - 1 - 3 && !listLoadingStatus) {
						await(getList());
					}
					currentIndex.value = event.detail.current;
				}
				);
			}
			// Gives each player the accumulated ktList through a callback, not a prop, so the
			// player gets the list as it stands when it asks.
			val getktList = fun(suc: (data: UTSArray<UTSJSONObject>) -> Unit) {
				suc(ktList);
			}
			val setCollectedLoadingStatus = ref(false);
			val isNative = ref(true);
			// Flips the current entry's isCollected flag through setCollectedNative, then updates
			// the local copy, calls localdb.setCollect with the id, plays a pulse on the icon and
			// shows a toast. The loading flag drops further taps while a request is pending.
			val setCollected = fun(): UTSPromise<Unit> {
				return wrapUTSPromise(suspend w@{
					if (setCollectedLoadingStatus.value) {
						return@w;
					}
					try {
						// Looked up before the request; the id matches the wrapper built in the
						// render, and a missing element only skips the animation.
						var collectIcon = getElementById("collectIcon-" + "icon");
						// Reads the current entry directly, which needs a non-empty dataList; the
						// button that calls this is rendered only when the list has entries.
						var isCollect = dataList.value[currentIndex.value].get("isCollected") as Boolean;
						showLoading(ShowLoadingOptions(title = if (isCollect == false) {
							`$t`(instance, "Saving");
						} else {
							`$t`(instance, "Canceling");
						}
						));
						setCollectedLoadingStatus.value = true;
						var id = dataList.value[currentIndex.value].get("id") as Number;
						// The item is held before the request, so a swipe meanwhile cannot move
						// the flip onto the newly shown item.
						val item = dataList.value[currentIndex.value];
						val res: StatusResult = await(setCollectedNative(id, !isCollect));
						item.set("isCollected", !isCollect);
						localdb.setCollect(id);
						setCollectedLoadingStatus.value = false;
						if (collectIcon != null) {
							// Fades and shrinks the icon to nothing and back over 300 ms, which
							// hides the image swap the render makes once isCollected flips.
							collectIcon.animate(UniAnimationKeyframe(opacity = _uA(
								"1", 
								"0", 
								"1"
							), transform = _uA(
								"scale(1)", 
								"scale(0)", 
								"scale(1)"
							))
							, UniAnimationOption(duration = 300, fill = "forwards", iterations = 1));
						}
						// The message is chosen from the value before the flip: an entry that was
						// not collected reports a successful collect.
						showToast(ShowToastOptions(title = if (isCollect == false) {
							`$t`(instance, "Successfullycollected");
						} else {
							`$t`(instance, "Canceled");
						}
						, icon = "none", position = "top"));
					}
					catch (e: Throwable) {
						setCollectedLoadingStatus.value = false;
						// Falls back to a fixed title when the exception has no message.
						showToast(ShowToastOptions(title = e.message ?: "出错了", icon = "error", position = "top"));
					}
				}
				);
			}
			onMounted(fun(){
				getList();
			}
			);
			val onReload = fun() {
				reloadError.value = false;
				getList();
			}
			val jumpInfo = fun() {
				// Passes the current entry's id in base 10, so an id of 42 yields "?id=42" on the
				// details page.
				navigateTo(NavigateToOptions(url = "/pages/playletInfo/playletInfo?id=" + (dataList.value[currentIndex.value].get("id") as Number?).toString(10)));
			}
			val buttonTouchstart = fun(id: String) {
				// Press feedback: shrinks the button to 90% at 0.6 opacity in 100 ms, and fill
				// "forwards" holds that until buttonTouchEnd restores it.
				getElementById(id)?.animate(UniAnimationKeyframe(opacity = "0.6", transform = "scale(.9)")
				, UniAnimationOption(duration = 100, fill = "forwards", iterations = 1));
			}
			val buttonTouchEnd = fun(id: String) {
				getElementById(id)?.animate(UniAnimationKeyframe(opacity = "1", transform = "scale(1)")
				, UniAnimationOption(duration = 100, fill = "forwards", iterations = 1));
			}
			onPageShow(fun() {
				// Runs on every page show, not only the first.
				setTabBarItem(instance);
			}
			);
			return fun(): Any? {
				val uniIcons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass);
				// Builds three sibling slots: a loading overlay, then either the error component
				// or the swiper, then the buttons. While the list is empty and no error is set,
				// the overlay sits over an empty swiper.
				return _cE("view", _uM("class" to "forYouPage", "style" to _nS(_uM("flex" to "1"))), _uA(
					if (isTrue(numberEquals(unref(dataList).length, 0) && !unref(reloadError))) {
						_cE("view", _uM("key" to 0, "class" to "listLoadingAnimaBox"), _uA(
							_cE(AnimationViewComponent.name, _uM("class" to "listLoadingAnima", "path" to "https://lottie.host/bc0be78e-0d4b-4c75-b489-66817ef63596/WarqzDjwtb.json", "loop" to true, "autoplay" to true, "action" to "play", "hidden" to false))
						));
					} else {
						_cC("v-if", true);
					}
					,
					if (isTrue(unref(reloadError))) {
						_cV(unref(GenComponentsNoNetworkClass), _uM("key" to 1, "onReload" to onReload));
					} else {
						// Every swiper option is bound to a ref; current follows currentIndex,
						// which swiperAnimationfinish keeps in sync.
						_cE("swiper", _uM("key" to 2, "id" to "foryouPage-" + "swiper", "class" to "swiper", "vertical" to unref(verticalSelect), "indicator-dots" to unref(dotsSelect), "autoplay" to unref(autoplaySelect), "interval" to unref(intervalSelect), "circular" to unref(circularSelect), "duration" to unref(durationSelect), "disable-touch" to unref(disableTouchSelect), "current" to unref(currentIndex), "onChange" to swiperChange, "onTransition" to swiperTransition, "onAnimationfinish" to swiperAnimationfinish), _uA(
							_cE(Fragment, null, RenderHelpers.renderList(unref(dataList), fun(item, index, __index, _cached): Any {
								return _cE("swiper-item", _uM("key" to item["id"], "class" to "swiper-item", "item-id" to item["id"]), _uA(
									_cV(unref(GenPagesForYouComponentsPlayerClass), _uM("data" to item, "tabsIndex" to index, "swiperCurrent" to unref(currentIndex), "onGetKtList" to getktList), null, 8, _uA(
										"data",
										"tabsIndex",
										"swiperCurrent"
									))
								), 8, _uA(
									"item-id"
								));
							}
							), 128)
						), 40, _uA(
							"vertical",
							"indicator-dots",
							"autoplay",
							"interval",
							"circular",
							"duration",
							"disable-touch",
							"current"
						));
					}
					,
					if (!numberEquals(unref(dataList).length, 0)) {
						_cE("view", _uM("key" to 3, "class" to "rightBottomButs"), _uA(
							_cE("view", _uM("class" to "btnItem", "id" to "btnItem", "onClick" to setCollected, "onTouchstart" to fun(){
								buttonTouchstart("btnItem");
							}, "onTouchend" to fun(){
								buttonTouchEnd("btnItem");
							}), _uA(
								_cE("view", _uM("class" to "icon"), _uA(
									_cE("view", _uM("id" to "collectIcon-" + "icon"), _uA(
										if (isTrue(unref(dataList)[unref(currentIndex)].get("isCollected"))) {
											_cE("image", _uM("key" to 0, "src" to default14, "mode" to "widthFix", "class" to "collectIcon"));
										} else {
											_cE("image", _uM("key" to 1, "src" to default15, "mode" to "widthFix", "class" to "collectIcon"));
										}
									))
								)),
								_cE("text", _uM("class" to "text"), _tD(`$t`(_ctx, "collect")), 1)
							), 40, _uA(
								"onTouchstart",
								"onTouchend"
							)),
							_cE("view", _uM("class" to "btnItem", "id" to "btnItem_2", "onClick" to jumpInfo, "onTouchstart" to fun(){
								buttonTouchstart("btnItem_2");
							}, "onTouchend" to fun(){
								buttonTouchEnd("btnItem_2");
							}), _uA(
								_cE("view", _uM("class" to "icon"), _uA(
									_cV(uniIcons, _uM("type" to "list", "size" to "60rpx", "color" to "#fff"))
								)),
								_cE("text", _uM("class" to "text"), _tD(`$t`(_ctx, "selections")), 1)
							), 40, _uA(
								"onTouchstart",
								"onTouchend"
							))
						));
					} else {
						_cC("v-if", true);
					}
				), 4);
			}
		}
		/**
		 * Built on first access by merging this page's styles with the app-wide styles from
		 * GenApp.
		 */
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(
                    _uA(styles0),
                    _uA(GenApp.styles)
                ) }
		
		/**
		 * A getter, so it builds a new map on each access. Each class name maps to its ancestor
		 * selector, then to its declarations.
		 */
		val styles0: Map<String, Map<String, Map<String, Any>>>
			get() {
				return _uM("forYouPage" to _pS(_uM("flex" to 1, "alignItems" to "center", "justifyContent" to "center")), "listLoadingAnimaBox" to _uM(".forYouPage " to _uM("position" to "fixed", "left" to 0, "right" to 0, "bottom" to 0, "top" to 0, "zIndex" to 999, "backgroundColor" to "rgba(0,0,0,0.3)", "justifyContent" to "center", "alignItems" to "center")), "listLoadingAnima" to _uM(".forYouPage .listLoadingAnimaBox " to _uM("width" to "50%", "marginTop" to 0, "marginRight" to "auto", "marginBottom" to 0, "marginLeft" to "auto")), "swiper" to _uM(".forYouPage " to _uM("width" to "100%", "height" to "100%", "borderBottomLeftRadius" to "30rpx", "borderBottomRightRadius" to "30rpx", "overflow" to "hidden")), "swiper-item" to _uM(".forYouPage .swiper " to _uM("height" to "100%", "position" to "relative")), "rightBottomButs" to _uM(".forYouPage " to _uM("position" to "fixed", "right" to "5%", "bottom" to "25%")), "btnItem" to _uM(".forYouPage .rightBottomButs " to _uM("alignItems" to "center", "justifyContent" to "center")), "icon" to _uM(".forYouPage .rightBottomButs .btnItem " to _uM("width" to "102rpx", "height" to "102rpx", "marginTop" to "30rpx", "borderTopLeftRadius" to "102rpx", "borderTopRightRadius" to "102rpx", "borderBottomRightRadius" to "102rpx", "borderBottomLeftRadius" to "102rpx", "alignItems" to "center", "justifyContent" to "center", "backgroundColor" to "rgba(181,176,179,0.6)")), "collectIcon" to _uM(".forYouPage .rightBottomButs .btnItem .icon " to _uM("width" to "66rpx")), "text" to _uM(".forYouPage .rightBottomButs .btnItem " to _uM("fontSize" to "24rpx", "color" to "#FFFFFF", "marginTop" to "10rpx")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "UniDjIconFont", "src" to "url(\"/static/iconfont/iconfont.ttf\")")));
			}
		/**
		 * No props, emits, injections or local components are declared; the page gets all its data
		 * in setup.
		 */
		var inheritAttrs = true;
		var inject: Map<String, Map<String, Any?>> = _uM();
		var emits: Map<String, Any?> = _uM();
		var props: Map<String, Map<String, Any?>> = _nP(_uM());
		var propsNeedCastKeys: UTSArray<String> = UTSArray<String>();
		var components: Map<String, CreateVueComponent> = _uM();
	}
}
