/*
 * Hosts the app's bottom tabs and toolbar over a nested navigation graph, and wires them in
 * onViewCreated to the destination listener, tab listeners, cart state and keyboard events.
 * Opening a shared wishlist goes through onActionPerformed: when online it shows a dialog; when
 * offline it parks the action in an activity-scoped view model and sends the user to the welcome
 * flow, and the login-event observer replays it afterwards. UserChanged events from MainViewModel
 * switch the card tab's start screen between login and card. The initial card tab is selected
 * before the activity intent's link is handled, so a link can override it.
 */
package telrirel.com.beautycard.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import org.koin.androidx.viewmodel.ext.android.viewModel
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.LoginEventSharedViewModel
import telrirel.com.beautycard.databinding.FragmentMainBinding
import telrirel.com.beautycard.deeplink.extractUniversalLink
import telrirel.com.beautycard.deeplink.handleDeepLink
import telrirel.com.beautycard.domain.ext.launchSafe
import telrirel.com.beautycard.main.more.wishlist.SharedWishlistDialog
import telrirel.com.beautycard.main.more.wishlist.model.SharedWishlistItem
import telrirel.com.beautycard.main.product.GiftCardFieldsSharedViewModel
import telrirel.com.beautycard.manager.ext.app
import telrirel.com.beautycard.manager.ext.authManager
import telrirel.com.beautycard.manager.ext.cartManager
import telrirel.com.beautycard.utils.getAppCompatActivity
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.beautycard.utils.setToolbar
import telrirel.com.beautycard.utils.setVisibilityOrGone

/**
 * Main fragment - includes bottom navigation
 */
class MainFragment : Fragment(R.layout.fragment_main) {

    /**
     * Online, replaces any open wishlist dialog with a new one for the item's code and token.
     * Offline, it stores the action in appViewModel and opens welcome only when
     * LaunchFlag.splashShown is already true, so the first offline call stores nothing and only
     * sets the flag.
     */
    val onActionPerformed: (Action, item: Any) -> Unit = { action, item ->

        if (authManager.isOnline()) {
            when (action) {
                Action.OPEN_SHARED_WISHLIST -> {
                    // Destructuring relies on the cast, so any item that is not a
                    // SharedWishlistItem throws here.
                    val (wishlistCode, token) = item as SharedWishlistItem
                    // Dismissing first keeps at most one wishlist dialog on screen.
                    wishlistDialog?.dismiss()
                    wishlistDialog = SharedWishlistDialog.newInstance(wishlistCode, token)
                    wishlistDialog?.show(childFragmentManager, "SharedWishlistDialog")
                }
            }
        } else {
            if (LaunchFlag.splashShown) {
                with(appViewModel) {
                    when (action) {
                        Action.OPEN_SHARED_WISHLIST -> {
                            type = LoginEventSharedViewModel.Types.SHARED_WISHLIST
                            payload = item
                        }
                    }
                }

                navigateSafely(
                    MainFragmentDirections.actionToNavWelcome(
                        closeOnCompletion = true
                    )
                )
            }

            LaunchFlag.splashShown = true
        }
    }

    lateinit var binding: FragmentMainBinding

    /**
     * Destinations that show the logo; centered ones show it in toolbarImage, the rest as the
     * activity toolbar logo.
     */
    private val iconByDestination = mapOf(
        R.id.homeFragment to R.drawable.logo_telrirel_black,
        R.id.myCardFragment to R.drawable.logo_telrirel_black
    )

    private val centeredTitleIds = listOf(
        R.id.myCardFragment,
        R.id.rewardsFragment,
        R.id.rewardFragment,
        R.id.vipInfoFragment
    )

    /**
     * Drives the toolbar's up arrow through AppBarConfiguration and decides which destinations
     * bring the bottom bar back.
     */
    private val topLevelDestinations = setOf(
        R.id.homeFragment,
        R.id.shopFragment,
        R.id.myCardFragment,
        R.id.cartFragment,
        R.id.moreFragment
    )

    private lateinit var navController: NavController

    val mainViewModel: MainViewModel by viewModel()

    private var wishlistDialog: SharedWishlistDialog? = null

