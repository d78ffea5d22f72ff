/*
 * Converts a whole string to upper case using locale rules.
 */
package uni.UNI250769B

import io.dcloud.uts.toLocaleUpperCase

internal object UpperCaseFn: (String) -> String {
  override fun invoke(str: String): String {
    return str.toLocaleUpperCase()
  }
}
