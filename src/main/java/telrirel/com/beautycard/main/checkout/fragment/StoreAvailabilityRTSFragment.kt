/*
 * Lets the user pick a store for reserve-to-store pickup during checkout. A location fix or a
 * typed search asks the checkout manager for stores, and onCompletion turns each returned store
 * into a list row whose value pairs the store's entries with its computed stock status. Tapping a
 * row expands or collapses product, warning and button rows beneath it, and the button calls
 * selectStore, which sets the delivery mode for that store. When the store is not fully in stock,
 * moveToSaveForLaterAndAdjustCart then moves the cart's deliverable entries to Save for Later,
 * adjusts the cart and returns to checkout with a banner result.
 */
package telrirel.com.beautycard.main.checkout.fragment

import android.location.Location
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.store.StoreStock
import com.gartetra.asw.consumer2.network.model.store.StoreStockCartEntries
import com.gartetra.asw.consumer2.network.model.store.StoreStockFinderCart
import com.gartetra.asw.consumer2.network.model.wishlist.Wishlist
import com.gartetra.asw.consumer2.network.model.wishlist.WishlistResponse
import com.gartetra.asw.consumer2.network.network.ResponseApi
import com.gartetra.widget.ProgressOverlay
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import retrofit2.Response
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.fragment.AbsStoreAvailabilityFragment
import telrirel.com.beautycard.app.modelext.getAdjustmentGroupCode
import telrirel.com.beautycard.app.modelext.getDeliverableEntries
import telrirel.com.beautycard.app.modelext.getPrimaryOrThumbnailUrl
import telrirel.com.beautycard.main.common.ButtonItemViewHolder
import telrirel.com.beautycard.main.storeavailability.MessageHolder
import telrirel.com.beautycard.main.storeavailability.ProductAvailabilityHolder
import telrirel.com.beautycard.main.storeavailability.StoreLevel
import telrirel.com.beautycard.main.storeavailability.StoreLevel.StockCartType
import telrirel.com.beautycard.main.storeavailability.StoreStockHolder
import telrirel.com.beautycard.main.storeavailability.StoreStockHolder.StoreStockModel
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.cartManager
import telrirel.com.beautycard.manager.ext.checkoutManager
import telrirel.com.beautycard.manager.ext.saveForLaterManager
import telrirel.com.beautycard.utils.setVisibilityOrGone

/**
 * Fragment to perform Reserve To Store action
 */
class StoreAvailabilityRTSFragment : AbsStoreAvailabilityFragment() {

    val rtsEnabled: Boolean = true

    override val adapter: MultiTypeAdapter = StoreAvailabilityItemTypes()

    /**
     * Supplies the view-holder factories for the four kinds of rows this screen places in
     * adapter.items: store rows, product rows, warning messages and the select-store button.
     */
    class StoreAvailabilityItemTypes : MultiTypeAdapter() {
        private val itemTypes = listOf(
            StoreStockHolder,
            ProductAvailabilityHolder,
            MessageHolder,
            ButtonItemViewHolder
        )

        override fun provideFactories(): List<BindingViewHolder.ItemFactory<*, *, *>> {
            return itemTypes
        }
    }

    /**
     * Both selectStore and moveToSaveForLaterAndAdjustCart show this overlay, so it stays up from
     * the delivery-mode request until the cart work finishes or an error is shown.
     */
    override val progressOverlay: ProgressOverlay
        get() = binding.progressOverlay

    override fun onLocationResolved(location: Location) {
        // Both lookups report through the same onCompletion, so a location result and a typed
        // search replace the list in the same way, and the response handled last decides what is
        // shown.
        checkoutManager.getStockStoresRTS(lifecycleScope, latitude = location.latitude, longitude = location.longitude, onCompletion = onCompletion)
    }

    override fun searchStores(search: String) {
        checkoutManager.getStockStoresRTS(lifecycleScope, search, onCompletion = onCompletion)
    }

    /**
     * Supplies the delivery mode that selectStore sends; without one, selecting a store returns
     * before any request or overlay change.
     */
    private val navArgs by navArgs<StoreAvailabilityRTSFragmentArgs>()

