/*
 * Converts a whole string to lower case using locale rules.
 */
package uni.UNI250769B

import io.dcloud.uts.toLocaleLowerCase

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal object LowerCaseFn: (String) -> String {
  override fun invoke(str: String): String {
    return str.toLocaleLowerCase()
  }
}
