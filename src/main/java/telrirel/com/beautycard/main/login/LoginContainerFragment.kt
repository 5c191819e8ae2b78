/*
 * Hosts the login navigation graph by giving ContainerFragment its resource ID; onViewCreated only
 * calls the superclass.
 */
package telrirel.com.beautycard.main.login

import android.os.Bundle
import android.view.View
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.splashscreen.ContainerFragment

class LoginContainerFragment : ContainerFragment() {

    override val navGraphId: Int
        get() = R.navigation.nav_login

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
