/*
 * Lists stores with stock for the product passed in the navigation arguments, and lets the user
 * reserve it at one of them for pickup. Location and text searches both call the same store-stock
 * lookup, and its onCompletion callback rebuilds the adapter. Tapping an in-stock store expands
 * it: a product row and an add button are inserted below it, and selectedPosition tracks which
 * store is open. The add button sets selectedStore, then logged-in users go through
 * setDeliveryMode and addToCartAfterDeliveryMode. Guests are sent to the welcome screen.
 */
package telrirel.com.beautycard.main.storeavailability

import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.product.StockLevelStatus
import com.gartetra.asw.consumer2.network.model.store.StoreStock
import com.gartetra.asw.consumer2.network.model.store.StoreStockFinder
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.widget.ProgressOverlay
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import retrofit2.Response
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.fragment.AbsStoreAvailabilityFragment
import telrirel.com.beautycard.app.modelext.getPrimaryOrThumbnailUrl
import telrirel.com.beautycard.app.modelext.isPickupDelivery
import telrirel.com.beautycard.main.MainFragmentDirections
import telrirel.com.beautycard.main.common.ButtonItemViewHolder
import telrirel.com.beautycard.main.product.ProductDetailDialogDirections
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.authManager
import telrirel.com.beautycard.manager.ext.cartManager
import telrirel.com.beautycard.manager.ext.checkoutManager
import telrirel.com.beautycard.manager.ext.saveForLaterManager
import telrirel.com.beautycard.utils.navigateIfReady
import telrirel.com.beautycard.utils.navigateIfControllerReady
import telrirel.com.beautycard.utils.setVisibilityOrGone
import telrirel.com.beautycard.utils.slideNavOptions

/**
 * This is used to show the stores and their stock for a presented product. User can
 * choose to ship this item to a particular store if desired. Otherwise user can search for other
 * stores.
 */
class StoreAvailabilityFragment : AbsStoreAvailabilityFragment() {

    // Holds data that gets transferred between this fragment and other fragments
    private val navArgs : StoreAvailabilityFragmentArgs by navArgs()

    /**
     * Set by selectStore and cleared each time new results arrive. Its name is sent as the pickup
     * store in setDeliveryMode, and it is passed on to addOrNotify.
     */
    var selectedStore: StoreStock? = null

    // Position of the expanded store
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    // The adapter contains all information for the stores
    override val adapter: MultiTypeAdapter = object : MultiTypeAdapter() {

        // Store rows, the product row and the add button row, the last two inserted beneath an
        // expanded store.
        val itemTypes = listOf(
            StoreStockHolder.StoreStockHolderFactory,
            ProductAvailabilityHolder.Factory,
            ButtonItemViewHolder.FACTORY
        )

        override fun provideFactories() = itemTypes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = this.adapter
    }

    override val progressOverlay: ProgressOverlay
        get() = binding.progressOverlay

    override fun onLocationResolved(location: Location) {
        // A location search passes coordinates and no search text. Resetting selectedPosition
        // stops the click handler from indexing into rows that the reply will replace.
        cartManager.findStoreStock(navArgs.product.code, null, location.latitude, location.longitude, null, null, onCompletion)
        selectedPosition = RecyclerView.NO_POSITION
    }

    override fun searchStores(search: String) {
        cartManager.findStoreStock(navArgs.product.code, search, null, null, null, null, onCompletion)
        // -1 is RecyclerView.NO_POSITION, so this resets expansion just as onLocationResolved
        // does.
        selectedPosition = -1
    }

    // Method adds the current product to cart
    fun addProductToCart(product: Product? = navArgs.product, quantity: Int = 1) {
        // A null product does nothing. A logged-in user goes through setDeliveryMode, which adds
        // to the cart only after the pickup mode request has returned.
        if(product == null) return
        if (authManager.isLoggedIn()) { // if user is logged in -> add to cart if possible
            setDeliveryMode(quantity)
        } else { // else user should be provided with option to log in or sign up
            try {
                // If navigating from the main graph throws, the welcome screen is reached through
                // the product-detail action with slide animations instead.
                navigateIfControllerReady(MainFragmentDirections.actionToNavWelcome(true))
            } catch (e: Exception) {
                navigateIfReady(ProductDetailDialogDirections.toNavWelcomeAction(true), slideNavOptions)
            }
        }
    }

    private fun addToCartAfterDeliveryMode(quantity: Int) {
        // Adds the product at selectedStore. On success it first removes the item from
        // save-for-later if the user came from there, then navigates up. Navigation only runs
        // while the fragment is still added, because the callbacks can arrive after it has left.
        addOrNotify(null, null, navArgs.product, quantity, false, selectedStore, onSuccess = {
            if (navArgs.isFromSaveForLater)
                removeFromSaveForLater(navArgs.product) {
                    if(this@StoreAvailabilityFragment.isAdded)
                       findNavController().navigateUp()
                }
            else
                if(this@StoreAvailabilityFragment.isAdded)
                   findNavController().navigateUp()
        })
    }

