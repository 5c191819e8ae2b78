/*
 * Container fragment whose nested navigation runs the looks graph.
 */
package telrirel.com.beautycard.main.cart

import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.splashscreen.ContainerFragment

class LookContainerFragment : ContainerFragment() {
    override val navGraphId: Int get() = R.navigation.nav_looks
}
