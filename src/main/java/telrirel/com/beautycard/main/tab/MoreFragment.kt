/*
 * Presents the "More" menu, built from `MenuItems.mainMenu` through `GenericListFragment`, and
 * turns each tapped `MenuMore` entry into a navigation or an action. Account and wishlist entries
 * are checked against the auth manager inside a coroutine on the fragment's `lifecycleScope`.
 * Signed-out users are sent to the welcome flow instead. When the view is created, the page is
 * tracked and a one-shot welcome-pending flag on the app manager redirects straight to the stores
 * screen.
 */
package telrirel.com.beautycard.main.tab

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.SDApp
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.app.analytics.BloomreachAnalytics
import telrirel.com.beautycard.app.analytics.getBloomreachAnalytics
import telrirel.com.beautycard.domain.ext.launchSafe
import telrirel.com.beautycard.main.MainFragmentDirections
import telrirel.com.beautycard.main.more.model.GenericListFragment
import telrirel.com.beautycard.main.more.model.MenuItems
import telrirel.com.beautycard.main.more.model.MenuMore
import telrirel.com.beautycard.manager.ext.getApp
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.utils.formatName
import telrirel.com.beautycard.utils.navigate

class MoreFragment : GenericListFragment<MenuMore>(R.layout.fragment_more) {

    val showsTopBar = true

    override fun onItemAction(action: MenuMore, settings: SDConfigKey?) {

        // Entries not listed here are ignored.
        when (action) {
            MenuMore.ACCOUNT -> openAccount()
            MenuMore.WISHLIST -> openWishlist()
            MenuMore.STORES -> navigate(MoreFragmentDirections.actionMoreToStores())
            MenuMore.FINDER -> navigate(MoreFragmentDirections.actionMoreToProductFinder())
            MenuMore.SUPPORT -> navigate(MoreFragmentDirections.actionMoreToServices())
            MenuMore.HELP -> navigate(MoreFragmentDirections.actionMoreToHelp())
            MenuMore.ABOUT -> navigate(MoreFragmentDirections.actionMoreToAbout())
            MenuMore.FOLLOW_US -> navigate(MoreFragmentDirections.actionMoreToFollowUs())
            // The privacy preferences screen opens only when the host is an `AppCompatActivity`;
            // otherwise the tap does nothing.
            MenuMore.ONE_TRUST -> (activity as? AppCompatActivity)?.let {
                SDApp.getInstance().showOneTrustPreferences(it)
            }
            else -> { /* Do nothing */ }
        }
    }

    private fun openAccount() {
        // Runs on `lifecycleScope`, so the check and the navigation are bound to this fragment's
        // lifecycle.
        lifecycleScope.launchSafe {

            if (!getAuthManager().isOnline()) {
                navigate(MainFragmentDirections.actionToNavWelcome(true))
            } else {
                // Takes the cached user or fetches one. A null user passes a null first name to
                // `formatName`.
                val user = getAuthManager().getOrFetchUser()
                navigate(MoreFragmentDirections.actionMoreToAccount(formatName(user?.firstName)))
            }
        }
    }

    private fun openWishlist() {
        lifecycleScope.launchSafe {
            if (getAuthManager().isOnline()) {
                navigate(MoreFragmentDirections.actionMoreToWishlist())
            } else {
                navigate(MainFragmentDirections.actionToNavWelcome(true))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBloomreachAnalytics().trackPage(BloomreachAnalytics.Title.More.value, BloomreachAnalytics.PageType.Other)

        // The flag is cleared before navigating, so coming back to this screen does not redirect
        // again.
        if (getApp().appManager.isWelcomePending) {
            getApp().appManager.isWelcomePending = false
            navigate(MoreFragmentDirections.actionMoreToStores())
        }
    }

    /**
     * Read through a getter, so every access returns the current `MenuItems.mainMenu`.
     */
    override val items
        get() = MenuItems.mainMenu
}
