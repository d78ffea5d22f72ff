/*
 * Returns the app-wide style table held by GenApp.
 */
package uni.UNI250769B

import io.dcloud.uts.Map

internal object StylesProvider: () -> Map<String, Map<String, Map<String, Any>>> {
  override fun invoke(): Map<String, Map<String, Map<String, Any>>> {
    return GenApp.styles
  }
}
