/*
 * Runs paged product searches for ProductsListFragment and shows the results in its list.
 * performSearch chooses a category or free-text search, runs it on the IO dispatcher and hands the
 * response to handleResponse. On success, handleResponse updates the pagination state and calls
 * fillProductSearch; a failed first page instead shows a retryable error. fillProductSearch builds
 * list models, replaces or appends adapter rows on the main thread, then calls setNextSearch so
 * that scrolling asks for page currentPage + 1. The recycler view's loading flag keeps a new
 * request from starting while one is running.
 */
package telrirel.com.beautycard.main.productlist

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.gartetra.asw.consumer2.network.model.product.ProductSearch
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import telrirel.com.beautycard.deeplink.DeepLinkParser
import telrirel.com.beautycard.main.productlist.holder.ProductListHolder
import telrirel.com.beautycard.main.tab.ShopTabDirections
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.manager.ext.getProductController
import telrirel.com.beautycard.manager.ext.getWishListManager
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.beautycard.utils.runSafely
import telrirel.com.beautycard.widget.ErrorView
import timber.log.Timber

/**
 * Functions of [ProductsListFragment] related to searching.
 */

internal suspend fun ProductsListFragment.fillProductSearch(item: ProductSearch?, firstSearch: Boolean) {
    val pagination = item?.pagination
    val sortsItem = item?.sorts?.find { it.selected == true }

    searchAdapter.sortType = sortsItem
    binding.recyclerView.nextPageCalled = null

    binding.recyclerView.canSearch = pagination == null || pagination.hasMoreData == true
    searchAdapter.currentPage = pagination?.currentPage ?: 0
    // Pages are zero-based, so more pages remain only if totalPages exceeds currentPage + 1: with
    // totalPages 5, page 3 gives 5 > 4 (true) and page 4 gives false; missing pagination gives 0 >
    // 1 (false).
    binding.recyclerView.canSearch = (pagination?.totalPages ?: 0) > searchAdapter.currentPage + 1

    // Read before rendering so that, at the end, a logged-in user with no wishlist loaded yet
    // triggers a sync.
    var wishlist = getWishListManager().wishlistLiveData.value

    val productList = item?.products?.map {
        ProductListHolder.Model.fromProduct(it)
            .copy(
                onActionPerformed = actionListener,
                licensedType = it.licensedType,
                onPromotionClicked = { title, id ->
                    val promotionCode = DeepLinkParser.resolvePromotionCode(id)
                    if (!runSafely { navigateSafely(ProductsListDirections.actionProductsListFragmentSelf(title, categoryCode = promotionCode)) }) {
                        navigateSafely(ShopTabDirections.toProductsListAction(title, categoryCode = promotionCode, type = "PROMOTION"))
                    }
                }
            )
    }

    // Only an empty first page shows the empty state; an empty later page leaves the rows already
    // shown in place.
    val tryConsumed = (productList == null || productList.isEmpty()) && firstSearch

    // The base search and query are captured once, from the first page, and only while no query
    // has been set yet.
    if (firstSearch && currentQuery == null) {
        currentQuery = item?.currentQuery?.query?.value
        searchAdapter.baseSearch = item
    }

    searchAdapter.currentSearch = item
    // The decoded query goes into searchText, which the next-page callback sends again.
    item?.currentQuery?.query?.value?.let { searchText = URLDecoder.decode(it, StandardCharsets.UTF_8.name()) }

    // Taken before rows are added: a first page inserts at 0 after the old rows are removed, and a
    // later page appends after the existing count.
    val positionStart = if (firstSearch) 0 else searchAdapter.itemCount

    withContext(Dispatchers.Main) {
        if (tryConsumed) {
            updateEmptySearchState(true)
        } else {
            productList?.apply {
                if (isNotEmpty()) {
                    if (firstSearch) {
                        // The size is saved before clearing so that the removal notice covers
                        // every old row.
                        val size = searchAdapter.items.size
                        searchAdapter.items.clear()
                        searchAdapter.notifyItemRangeRemoved(0, size)
                    }

                    onSearchCleared()

                    searchAdapter.items.addAll(this )
                    searchAdapter.notifyItemRangeInserted(positionStart, size)
                    binding.recyclerView.setLoading(false, false)
                }
            }
        }

        updateMenuItems()

        setNextSearch()
    }

    if (wishlist == null && getAuthManager().isLoggedIn()) {
        getWishListManager().sync()
    }
}

internal suspend fun ProductsListFragment.handleResponse(firstSearch: Boolean, response: ApiResponse<ProductSearch, Response<ProductSearch>>) {
    withContext(Dispatchers.Main) {
        // Clears the loading state before any result handling, so a failed request also stops the
        // spinner.
        updateLoadingState(firstSearch, false)
    }

    if (response.isSuccessful) {
        val item = response.body
        val pagination = item?.pagination

        binding.recyclerView.canSearch = pagination == null || pagination.hasMoreData == true
        searchAdapter.currentPage = pagination?.currentPage ?: 0
        binding.recyclerView.canSearch = (pagination?.totalPages ?: 0) > searchAdapter.currentPage + 1

        // The first page of a search with no query yet becomes the base search.
        if (searchAdapter.currentPage == 0 && currentQuery == null) searchAdapter.baseSearch = item
        searchAdapter.currentSearch = item

        fillProductSearch(item, firstSearch)
    } else if (firstSearch) {
        // Errors are shown only for a first page; retry sends args.searchText again, not the
        // decoded searchText.
        withContext(Dispatchers.Main) {
            view?.let {
                ErrorView(it, response).show {
                    performSearch(args.searchText)
                }
            }
        }
    }
}

internal fun ProductsListFragment.performSearch(query: String?, page: Int = searchAdapter.currentPage) {
    Timber.d("-- Perform search: [" + query + "] Sort: [" + searchAdapter.sortType?.name + "]")

    // Drops the call while a request is running, so repeated scroll triggers cannot fetch the same
    // page twice.
    if (binding.recyclerView.isLoading()) {
        return
    }

    // page defaults to currentPage, so a call without a page repeats the current page; only page 0
    // counts as a new search.
    val firstSearch = page == 0
    val type = args.categoryCode

    updateLoadingState(firstSearch, true)

    lifecycleScope.launch(Dispatchers.IO) {
        // With no category code, a null query sends no request, and the response stays null.
        val response = if (type == null) {
            query?.let {
                getProductController().search(
                    null,
                    FieldsRequested.FULL,
                    it,
                    page,
                    20,
                    searchAdapter.sortType?.code
                )
            }
        } else {
            getProductController().search(
                type,
                FieldsRequested.FULL,
                query,
                page,
                20,
                searchAdapter.sortType?.code
            )
        }

        if (response != null) {
            handleResponse(firstSearch, response)
        }
    }
}

internal fun ProductsListFragment.setNextSearch() {
    // Each call replaces the callback, so the next scroll uses the searchText and page from the
    // latest search.
    binding.recyclerView.nextPageCalled = {
        Log.d("ProductsListFragment", "-- nextPageCalled " + searchText)
        performSearch(searchText, searchAdapter.currentPage + 1)
    }
}
