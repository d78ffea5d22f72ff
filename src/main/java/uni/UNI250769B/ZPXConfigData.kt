/*
 * Collects, as one JSON object, the images and localized texts for empty states, the load-more
 * footer and pull-to-refresh. The two image fields take fixed defaults, while every text field is
 * translated through `$t` when a component is given and is null otherwise. All values are resolved
 * once at construction, and later language lookups are not repeated. loadCategoryList builds a
 * fresh instance on each run.
 */
package uni.UNI250769B

import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.UTSJSONObject

open class ZPXConfigData internal constructor(component: VueComponent?): UTSJSONObject() {
    /**
     * The image fields never depend on the component, so they are set even when it is null.
     */
    open var empty_img: String = default12;
    open var empty_error_img: String = default11;
    /**
     * Each text field repeats this null-component check, so an instance built without a component
     * holds only the two images.
     */
    open var empty_error_text: String? = if (component != null) {
            `$t`(
              component,
              "NetworkconnectionerrorPleasecheckyournetworksettingsandtryagain"
            )
          } else {
            null
          };
    open var empty_reload_text: String? = if (component != null) {
            `$t`(
              component,
              "TryAgain"
            )
          } else {
            null
          };
    /**
     * Four load-more footer texts follow: idle, loading, no more data, and failure.
     */
    open var load_more_default_text: String? = if (component != null) {
            `$t`(
              component,
              "Clicktoloadmore"
            )
          } else {
            null
          };
    open var load_more_loading_text: String? = if (component != null) {
            `$t`(
              component,
              "Loading"
            )
          } else {
            null
          };
    open var load_more_no_more_text: String? = if (component != null) {
            `$t`(
              component,
              "Nomore"
            )
          } else {
            null
          };
    open var load_more_fail_text: String? = if (component != null) {
            `$t`(
              component,
              "LoadingfailedclickReload"
            )
          } else {
            null
          };
    open var empty_text: String? = if (component != null) {
            `$t`(
              component,
              "Nodata"
            )
          } else {
            null
          };
    /**
     * Three refresher texts follow, one for each state named by its field suffix.
     */
    open var refresher_default_text: String? = if (component != null) {
            `$t`(
              component,
              "Continuetopulldownandrefresh"
            )
          } else {
            null
          };
    open var refresher_pulling_text: String? = if (component != null) {
            `$t`(
              component,
              "Refreshimmediately"
            )
          } else {
            null
          };
    open var refresher_refreshing_text: String? = if (component != null) {
            `$t`(
              component,
              "Refreshing"
            )
          } else {
            null
          };
}
