/*
 * Base fragment that adds a cart action to the options menu and shows a full or empty cart icon
 * based on the cart contents when the menu is created. A tap on the cart goes straight to the cart
 * for a logged-in user. Otherwise it records an OPEN_CART request in an activity-scoped view model
 * and opens the welcome flow, so fragments of the same activity can read that request.
 */
package telrirel.com.beautycard.main.makeup

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.LoginEventSharedViewModel
import telrirel.com.beautycard.manager.ext.authManager
import telrirel.com.beautycard.manager.ext.cartManager
import telrirel.com.beautycard.manager.ext.isCartNotEmpty
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.beautycard.utils.navigateIfReady

abstract class AbsVCFragment(contentLayoutId: Int) : Fragment(contentLayoutId) {

    /**
     * Scoped to the activity, so each fragment of that activity gets the same instance;
     * requireActivity throws if this is read before the fragment is attached.
     */
    protected val appViewModel: LoginEventSharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LoginEventSharedViewModel::class.java)
    }

    private var cartMenuItem: MenuItem? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_makeup, menu)
        // Kept so updateCartIcon can change the icon later; stays null until the menu has been
        // created.
        cartMenuItem = menu.findItem(R.id.btnCart)
        updateCartIcon()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.btnCart) {
            if (authManager.isLoggedIn()) {
                navigateSafely(VCMakeUpMainFragmentDirections.actionVCMakeUpMainFragmentCartContainerFragment())
            } else {
                // Set before navigating so the welcome destination can find the pending cart
                // request in the shared view model.
                appViewModel.type = LoginEventSharedViewModel.Types.OPEN_CART
                navigateIfReady(VCMakeUpMainFragmentDirections.actionVCMakeUpMainFragmentToNavWelcome(true))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun updateCartIcon() {
        // Reads the cart value once, when called; in this class that happens only from
        // onCreateOptionsMenu.
        cartMenuItem?.setIcon(if (cartManager.cartLiveData.value.isCartNotEmpty()) R.drawable.icon_cart_full else R.drawable.icon_cart)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
