/*
 * Hosts the shop screen: a search box with suggestions from `AutoSuggestionFragment` above a tab
 * layout paged by a ViewPager. The tabs come from the app manager's navigation data. One observer
 * toggles the loading overlay, shows a retry error on failure and rebuilds the tabs on every
 * emission. Navigation is fetched only when no value exists yet. Child pages can switch paging
 * swipes on or off through `setSwipeEnabled`.
 */
package telrirel.com.beautycard.main.tab

import androidx.core.view.isVisible
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.gartetra.asw.consumer2.network.model.navigation.NavigationTab
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.analytics.BloomreachAnalytics
import telrirel.com.beautycard.databinding.BarCodeTabsBinding
import telrirel.com.beautycard.main.autosuggestion.AutoSuggestionFragment
import telrirel.com.beautycard.manager.ext.getAppManager
import telrirel.com.beautycard.utils.navigate
import telrirel.com.beautycard.widget.ErrorView

class ProductsFragment : AutoSuggestionFragment(R.layout.fragment_shop) {

    override val analyticsTitle = BloomreachAnalytics.Title.Shop

    lateinit var binding: BarCodeTabsBinding

    private var tabMediator: TabLayoutMediator? = null

    override val backButton: View
        get() = binding.barCodeContainer.barCodeButton

    override val keyboardView: View
        get() = binding.barCodeContainer.barCodeContainer

    override fun onSuggestionSelected(text: String?) {
        // A null suggestion is ignored.
        text ?: return

        navigate(
            ShopTabDirections
                .toProductsListAction(
                    text,
                    text,
                    null,
                    type = "SEARCH"
                )
        )
    }

    private fun setupTabs(context: Context?, tabs: List<NavigationTab>?) {
        context ?: return

        // Every emission rebuilds the adapter, so the previous mediator is detached before a new
        // one is attached to the same `TabLayout` and pager.
        tabMediator?.detach()

        val shopTabAdapter = ShopTabsAdapter(tabs, this)
        binding.viewPager.adapter = shopTabAdapter

        // Tab titles are looked up by position. A null tab list leaves the text null.
        val mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs?.get(position)?.title
        }
        mediator.attach()
        tabMediator = mediator
    }

    fun setSwipeEnabled(enabled: Boolean) {
        binding.viewPager.isUserInputEnabled = enabled
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(telrirel.com.beautycard.R.menu.menu_shop, menu)
        // The shop menu is inflated before the superclass gets the menu.
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)
        binding = BarCodeTabsBinding.bind(view)

        // The overlay is shown before the first emission so the screen is not briefly empty.
        binding.progressOverlay.isVisible = true

        getAppManager().navigationObject
            .observe(viewLifecycleOwner) {
                binding.progressOverlay.isVisible = it.isLoading
                // Only an explicit `false` shows the error; its retry button triggers a new fetch,
                // which emits again through this observer.
                if (it.isSuccessFul() == false) {
                    ErrorView(view).show {
                        getAppManager().fetchNavigation()
                    }
                }
                // Tabs are rebuilt even after a failure, using whatever value the container holds.
                setupTabs(context, it.getValue())
            }

        // Fetches only when nothing has been emitted yet, so recreating the view reuses the loaded
        // navigation.
        if (getAppManager().navigationObject.value == null) {
            getAppManager().fetchNavigation()
        }
    }
}
