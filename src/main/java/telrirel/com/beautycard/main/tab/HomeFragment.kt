/*
 * Hosts the home screen: a tab strip built from a remotely configured homepage list sits above a
 * Compose HomeScreen that draws HomeViewModel's UI state and sends user actions back to it.
 * Selecting a tab stores its index in the view model and asks it to load the matching homepage.
 * One-off view model events are collected while the view is resumed and turned into dialing, map,
 * browser, deep link, wishlist, cart and navigation calls. Actions that need an account send
 * guests to the welcome flow. A second collector passes product list events to analytics.
 */
package telrirel.com.beautycard.main.tab

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.compose.foundation.LocalIndication
import androidx.compose.material.ripple
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayout
import com.gartetra.enums.OrderHistoryType
import com.gartetra.gandalf.HomepageConfigUtils
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.LoginEventSharedViewModel
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.app.analytics.BloomreachAnalytics
import telrirel.com.beautycard.app.analytics.ItemListIdType
import telrirel.com.beautycard.app.analytics.ParametersKey
import telrirel.com.beautycard.config.ConfigReader.getStringConfig
import telrirel.com.beautycard.databinding.TabLayoutMenuBinding
import telrirel.com.beautycard.deeplink.handleDeepLink
import telrirel.com.beautycard.main.MainFragmentDirections
import telrirel.com.beautycard.main.autosuggestion.AutoSuggestionFragment
import telrirel.com.beautycard.main.home.HomeScreen
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.utils.dialPhone
import telrirel.com.beautycard.utils.navigateDeepLink
import telrirel.com.beautycard.utils.navigateIfReady
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.beautycard.utils.openAppSettings
import telrirel.com.beautycard.utils.openInChrome
import telrirel.com.beautycard.utils.openMap

class HomeFragment : AutoSuggestionFragment(R.layout.fragment_new_home) , TabLayout.OnTabSelectedListener{

    /**
     * Assigned in onViewCreated, so keyboardView and backButton must not be read before the view
     * exists.
     */
    lateinit var binding: TabLayoutMenuBinding

    private val homeViewModel: HomeViewModel by viewModel()
    override val analyticsTitle: BloomreachAnalytics.Title
        get() = BloomreachAnalytics.Title.HomePage