    private fun removeFromSaveForLater(product: Product?, callback: ((ApiResponse<Unit, Response<Unit>>) -> Unit)?) {
        if (product == null) return

        // The overlay stays up until the wishlist call returns. The callback runs on success and
        // failure alike, so navigation happens even if removal failed.
        progressOverlay.setVisible(true)
        saveForLaterManager.removeFromSaveForLaterWishlist(product.code, onCompletion = { responseApi ->
            if (!responseApi.isSuccessful) {
                responseApi.showErrorDialogIfPresent(lifecycleScope, requireContext())
            }
            this.progressOverlay.setVisible(false)
            callback?.invoke(responseApi)
        })
    }

    /**
     * Shared reply handler for both search paths. It runs inside the lifecycle scope, so binding
     * is only touched while the view is created.
     */
    private val onCompletion: (ApiResponse<StoreStockFinder, Response<StoreStockFinder>>?) -> Unit = { response ->
        lifecycleScope.launchWhenCreated {
            binding.progressOverlay.setVisible(false)
            val finder = response?.body
            // This filtered list is not used below
            finder?.stores?.filter {
                StoreLevel.findStatus(it.stockInfo?.stockLevelStatus) != StoreLevel.Status.OutOfStock
            }

            // With the available-stock switch on, out-of-stock stores are dropped. Each row keeps
            // Pair(store, finder) as its value, which onStoreClicked unpacks to build the expanded
            // rows.
            val items: List<StoreStockHolder.StoreStockModel> = finder?.stores
                    ?.let { stores -> if (binding.switchAvailableStock.isChecked) stores.filter { StoreLevel.findStatus(it.stockInfo?.stockLevelStatus) != StoreLevel.Status.OutOfStock } else stores }
                    ?.map { storeStock ->
                        val storeStatus = StoreLevel.findStatus(storeStock.stockInfo?.stockLevelStatus)
                        // If findStatus returns null, outOfStock is false and the row stays
                        // clickable. Only an explicit OUT_OF_STOCK status gets a null click
                        // handler.
                        val outOfStock = storeStatus?.stockLevelStatus == StockLevelStatus.OUT_OF_STOCK
                        StoreStockHolder.StoreStockModel(
                                storeStock.displayName,
                                storeStock.formattedDistance,
                                storeStatus?.description?.let(this@StoreAvailabilityFragment::getString),
                                storeStatus?.icon,
                                storeStatus?.color,
                                false,
                                Pair(storeStock, finder),
                                false,
                                null,
                                if (outOfStock) null else onStoreClicked
                        )
                    } ?: emptyList()

            // A null response or an empty list shows the empty view, and the switch row is shown
            // in every case.
            binding.emptyViewGroup.setVisibilityOrGone(items.isEmpty())
            binding.lnrContentSwitch.setVisibilityOrGone(true)

            // The list is replaced as a whole, so any previous selection is gone and selectedStore
            // is cleared to match.
            adapter.items = items.toMutableList()
            adapter.notifyDataSetChanged()
            selectedStore = null
        }
    }

