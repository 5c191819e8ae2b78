/*
 * Shows a paged list of product search results and turns each item action into navigation, an
 * analytics event, or a wishlist or cart call on the base handler fragment. When the view is
 * created, it reads the first search, the current search and the selected sort left in the
 * previous back stack entry's view model store by the sort and filter screens. It then restores,
 * refilters, re-sorts or starts a new search, and clears those keys so each applies only once.
 * Wishlist and cart actions from a logged-out user are saved in appViewModel and replayed when
 * loginEventLiveData fires after login.
 */
package telrirel.com.beautycard.main.productlist

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.gartetra.asw.consumer2.network.model.SortType
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.product.ProductSearch
import com.gartetra.widget.ProgressOverlay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.LoginEventSharedViewModel.Types
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.app.analytics.BloomreachAnalytics
import telrirel.com.beautycard.app.analytics.ItemListIdType.Category
import telrirel.com.beautycard.app.analytics.bloomreachAnalytics
import telrirel.com.beautycard.app.fragment.AbsProductHandlerFragment
import telrirel.com.beautycard.databinding.ResultListBinding2
import telrirel.com.beautycard.main.MainFragmentDirections
import telrirel.com.beautycard.main.productlist.holder.ProductListHolder
import telrirel.com.beautycard.main.productlist.holder.ProductListHolder.Action
import telrirel.com.beautycard.main.productlist.holder.ProductListHolder.Model as ProductItem
import telrirel.com.beautycard.main.productlist.search.SearchAdapter
import telrirel.com.beautycard.manager.error.showErrorDialogOnDismiss
import telrirel.com.beautycard.manager.ext.appManager
import telrirel.com.beautycard.manager.ext.authManager
import telrirel.com.beautycard.utils.ItemListTypes
import telrirel.com.beautycard.utils.TextFormatUtils
import telrirel.com.beautycard.utils.getPreviousBackStackViewModelStore
import telrirel.com.beautycard.utils.navigate
import telrirel.com.beautycard.utils.navigateIfReady
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.beautycard.utils.runSafely
import telrirel.com.beautycard.utils.slideNavOptions
import timber.log.Timber

/**
 * Needs a layout with a ResultListBinding2 binding, whose recycler view shows searchAdapter and
 * whose overlay is used as the progress overlay.
 */
class ProductsListFragment : AbsProductHandlerFragment(R.layout.fragment_products_list) {

    /**
     * Matched by name against the text of args.type in onViewCreated to choose which page event
     * goes to bloomreachAnalytics.
     */
    enum class Type {
        BRAND,
        PROMOTION,
        SEARCH,
        CATEGORY
    }

    companion object

    val args: ProductsListFragmentArgs by navArgs()

    private var filterItem: MenuItem? = null
    private var sortItem: MenuItem? = null
    /**
     * Passed as the query argument when the filters screen is opened.
     */
    var currentQuery: String? = null
    lateinit var binding: ResultListBinding2

    /**
     * Its tracking callback keeps only the Pair<Product, Int> entries it is given and reports them
     * as a viewed item list, using args.type and args.title.
     */
    val searchAdapter =
        SearchAdapter(
            toTrackItem =
                {
                    val entries = it.filterIsInstance<Pair<Product, Int>>()
                    Analytics.trackViewItemList(entries, ItemListTypes.toItemListId(args.type), args.title)
                }
        )

    /**
     * Used as the query when a changed sort forces a new search from page 0.
     */
    var searchText: String? = null

    /**
     * Details, gift card and store stock actions work without login; the wishlist and cart actions
     * branch on the login state.
     */
    val actionListener: (ProductListHolder, ProductItem, Action) -> Unit =
        { _, item: ProductItem, action: Action ->
            when (action) {
                Action.PDP -> {
                    openProduct(item.value as? Product)
                }
                Action.CREATE_CARD -> {
                    val allConfig = appManager.configurations.value

                    // The flag is false when the configurations are not loaded, the key is absent,
                    // or the value is not exactly "true" or "false"; for example "TRUE" gives null
                    // and so false.
                    val isEnabled = allConfig?.find { configuration -> configuration.key == "egiftcard.mobileapp.purchase.enabled" }?.value?.toBooleanStrictOrNull() ?: false

                    if (isEnabled) {
                        openProduct(item.value as? Product)
                    } else {
                        showErrorDialogOnDismiss(requireActivity(), "", R.string.GiftCardNotEnabledError)
                    }
                }
                Action.STORE_STOCK -> {
                    storeStockFor(item.value as? Product)
                }
                else -> {
                    // Only WISHLIST and ADD_TO_CART do anything here; other actions fall through
                    // to no-ops.
                    if (authManager.isLoggedIn()) {
                        when (action) {
                            Action.WISHLIST -> this.toggleFromWishList(item.value as? Product, ItemListTypes.toItemListId(args.type), args.title)
                            Action.ADD_TO_CART -> this.addOrNotify(Category.value, args.title, item.value as? Product)
                            else -> {
                                // NA
                            }
                        }
                    } else {
                        // Any other action stores a null type, so the login observer replays
                        // nothing for it.
                        appViewModel.type =
                            when (action) {
                                Action.WISHLIST -> Types.WISHLIST
                                Action.ADD_TO_CART -> Types.ADD_TO_CART
                                else -> null
                            }
                        // The item value is kept so the login observer can cast it back to a
                        // Product after the welcome flow.
                        appViewModel.payload = item.value
                        navigateIfReady(MainFragmentDirections.actionToNavWelcome(true))
                    }
                }
            }
        }

