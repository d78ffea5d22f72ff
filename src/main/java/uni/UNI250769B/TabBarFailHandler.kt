/*
 * Reports a failed tab bar update as a warning showing its message.
 */
package uni.UNI250769B

import io.dcloud.uniapp.framework.extapi.SetTabBarFail

internal object TabBarFailHandler: (SetTabBarFail) -> Unit {
  override fun invoke(err: SetTabBarFail) {
    warn(err.errMsg)
  }
}