    /**
     * Runs in two phases: first every deliverable cart entry is moved to Save for Later in
     * parallel, then the cart adjustment and, if needed, a wishlist sync run in parallel. Only
     * after both phases finish does it decide whether to leave the screen.
     */
    private fun moveToSaveForLaterAndAdjustCart() {
        lifecycleScope.launch {
            progressOverlay.setVisible(true)

            // The entries taken from this cart snapshot are the products moved out before the
            // delivery adjustment group is applied.
            val cart = cartManager.cartLiveData.value
            val removeEntries = cart.getDeliverableEntries()

            /*
                * Asynchronously moves all out of stock products to
                * your Save for Later list in parallel and
                * awaits completion.
                */
            val saveForLaterResults = removeEntries.map { async { syncMoveToSaveForLater(it.product) } }.awaitAll()
            /*
            * Asynchronously adjusts your cart to remove out of
            * stock items, synchronizes the Save for Later list
            * if required, then awaits the completion.
            */
            val movedToSaveForLater = saveForLaterResults.filter { it.isSuccessful }
            // Each product is moved separately, so some may succeed while others fail; only the
            // first failure's error is shown, so at most one dialog appears, and the flow
            // continues either way.
            val failedToSaveForLater = saveForLaterResults.filter { !it.isSuccessful }
            val didSucceedAnyMoveToSaveForLater = movedToSaveForLater.isNotEmpty()
            failedToSaveForLater.firstOrNull()?.let {
                it.showError()
            }

            // The cart adjustment is always the first deferred, which is why responses[0] below is
            // cast to its type. The wishlist sync is appended only when at least one move
            // succeeded, e.g. three entries with two successes give two deferreds, while zero
            // successes give just the adjustment.
            val adjustCartAndSyncWishlist = mutableListOf<Deferred<ResponseApi<*, *>?>>(
                async {
                    val adjust_delivery = getAdjustmentGroupCode("ADJUSTMENT_GROUP_DELIVERY")
                    syncAdjustCart(adjust_delivery)
                }
            )

            if (didSucceedAnyMoveToSaveForLater) {
                adjustCartAndSyncWishlist += async { syncWishlistManager() }
            }

            val responses = adjustCartAndSyncWishlist.awaitAll()
            progressOverlay.setVisible(false)

            /*
            * Display an error dialog if required, else,
            * navigate to the Checkout Fragment using the
            * popBackStack method.
            */
            val cartAdjustResponse = responses[0] as ResponseApi<Unit, Response<Unit>>
            cartAdjustResponse.showError()
            // Only a successful adjustment leaves the screen; on failure the overlay is already
            // hidden and the user stays here. The result bundle tells checkout whether any product
            // reached Save for Later, e.g. false when every move failed.
            if (cartAdjustResponse.isSuccessful) {
                checkoutManager.setBusy(true)
                setFragmentResult(
                    "save_for_later_banner_keys",
                    bundleOf(
                        "unavailable_moved_to_saved_for_later"
                                to didSucceedAnyMoveToSaveForLater
                    )
                )
                // isAdded guards the navigation in case the fragment is no longer attached when
                // the responses arrive.
                if (isAdded) {
                    findNavController().popBackStack(R.id.checkoutFragment, false)
                }
            }
        }
    }

    /**
     * Bridges the callback-based cart call to a suspend function so async blocks can await it; the
     * coroutine stays suspended until the callback runs, and resuming it a second time would
     * throw.
     */
    suspend fun syncAdjustCart(adjustmentGroup: String?) = suspendCoroutine<ResponseApi<Unit, Response<Unit>>> {
        cartManager.adjustCart(adjustmentGroup = adjustmentGroup) { response -> it.resume(response) }
    }

    /**
     * Resumes with the response object for one product, successful or not, which is what lets the
     * caller split results by isSuccessful.
     */
    suspend fun syncMoveToSaveForLater(product: Product?) = suspendCoroutine<ResponseApi<WishlistResponse, Response<WishlistResponse>>> {
        saveForLaterManager.addToSaveForLater(product) { response -> it.resume(response) }
    }

    /**
     * Called only after at least one product moved, so the Save for Later list is synced with the
     * additions.
     */
    suspend fun syncWishlistManager() = suspendCoroutine<ResponseApi<Wishlist, Response<Wishlist>>> {
        saveForLaterManager.sync(true) { response -> it.resume(response) }
    }

    /**
     * navigateBack is true only for an InStock store, where setting the delivery mode is enough
     * and checkout is shown again; any other fulfillable type, such as Partial, first runs the
     * Save for Later and cart adjustment flow. A null store ends the call with nothing sent.
     */
    private fun selectStore(store: StoreStock?, navigateBack: Boolean) {
        store ?: return
        val navArgs = navArgs
        val deliveryMode = navArgs.deliveryMode ?: return
        binding.progressOverlay.setVisible(true)
        val code = deliveryMode.code
        // The store's name is sent as the store code for the chosen delivery mode.
        checkoutManager.setDeliveryMode(code, storeCode = store.name) { response ->
            if (response.isSuccessful) {
                if (navigateBack) {
                    findNavController().popBackStack(R.id.checkoutFragment, false)
                } else {
                    moveToSaveForLaterAndAdjustCart()
                }
            } else {
                // Display Error
                binding.progressOverlay.setVisible(false)
                response.showErrorDialogIfPresent(lifecycleScope, context)
            }
        }
    }

