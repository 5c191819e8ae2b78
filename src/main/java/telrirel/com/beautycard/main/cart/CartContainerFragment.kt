/*
 * Points the shared container fragment at the cart navigation graph instead of another menu graph.
 */
package telrirel.com.beautycard.main.cart

import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.splashscreen.ContainerFragment

class CartContainerFragment : ContainerFragment() {

  override val navGraphId get() = R.navigation.menu_cart
}