    /**
     * Nulls the three keys read in onViewCreated, so returning to this screen later does not apply
     * the same search or sort again.
     */
    fun clearSavedSearchState() {
        getPreviousBackStackViewModelStore()?.let {
            it.set<ProductSearch>("ARG_FIRST_SEARCH", null)
            it.set<SortType>("ARG_SELECTED_SORT", null)
            it.set<ProductSearch>("ARG_CURRENT_SEARCH", null)
        }
    }

    /**
     * Resets paging to page 0 before filling results from the given search on the IO dispatcher,
     * with true as the second argument.
     */
    fun fillSearchResult(search: ProductSearch) {
        searchAdapter.currentPage = 0
        lifecycleScope.launch(Dispatchers.IO) {
            fillProductSearch(search, true)
        }
    }

    /**
     * Empties the list and redraws it first, so results from the old sort are not shown while page
     * 0 is fetched.
     */
    fun resetAndSearch(query: String?) {
        searchAdapter.items.clear()
        searchAdapter.notifyDataSetChanged()
        performSearch(query, 0)
    }

    /**
     * A null product does nothing.
     */
    private fun storeStockFor(product: Product?) {
        if (product == null) {
            return
        }
        navigateSafely(ProductsListDirections.actionProductsListFragmentToStoreAvailabilityFragment(product))
    }

    fun onSearchCleared() {
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_product_list, menu)
        sortItem = menu.findItem(R.id.btnSort)
        filterItem = menu.findItem(R.id.btnFilter)
        // Menu items are looked up before updating them, since updateMenuItems skips items that
        // are still null.
        updateMenuItems()
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Sort and filter are disabled while the adapter has no items; the filter icon shows the
     * selected state when the current facets contain an interval facet.
     */
    fun updateMenuItems() {
        sortItem?.isEnabled = !searchAdapter.isItemsEmpty
        filterItem?.isEnabled = !searchAdapter.isItemsEmpty
        filterItem?.setIcon(if (searchAdapter.currentSearch?.facets.hasIntervalFacet()) R.drawable.icon_filter_selected else R.drawable.icon_filter)
    }