    /**
     * Defines what happens when an item from the store list is tapped.
     */
    private val onStoreClicked =
        { item: StoreStockModel, holder: StoreStockHolder ->
            val (entries, status) = item.value as Pair<StoreStockCartEntries?, StoreLevel.StockCartStatus?>
            if (entries != null) {
                // The expanded flag lives on the model, so the next tap on the same row takes the
                // opposite branch.
                item.isExpanded = !item.isExpanded
                // A status with no type counts as not fulfillable, the same as OutOfStock, so no
                // select button is added for it.
                val fulfillmentAvailable = status?.type?.let { type ->
                    type != StockCartType.OutOfStock
                } ?: false
              // If the user has expanded this store, list its details below it;
              // otherwise remove the rows that were added when it was expanded.
                if (item.isExpanded) {
                    val items = ArrayList<Any>()
                    // One product row per entry that has stock here; a null entriesWithStock
                    // contributes no rows.
                    items.addAll(entries.entriesWithStock?.map { entry ->
                        ProductAvailabilityHolder.Model(
                            productName = entry.entry?.product?.name,
                            imgUrl = entry.entry?.product?.getPrimaryOrThumbnailUrl(),
                            stockLevel = StoreLevel.findStatus(entry.stock?.stockLevelStatus),
                            alternateMessage = true
                        )
                    } ?: emptyList())
                    if (status?.type == StockCartType.Partial) {
                        val warningText = getString(R.string.StoreAvailabilityRTSSaveForLaterWarning)
                        items += MessageHolder.Model(message = HtmlCompat.fromHtml(warningText, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null))
                    }
                    // If there are any entries in this store which have inventory and the user selects
                    // this store, show a select store button.
                    if (fulfillmentAvailable) {
                        items += ButtonItemViewHolder.Model(
                            textRes = R.string.StoreAvailabilityRTSSelectStore,
                            onClicked = {
                              this@StoreAvailabilityRTSFragment.selectStore(
                                entries.store,
                                status?.type == StockCartType.InStock
                            ) })
                    }
                    // Rows go directly below the tapped store; e.g. a store at position 3 with two
                    // stocked entries and Partial status gets product rows at 4 and 5, the warning
                    // at 6 and the button at 7.
                    if (items.isNotEmpty()) {
                        val index = holder.bindingAdapterPosition + 1
                        adapter.items.addAll(index, items)
                        adapter.notifyItemRangeInserted(index, items.size)
                    }
                } else {
                    // Collapsing recomputes the row count with the same three terms used when
                    // expanding, so both branches must stay in step; e.g. two stocked entries with
                    // Partial status give 2 + 1 + 1 = 4 rows removed after the store.
                    val itemSize = (entries.entriesWithStock?.size ?: 0) +
                            (if (status?.type == StockCartType.Partial) 1 else 0) +
                            (if (fulfillmentAvailable) 1 else 0)
                    val index = holder.bindingAdapterPosition + 1
                    val items = adapter.items.subList(index, index + itemSize)
                    adapter.items.removeAll(items)
                    adapter.notifyItemRangeRemoved(index, itemSize)
                }
            }

        }

    /**
     * The overlay is hidden and any error reported before the body is read, so a failed or empty
     * response leaves an empty list with the empty view shown.
     */
    private val onCompletion: (ResponseApi<StoreStockFinderCart, Response<StoreStockFinderCart>>) -> Unit =
        { response ->
        binding.progressOverlay.setVisible(false)
        response.showErrorDialogIfPresent(lifecycleScope, context)
        val finderCart = response.body
        val results = finderCart?.stores?.map { entries ->
            val store = entries.store
            // The status is built once per store and kept in value next to its entries, so
            // onStoreClicked reuses it for row counts, the warning and the button.
            val status = StoreLevel.buildStockCartStatus(context, entries)
            StoreStockModel(
                title = store?.displayName,
                distance = store?.formattedDistance,
                stockLevelDescription = status?.description,
                stockImageResource = status?.icon,
                stockColorResource = status?.color,
                value = entries to status,
                onClickListener = onStoreClicked
            )
        } ?: emptyList()
        binding.emptyViewGroup.setVisibilityOrGone(results.isEmpty())

            adapter.items = results.toMutableList()
            adapter.notifyDataSetChanged()
        }
}