    /**
     * Scoped to the activity, so other fragments of that activity share this instance. Lazy, so
     * requireActivity is only called on first use, once the fragment is attached.
     */
    private val loginEventViewModel : LoginEventSharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LoginEventSharedViewModel::class.java)
    }

    override val keyboardView: View
        get() = binding.barCodeContainer.barCodeContainer

    override val backButton: View
        get() = binding.barCodeContainer.barCodeButton

    /**
     * A null suggestion is ignored. The text is passed as both of the first two arguments of the
     * products list action.
     */
    override fun onSuggestionSelected(suggestionText: String?) {
        suggestionText ?: return
        navigateSafely(
            HomeFragmentDirections.actionHomeToProductsList(suggestionText, suggestionText, null)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
    /**
     * A null tab falls back to index 0. The config is parsed again on each selection, and the
     * entry whose second element equals the tab's tag is looked up. If no entry matches, GoHome
     * receives null.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        homeViewModel.setTabIndex(tab?.position?:0)
        val tag = HomepageConfigUtils.parseHomepageList(getStringConfig(SDConfigKey.GandalfMultipleHomepages)).find { it.second == tab?.tag }
        homeViewModel.onUiAction(TabEvent.GoHome(tag?.second))
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreenView(
            bundleOf(
                "screen_name" to "Homepage",
                "screen_class" to "MainActivity",
                ParametersKey.SCREEN_TYPE.value to "homepage"
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this call the fragment's options menu, and so onCreateOptionsMenu, is never
        // used.
        setHasOptionsMenu(true)
        binding = TabLayoutMenuBinding.bind(view)
        // Each entry is a pair: first is the tab label, which is upper-cased with the current
        // locale, and second is stored as the tab's tag.
        val homepageList = HomepageConfigUtils.parseHomepageList(getStringConfig(SDConfigKey.GandalfMultipleHomepages))
        val isVisible = homepageList.isNotEmpty()
        // Tabs are built only when there are at least two entries. With zero or one entry the
        // strip is hidden and its existing tabs are left untouched.
        val showMultipleTabs = isVisible && homepageList.size > 1
        binding.tabLayoutMenu.visibility = if (showMultipleTabs) View.VISIBLE else View.GONE
        if (showMultipleTabs) {
            // Clears any tabs already present, so only the configured entries remain, in config
            // order.
            binding.tabLayoutMenu.removeAllTabs()
            homepageList.forEach {
                val newTab =
                    binding.tabLayoutMenu.newTab().setText(it.first.toUpperCase(Locale.current))
                newTab.tag = it.second
                binding.tabLayoutMenu.addTab(newTab)
            }
        }
        // The listener is registered after the tabs are added, so the automatic selection of the
        // first added tab does not reach onTabSelected.
        binding.tabLayoutMenu.addOnTabSelectedListener(this)
        // Restores the stored index. An out-of-range index gives a null tab, so nothing is
        // selected. Selecting the tab that is already selected counts as a reselection, which does
        // nothing here.
        binding.tabLayoutMenu.getTabAt(homeViewModel.getTabIndex())?.select()
        // Ties disposal of the composition to the fragment's view lifecycle, so it survives
        // detaching from the window but not destruction of the view.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            // Collection pauses when the view lifecycle drops below STARTED.
            val state by homeViewModel.uiState.collectAsStateWithLifecycle()
            MaterialTheme {
                // clickable takes the node-based ripple (as AppTheme provides it).
                CompositionLocalProvider(LocalIndication provides ripple()) {
                HomeScreen(
                    uiState = { state },
                    uiActionHandler = homeViewModel::onUiAction,
                )
                }
            }
        }

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        // Every user change is passed on to the view model.
        getAuthManager().userLiveData.observe(viewLifecycleOwner, Observer { user ->
            homeViewModel.applyUser(user)
        })

        // repeatOnLifecycle cancels the collection on pause and starts a new one on each resume,
        // so events are handled only while the screen is resumed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                homeViewModel.events.collect { event ->
                    when(event) {
                        is MainTabEvent.CallNumber -> {
                            // context may be null here because the fragment may already be
                            // detached. The null is passed on unchanged.
                            dialPhone(context, event.number)
                        }
                        is MainTabEvent.NamedLink -> {
                            // Events without a URL are dropped.
                            event.url?.let { this@HomeFragment.handleDeepLink(event.name, it) }
                        }
                        is MainTabEvent.OpenMap -> {
                            context?.openMap(event.address)
                        }
                        is MainTabEvent.OpenUrl -> {
                            context?.openInChrome(event.url)
                        }
                        is MainTabEvent.ProductAdded -> {
                            // Wishlist changes require a signed-in user. Guests are sent to the
                            // welcome flow with the same argument used by the other login-gated
                            // branches.
                            if(getAuthManager().isLoggedIn()) {
                                loginEventViewModel.toggleWishlist(event.product,
                                    lifecycleScope = lifecycleScope,
                                    context = requireContext()) {
                                    // The view model's loading flag follows the progress reported
                                    // by the toggle.
                                    homeViewModel.setLoading(it)
                                }
                            } else {
                                this@HomeFragment.navigateIfReady(MainFragmentDirections.actionToNavWelcome(true))
                            }
                        }
                        is MainTabEvent.ProductSelected -> {
                            if(getAuthManager().isLoggedIn()) {
                                // Uses the Home list id, so the add is attributed to this screen.
                                loginEventViewModel.addProduct(
                                    ItemListIdType.Home.value,
                                    lifecycleScope = lifecycleScope,
                                    context = context,
                                    product = event.product,
                                    progressVisibility = {
                                        homeViewModel.setLoading(it)
                                    }
                                )
                            } else {
                                this@HomeFragment.navigateIfReady(MainFragmentDirections.actionToNavWelcome(true))
                            }
                        }
                        // Both events lead to the same welcome destination.
                        MainTabEvent.Login, MainTabEvent.ClearCart -> {
                            this@HomeFragment.navigateIfReady(MainFragmentDirections.actionToNavWelcome(true))
                        }
                        MainTabEvent.Logout -> {
                            this@HomeFragment.navigateDeepLink(Uri.parse("app://open/order-history"))
                        }
                        is MainTabEvent.OpenOrder -> {
                            // The order type is passed as the enum's name string, not the enum
                            // value.
                            this@HomeFragment.navigateSafely(
                                HomeFragmentDirections.actionHomeToOrderHistoryDetail(
                                    event.orderCode,
                                    OrderHistoryType.ONLINE.name
                                )
                            )
                        }
                        is MainTabEvent.Refresh -> {
                            context?.openAppSettings()
                        }
                        is MainTabEvent.Retry -> {
                            // Analytics are recorded before navigating, so the event is logged
                            // even if navigateIfReady does not navigate.
                            Analytics.trackMakeupOpen(bundleOf(ParametersKey.SOURCE.value to "homepage banner"))
                            this@HomeFragment.navigateIfReady(MainFragmentDirections.actionToVCMakeUp())
                        }
                        // Back has no handling on this screen.
                        else -> {}
                    }
                }
            }
        }
        setupTrackProductClickEvent()
    }

    /**
     * Observe Navigation events for tracking purpose.
     */
    private fun setupTrackProductClickEvent() {
        // This collector is not gated by repeatOnLifecycle. It runs from view creation until the
        // view lifecycle is destroyed, including while the screen is paused.
        viewLifecycleOwner.lifecycleScope.launch {
            homeViewModel.navigation.collect { navigation ->
                when (navigation) {
                    is ProductEvent.ProductAtIndex -> Analytics.trackSelectItem(
                        product = navigation.product,
                        itemListId = ItemListIdType.Home.value,
                        index = navigation.index?.toLong(),
                    )

                    is ProductEvent.IndexedProducts -> Analytics.trackViewItemList(
                        products = navigation.indexedProducts,
                        listId = ItemListIdType.Home.value,
                    )
                }
            }
        }
    }
}
