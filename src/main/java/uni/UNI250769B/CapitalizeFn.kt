/*
 * Uppercases the first character of a string using locale rules and keeps the rest.
 */
package uni.UNI250769B

import io.dcloud.uts.charAt
import io.dcloud.uts.substring
import io.dcloud.uts.toLocaleUpperCase

internal object CapitalizeFn: (String) -> String {
  override fun invoke(str: String): String {
    return str.charAt(0).toLocaleUpperCase() + str.substring(1)
  }
}