    /**
     * Registration handle from observeKeyboardVisibility, released in onDestroyView.
     */
    private var keyboardListener: Unregistrar? = null

    /**
     * Scoped to the activity so the pending type and payload outlive this fragment's trip to the
     * welcome flow.
     */
    private val appViewModel: LoginEventSharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LoginEventSharedViewModel::class.java)
    }

    /**
     * Held by the fragment instance rather than its view, so a re-created view keeps the current
     * tab instead of jumping back to the card tab.
     */
    private var initialSelection = true

    private val giftCardFieldsSharedViewModel: GiftCardFieldsSharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(GiftCardFieldsSharedViewModel::class.java)
    }

    override fun onDestroyView() {
        keyboardListener?.unregister()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        giftCardFieldsSharedViewModel.clear()

        binding = FragmentMainBinding.bind(view)

        navController = (childFragmentManager.findFragmentById(R.id.navHomeFragment) as NavHostFragment).navController

        appViewModel.loginEventLiveData.observe(viewLifecycleOwner) { logged ->
            //reopen shared wishlist dialog after login is success
            logged?.let {
                (appViewModel.payload as? SharedWishlistItem)?.let { item ->
                    onActionPerformed(Action.OPEN_SHARED_WISHLIST, item)

                    // LiveData hands its last value to each new observer, so resetting to null
                    // stops a re-created view from reopening the dialog; the null then fails the
                    // let above.
                    appViewModel.loginEventLiveData.value = null
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchSafe {
            mainViewModel.actions.onEach { action ->
                when (action) {
                    is MainEvent.UserChanged -> {
                        // Finds the card tab's graph among the children of the current
                        // destination's parent graph.
                        val cardGraph = navController.currentDestination?.parent?.findNode(R.id.menu_card) as NavGraph

                        if (action.isLogged) {
                            cardGraph.setStartDestination(R.id.myCardFragment)
                        } else {
                            cardGraph.setStartDestination(R.id.cardLoginFragment)
                        }

                        // When clearBackStack finds no saved card state while the card tab is
                        // showing, the stale screen is popped and the tab reselected so the new
                        // start destination appears.
                        if (!navController.clearBackStack(R.id.menu_card) && binding.bottomNavigationView.selectedItemId == R.id.menu_card) {
                            navController.popBackStack(R.id.cardLoginFragment, true)
                            binding.bottomNavigationView.selectedItemId = R.id.menu_card
                        }
                    }
                }
            }.collect()
        }

        val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations).build()

        binding.bottomNavigationView.setupWithNavController(navController)
        // Top-level destinations get no up arrow; others show back navigation.
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)

        setToolbar(binding.toolbar)

        navController.addOnDestinationChangedListener { _, destination, arguments ->
            updateToolbarForDestination(destination.id, arguments)

            // Screens that hide the bar when they pause leave it hidden under them; a tab's root brings it
            // back, posted so that it comes after the pause of the screen left.
            if (destination.id in topLevelDestinations) binding.bottomNavigationView.post { setBottomNavVisible(true) }

            // Tinted on every destination change because the toolbar sets the navigation icon per
            // destination.
            binding.toolbar.navigationIcon?.let {
                it.tintDrawable(Color.BLACK)
            }
        }

        binding.bottomNavigationView.setOnItemSelectedListener {
            // The cart tab needs a logged-in user; returning false leaves the previous tab
            // selected after opening welcome.
            if (it.itemId == R.id.menu_cart && !authManager.isOnline()) {
                navigateSafely(MainFragmentDirections.actionToNavWelcome(closeOnCompletion = true))
                return@setOnItemSelectedListener false
            }

            NavigationUI.onNavDestinationSelected(it, navController)
        }

        // Reselecting a tab returns to the start screen of the graph currently shown.
        binding.bottomNavigationView.setOnItemReselectedListener {
            navController.currentDestination?.parent?.let {
                navController.popBackStack(it.startDestinationId, false)
            }
        }

        cartManager.cartLiveData.observe(viewLifecycleOwner) {
            val cart = binding.bottomNavigationView.menu.findItem(R.id.menu_cart)
            // A null cart or null entries counts as empty and shows the plain cart icon.
            cart.setIcon(if (it?.entries?.isNotEmpty() == true) R.drawable.tab_cart_full else R.drawable.tab_cart)
        }

        binding.cntCategoryHeader.setVisibilityOrGone(false)

        // Null tint lets the tab drawables keep their own colours, such as the full-cart icon.
        binding.bottomNavigationView.itemIconTintList = null

        observeKeyboardVisibility()

        // Syncs only when online and no cart has been loaded yet.
        if (authManager.isOnline() && cartManager.cartLiveData.value == null) {
            cartManager.sync()
        }

        if (initialSelection) {
            binding.bottomNavigationView.selectedItemId = R.id.menu_card
            initialSelection = false
        }

        // The link comes after the initial tab, so a link that selects a tab (the cart) keeps it.
        handleActivityIntent()
    }

    /**
     * Defaults to the activity's launch intent; a caller may pass another intent to handle its
     * link.
     */
    fun handleActivityIntent(intent: Intent? = activity?.intent) {
        val universalLink = intent.extractUniversalLink()

        universalLink?.let {
            // Pops the outer graph back to this fragment, keeping it, so the link opens over the
            // tabs.
            findNavController().popBackStack(R.id.mainFragment, false)

            // The cart link only selects the cart tab; returning skips the generic deep link
            // handler.
            if (it.link == "app://open/cart") {
                binding.bottomNavigationView.selectedItemId = R.id.menu_cart

                return
            }

            // Wishlist links go through onActionPerformed so the same online check and login
            // replay apply.
            val link = handleDeepLink(it.title, it.link) { code, token ->
                onActionPerformed(Action.OPEN_SHARED_WISHLIST, SharedWishlistItem(code, token))
            }

            when {
                link == "app://open/store-finder" -> {
                    // Launched in the fragment's scope rather than the view's, then waits 250 ms
                    // before marking welcome pending and selecting the More tab.
                    lifecycleScope.launchSafe {
                        // short delay before switching to the More tab
                        delay(250)
                        app.appManager.isWelcomePending = true
                        binding.bottomNavigationView.selectedItemId = R.id.menu_more
                    }
                }
            }
        }
    }


    private fun observeKeyboardVisibility() {
        keyboardListener = KeyboardVisibilityEvent.registerEventListener(
            activity,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    // The bar shows only with the keyboard closed and bottomNavVisible true, so
                    // closing the keyboard never brings back a bar a screen hid.
                    binding.bottomNavigationView.setVisibilityOrGone(!isOpen && bottomNavVisible)
                }
            }
        )
    }

    private var bottomNavVisible = true

    /**
     * Updates the flag read by the keyboard listener as well as the bar itself.
     */
    fun setBottomNavVisible(visible: Boolean) {
        bottomNavVisible = visible

        binding.bottomNavigationView.setVisibilityOrGone(visible)
    }

    /**
     * For example, homeFragment has an icon but no centered title, so it shows as the activity
     * logo and toolbarImage is cleared and gone; myCardFragment is centered, so the icon goes to
     * toolbarImage and the logo is cleared.
     */
    private fun updateToolbarForDestination(destId: Int, arguments: Bundle?) {
        iconByDestination[destId]?.let { icon ->
            val center = centeredTitleIds.contains(destId)

            binding.toolbarImage?.setImageResource(if (center) icon else 0)

            getAppCompatActivity()?.setLogo(if (center) 0 else icon)

            binding.toolbarImage?.visibility = if (center) View.VISIBLE else View.GONE
        } ?: kotlin.run {
            getAppCompatActivity()?.setLogo(null)

            binding.toolbarImage?.setImageResource(0)

            binding.toolbarImage?.visibility = View.GONE
        }

        if (destId == R.id.rewardFragment) {
            // The reward screen's title comes from its "name" argument, empty when missing.
            binding.toolbar.title = arguments?.getString("name") ?: ""
        }

        binding.toolbar.setTitleCentered(centeredTitleIds.contains(destId))
    }

    enum class Action {
        OPEN_SHARED_WISHLIST
    }
}