    /**
     * Navigates only when a current search exists and has sorts or facets; in every case the call
     * still returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        searchAdapter.currentSearch?.also {
            when {
                item.itemId == R.id.btnSort && it.sorts != null -> {
                    navigateSafely(
                        ProductsListDirections.actionProductsListFragmentToSortFragment(it.sorts!!.toTypedArray()),
                        navOptions = slideNavOptions
                    )
                }
                item.itemId == R.id.btnFilter && it.facets != null -> {
                    navigateSafely(
                        ProductsListDirections.actionProductsListFragmentToFiltersFragment(
                            currentQuery,
                            args.categoryCode,
                            it.facets!!.toTypedArray(),
                            searchAdapter.sortType
                        ),
                        navOptions = slideNavOptions
                    )
                }
                else -> {
                    // NA
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // find if coming from previous page
        val previousSearch: ProductSearch? = getPreviousBackStackViewModelStore()?.get<ProductSearch>("ARG_FIRST_SEARCH")

        // the sort type passed as argument is applied once, then dropped from the arguments
        val argumentSortType = arguments?.getParcelable<SortType>("sortType")
        // Removing the argument stops a recreated view from overriding a sort chosen later on the
        // sort screen.
        arguments?.remove("sortType")
        if (argumentSortType != null) {
            searchAdapter.sortType = argumentSortType
        }

        setHasOptionsMenu(args.showMenu)

        binding = ResultListBinding2.bind(view)
        binding.recyclerView.adapter = searchAdapter

        // After replaying the saved action, the event is set back to null so a new observer does
        // not replay it.
        appViewModel.loginEventLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                val product = appViewModel.payload as? Product
                when (appViewModel.type) {
                    // The replay adds only when absent rather than toggling, so logging in cannot
                    // remove an item the user meant to add.
                    Types.WISHLIST -> addItemIfNotPresentInWishList(product)
                    Types.ADD_TO_CART -> addOrNotify(Category.value, args.title, product)
                    else -> {
                        // NA
                    }
                }

                appViewModel.loginEventLiveData.value = null
            }
        }

        var searchChanged = false
        getPreviousBackStackViewModelStore()?.get<ProductSearch>("ARG_CURRENT_SEARCH")?.let {
            // check if the selected facet query differs from the current one
            val query = it.currentQuery?.query?.value
            val newQuery = searchAdapter.currentSearch?.currentQuery?.query?.value
            // For example, a stored query "a:b" against an adapter query "a" counts as changed and
            // refills from the stored search; two null queries count as unchanged.
            searchChanged = query != newQuery
            if (searchChanged) {
                Timber.d("-- Filters results $query -> $newQuery")
                fillSearchResult(it)
            }
        }

        // apply a sort selected on the sort screen when it differs from the current one
        getPreviousBackStackViewModelStore()?.get<SortType>("ARG_SELECTED_SORT")?.let {
            // True means the sort is unchanged: both sides have null codes, or the codes are
            // equal. A stored code "x" against a null adapter sort gives false and triggers a new
            // search.
            val newSort = if (searchAdapter.sortType == null && it.code == null) true else it.code == searchAdapter.sortType?.code
            if (!newSort) {
                Timber.d("-- Sort results ${it.name} -> ${searchAdapter.sortType?.name}")

                searchAdapter.sortType = it
                resetAndSearch(searchText)
            }
        }

        searchAdapter.currentSearch?.apply {
            val size = pagination?.totalPages ?: 0
            // More pages can load only while pages remain after the current one: with 3 total
            // pages, page 1 allows it (3 > 2) but page 2 does not.
            binding.recyclerView.setCanSearch(size > searchAdapter.currentPage + 1)
        }

        if (searchAdapter.currentSearch == null) {
            // A search already held by the adapter takes priority over the one passed back from
            // the previous page.
            searchAdapter.currentSearch = previousSearch
        }

        // A new search runs only with no items and no previous search; a previous search is
        // refilled only if the items are empty and the filter step above has not already refilled
        // them. Otherwise, existing items are kept.
        if (searchAdapter.isItemsEmpty && (previousSearch == null)) {
            performSearch(args.searchText)
        } else if (previousSearch != null && searchAdapter.isItemsEmpty && !searchChanged) {
            fillSearchResult(previousSearch)
        }

        setNextSearch()

        // Cleared after every read above, so these values are used only once.
        clearSavedSearchState()

        var type: Type? = null
        try {
            // valueOf throws for an empty or unknown name; the catch leaves type null, and then no
            // page event is sent.
            type = Type.valueOf(TextFormatUtils.toStringOrEmpty(args.type))
        } catch (e: Exception) {
            // do nothing
        }

        when (type) {
            Type.BRAND -> {
                BloomreachAnalytics.ProductsPageTitle.BrandProducts.value.format(args.title).also {
                    bloomreachAnalytics.pageCategory(it, args.categoryCode)
                }
            }
            Type.PROMOTION -> {
                BloomreachAnalytics.ProductsPageTitle.PromotionProducts.value.format(args.title).also {
                    bloomreachAnalytics.pageCategory(it, args.categoryCode)
                }
            }
            Type.SEARCH -> {
                bloomreachAnalytics.pageSearch(args.searchText)
            }
            Type.CATEGORY -> {
                BloomreachAnalytics.ProductsPageTitle.CategoryProducts.value.format(args.title).also {
                    bloomreachAnalytics.pageCategory(it, args.categoryCode)
                }
            }
            else -> {
                // Do nothing
            }
        }
    }

    override val progressOverlay: ProgressOverlay get() {
        return binding.progressOverlay
    }

    /**
     * The full overlay shows only for the first search; later pages use only the recycler view's
     * loading state.
     */
    fun updateLoadingState(firstSearch: Boolean, searching: Boolean) {
        if (firstSearch) {
            binding.progressOverlay.setVisible(searching)
        }
        binding.recyclerView.setLoading(searching, !firstSearch)
    }

    private fun openProduct(product: Product?) {
        // Nothing happens when the product or its code is null; position is -1 when the code is
        // not among the list items.
        product?.apply {
            product.code?.also { productCode ->
                val position = searchAdapter.items.indexOfFirst { it is ProductItem && it.id == productCode }

                // each navigation is tried in turn until one succeeds
                val safeNavigateMethods = listOf<() -> Unit>(
                    {
                        // Select-item analytics is sent only inside the first attempt, so it fires
                        // before the detail navigation is tried.
                        val itemListId = ItemListTypes.toItemListId(args.type)
                        Analytics.trackSelectItem(product, itemListId, args.title, position.toLong())
                        navigateIfReady(
                            MainFragmentDirections.actionToProductDetail(
                                productCode = productCode,
                                type = args.type,
                                index = position.toLong(),
                            )
                        )
                    },
                    {
                        // Fallback that navigates by action id with the product code in a bundle,
                        // used if the first attempt fails.
                        navigate(R.id.action_productsListFragment_to_productDetailInterstitialFragment, bundleOf("productCode" to productCode))
                    },
                    {
                        navigateIfReady(PlpContainerDirections.actionPlpContainerFragmentToProductDetailDialog(productCode))
                    },
                )

                safeNavigateMethods.forEach {
                    // runSafely returning true marks success, so the loop stops at the first
                    // attempt that works and skips the rest.
                    if (runSafely(runnable = it)) return
                }
            }
        }
    }
}
