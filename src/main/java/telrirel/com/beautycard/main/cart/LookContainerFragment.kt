package telrirel.com.beautycard.main.cart

import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.splashscreen.ContainerFragment

/**
 * Container that hosts the looks navigation graph.
 */
class LookContainerFragment : ContainerFragment() {
    override fun getNavGraphId(): Int = R.navigation.nav_looks
}
