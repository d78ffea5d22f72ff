/*
 * Relabels the four tabs by index using texts that the given component translates from the keys
 * Home, ForYou, MyList and Profile.
 */
package uni.UNI250769B

import io.dcloud.uniapp.extapi.setTabBarItem
import io.dcloud.uniapp.framework.extapi.SetTabBarItemOptions
import io.dcloud.uniapp.vue.VueComponent

/**
 * With a null component, every text argument is null, and no fail callback is passed.
 */
internal val setTabBarItemAction = { component: VueComponent? ->
  setTabBarItem(SetTabBarItemOptions(index = 0, text = component?.`$t`("Home")))
  setTabBarItem(SetTabBarItemOptions(index = 1, text = component?.`$t`("ForYou")))
  setTabBarItem(SetTabBarItemOptions(index = 2, text = component?.`$t`("MyList")))
  setTabBarItem(SetTabBarItemOptions(index = 3, text = component?.`$t`("Profile")))
}
