/*
 * Hosts the nav_plp_container navigation graph inside a ContainerFragment; onViewCreated adds
 * nothing beyond the superclass call.
 */
package telrirel.com.beautycard.main.productlist

import android.os.Bundle
import android.view.View
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.splashscreen.ContainerFragment

class PLPContainerFragment : ContainerFragment() {
    override val navGraphId: Int
        get() = R.navigation.nav_plp_container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