    /**
     * Toggles one store open or closed, keeping at most one store expanded. An expanded store is
     * followed by one row (the product) when out of stock, or two (product and button) otherwise.
     */
    private val onStoreClicked : (StoreStockHolder.StoreStockModel, StoreStockHolder) -> Unit = models@{ item, holder ->
        val (store, finder) = item.value as Pair<StoreStock?, StoreStockFinder>
        if (store == null) {
            return@models
        }

        val storeLevelStatus = store.stockInfo?.stockLevelStatus
        val status = StoreLevel.findStatus(storeLevelStatus)
        val outOfStock = status?.stockLevelStatus == StockLevelStatus.OUT_OF_STOCK

        val previousExpanded = selectedPosition
        val expandedSelected = previousExpanded != RecyclerView.NO_POSITION

        if (expandedSelected) {
            // Collapsing a different store that is already open. For example, if in-stock store 2
            // is open and store 6 is tapped, rows 3 and 4 are removed first.
            if (previousExpanded != holder.adapterPosition && adapter.items[previousExpanded] is StoreStockHolder.StoreStockModel) {
                val previousHolder = adapter.items[previousExpanded] as StoreStockHolder.StoreStockModel
                previousHolder.isExpanded = false

                adapter.notifyItemChanged(previousExpanded)

                val start = previousExpanded + 1
                val value = (previousHolder.value as Pair<StoreStock?, *>).first
                val previousStoreLevelStatus = value?.stockInfo?.stockLevelStatus
                val count =
                    if (previousStoreLevelStatus == StockLevelStatus.OUT_OF_STOCK) 1 else 2
                if (start < adapter.items.size) {
                    // Clamped so a short list never makes subList go past its end.
                    val clearFirstCount = (start + count).coerceAtMost(adapter.items.size)

                    // Copied with toList because subList is a live view of adapter.items, which
                    // removeAll then changes.
                    val removedItems = adapter.items.subList(start, clearFirstCount).toList()
                    adapter.items.removeAll(removedItems)
                    adapter.notifyItemRangeRemoved(start, removedItems.size)
                }
            }
        }

        // Flips the tapped store between open and closed; the branch below then adds or removes
        // its rows.
        with(item) { isExpanded = !isExpanded }

        if (item.isExpanded) {
            val insert = mutableListOf<Any>()
            val product = finder.product
            // The quantity picker is hidden for out-of-stock stores, and selectStore later reads
            // the quantity from this row.
            insert += ProductAvailabilityHolder.Model(
                    product?.name,
                    product?.getPrimaryOrThumbnailUrl(),
                    null,
                    showProductQuantity = !outOfStock
            )

            // only display AddToBasket if this store can order
            if(!outOfStock) {
                // Tapping the button selects this store and starts the add-to-cart flow.
                insert += ButtonItemViewHolder.Model(R.string.StoreAvailabilityAddToBasket) {
                    selectStore(store, item, holder)
                }
            }

            // Rows go right after the tapped store; for example, a store at 5 gets rows at 6 and
            // 7. The range check stops an invalid position from being inserted into.
            val insertIndex = holder.adapterPosition + 1
            if (insertIndex in 0..adapter.items.size) {
                adapter.items.addAll(insertIndex, insert)
                adapter.notifyItemRangeInserted(insertIndex, insert.size)
            }

            // Recorded so that the next tap can collapse this store and selectStore can find its
            // product row.
            selectedPosition = holder.adapterPosition
        } else {
            val start = holder.adapterPosition + 1
            // Mirrors the insert above: one row for out of stock, two otherwise.
            val count = if (outOfStock) 1 else 2
            if (start < adapter.items.size) {
                val clearFirstCount = (start + count).coerceAtMost(adapter.items.size)
                val removedItems = adapter.items.subList(start, clearFirstCount).toList()
                adapter.items.removeAll(removedItems)
                adapter.notifyItemRangeRemoved(start, removedItems.size)
            }
            selectedPosition = RecyclerView.NO_POSITION
        }
        // Redraws the tapped row so it shows its new expanded state.
        adapter.notifyItemChanged(holder.adapterPosition)
    }

    /**
     * Marks one store model as selected, unmarking any earlier one, then starts add-to-cart.
     * Tapping the button again on the store that is already selected only updates selectedStore
     * and adds nothing.
     */
    private fun selectStore(it: StoreStock, storeStockModel: StoreStockHolder.StoreStockModel, viewHolder: StoreStockHolder) {
        selectedStore = it
        val itemList = adapter.items.filterIsInstance<StoreStockHolder.StoreStockModel>()
        val alreadySelectedItem = itemList.firstOrNull { storeItem -> storeItem.selected }
        if (alreadySelectedItem != storeStockModel) {
            alreadySelectedItem?.let {
                it.selected = false
                val indexOf = adapter.items.indexOf(alreadySelectedItem)
                adapter.notifyItemChanged(indexOf)
            }

            storeStockModel.selected = true
            adapter.notifyItemChanged(adapter.items.indexOf(storeStockModel))

            // The product row sits just below the expanded store. If that holder is not bound or
            // is another type, the quantity falls back to 1.
            val expandedViewHolder = binding.recyclerView.findViewHolderForAdapterPosition(selectedPosition + 1)
            if (expandedViewHolder is ProductAvailabilityHolder)
                addProductToCart(quantity = expandedViewHolder.getQuantity())
            else addProductToCart()
        }
    }

    /**
     * Loads the delivery modes and sets the pickup mode for the selected store before adding the
     * product to the cart.
     */
    fun setDeliveryMode(quantity: Int) {
        // Uses the first pickup delivery mode. If none exists, the item is added without setting
        // one. The overlay is hidden here only on failure; on success it stays up through the
        // add-to-cart call.
        progressOverlay.setVisible(true)
        checkoutManager.getDeliveryModes(lifecycleScope, { deliveryModeResponse ->
            val deliveryMode = deliveryModeResponse.body?.deliveryModes?.firstOrNull { it.isPickupDelivery() }
            if (deliveryModeResponse.isSuccessful) {
                if (deliveryMode != null) {
                    // The store name comes from selectedStore, which selectStore set before this
                    // call.
                    checkoutManager.setDeliveryModeForStore(deliveryMode.code, null, selectedStore?.name, { setDeliveryModeResponse ->
                        if(setDeliveryModeResponse.isSuccessful) {
                            addToCartAfterDeliveryMode(quantity)
                        } else {
                            progressOverlay.setVisible(false)
                            setDeliveryModeResponse.showErrorDialogIfPresent(lifecycleScope, requireContext())
                        }
                    })
                } else {
                    addToCartAfterDeliveryMode(quantity)
                }
            } else {
                progressOverlay.setVisible(false)
            }
            // Called for every delivery-mode response, successful or not, after the branches above
            // have run.
            deliveryModeResponse.showErrorDialogIfPresent(lifecycleScope, requireContext())
        })
    }
}
