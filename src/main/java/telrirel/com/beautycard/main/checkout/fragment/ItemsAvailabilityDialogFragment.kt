/*
 * Lists the cart's deliverable entries with an availability status for each, and lets the user
 * continue, change delivery method or close. onViewCreated attaches the adapter, pads the list
 * above the footer, registers this fragment as the click listener and calls populateList, which
 * reads the cart manager's current cart once. Continue runs callDeliveryAdjustment in
 * lifecycleScope. It moves every listed entry to save for later in parallel, then adjusts the cart
 * and, if anything moved, resyncs save for later at the same time. The callback-based manager
 * calls are wrapped as suspend functions, and a successful adjustment publishes a fragment result
 * before navigating up.
 */
package telrirel.com.beautycard.main.checkout.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.wishlist.Wishlist
import com.gartetra.asw.consumer2.network.model.wishlist.WishlistResponse
import com.gartetra.asw.consumer2.network.network.ResponseApi
import com.gartetra.widget.ProgressOverlay
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Response
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.setBottomPadding
import telrirel.com.beautycard.app.whenLaidOut
import telrirel.com.beautycard.app.modelext.getAdjustmentCode
import telrirel.com.beautycard.app.modelext.getAdjustmentGroupCode
import telrirel.com.beautycard.app.modelext.getDeliverableEntries
import telrirel.com.beautycard.app.modelext.getPrimaryOrThumbnailUrl
import telrirel.com.beautycard.app.modelext.isExcludedFromDelivery
import telrirel.com.beautycard.app.modelext.isPickUpExpress
import telrirel.com.beautycard.app.modelext.isStoreStock
import telrirel.com.beautycard.databinding.ItemsAvailabilityDialogBinding
import telrirel.com.beautycard.main.checkout.holder.CheckoutItemHolder
import telrirel.com.beautycard.main.checkout.holder.SectionTitleHolder
import telrirel.com.beautycard.main.storeavailability.ProductAvailabilityHolder
import telrirel.com.beautycard.main.storeavailability.StockCartViewHolder
import telrirel.com.beautycard.main.storeavailability.StoreLevel
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.getCartManager
import telrirel.com.beautycard.manager.ext.getSaveForLaterManager
import telrirel.com.beautycard.utils.executeIfVisible
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.beautycard.widget.BlockedFullscreenDialogFragment

class ItemsAvailabilityDialogFragment : BlockedFullscreenDialogFragment(), View.OnClickListener {
    private var _binding: ItemsAvailabilityDialogBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    /**
     * Read through binding on every access, so it has the same precondition as binding.
     */
    private val progressOverlay: ProgressOverlay get() = binding.progressOverlay


    /**
     * Created with the fragment and attached to the RecyclerView in onViewCreated; populateList
     * replaces its items wholesale.
     */
    val adapter = ItemsAvailabilityAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ItemsAvailabilityDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Moves the deliverable entries to save for later, then applies the delivery
    // adjustment and closes the dialog when it succeeds.
    private fun callDeliveryAdjustment() {
        // The async children below run in this same lifecycle-bound scope, so they are awaited
        // together and share its cancellation.
        lifecycleScope.launch {
            progressOverlay.setVisible(true)
            // The cart value may be null; getDeliverableEntries is called on the nullable receiver
            // and yields the same entries populateList displayed.
            val unavailableItems : List<OrderEntry> = getCartManager().cartLiveData.value.getDeliverableEntries()
            var unavailableItemsMovedToSaveForLater = false
            if (unavailableItems.isNotEmpty()){
                // Move unavailable items to save for later
                val saveForLaterAdjustments =  unavailableItems
                    .map { entry -> async { syncMoveToSaveForLater(entry.product) } }
                    .awaitAll()
                // True if at least one move succeeded, even when others failed. For example, with
                // three entries and one success, this is true and the flow continues.
                unavailableItemsMovedToSaveForLater = saveForLaterAdjustments.any { it.isSuccessful }
                // Only the first failed response raises an error dialog, so a batch with several
                // failures shows at most one.
                saveForLaterAdjustments.firstOrNull { !it.isSuccessful }
                    ?.showErrorIfFailed()
            }
            //call API for the adjustments
            val adjustments = mutableListOf<Deferred<ResponseApi<*, *>>>(
                async {
                    // The cart adjustment must stay first in this list, because the destructuring
                    // below takes element 0 as its response.
                    syncAdjustCart(getAdjustmentGroupCode("ADJUSTMENT_GROUP_DELIVERY"))
                })
            if (unavailableItemsMovedToSaveForLater) {
                // Save for later is resynced only when at least one entry was actually moved.
                adjustments.add(async { syncWishlistManager() })
            }
            // Both calls are awaited, but only the cart adjustment's result decides what happens
            // next; the resync outcome is not checked.
            val (adjustCartResponse) = adjustments.awaitAll()
            progressOverlay.setVisible(false)
            adjustCartResponse.showErrorIfFailed()
            if (adjustCartResponse.isSuccessful) {
                // The result is published and the dialog navigates up only after the cart
                // adjustment succeeded; on failure the dialog stays open with the error shown.
                this@ItemsAvailabilityDialogFragment.executeIfVisible {
                    // The listener registered for this key receives the boolean telling whether
                    // any item reached save for later.
                    setFragmentResult(
                        "save_for_later_banner_keys",
                        bundleOf(
                            "unavailable_moved_to_saved_for_later" to unavailableItemsMovedToSaveForLater
                        )
                    )
                    findNavController().navigateUp()
                }
            }
        }
    }


    private fun populateList(){
        val list = mutableListOf<Any>()
        list.add(StockCartViewHolder.Model(
            R.string.ItemsSaveForLaterAvailabilityHeader,
            R.drawable.db_orange_background_alert_box))
        val unavailableItems = mutableListOf<ProductAvailabilityHolder.Model>()
        val cart = getCartManager().cartLiveData.value
        // A null cart counts as not pick-up express.
        val pickUpExpress = cart?.isPickUpExpress == true
        cart.getDeliverableEntries().forEach { entry ->
            val status = if (entry.isExcludedFromDelivery(pickUpExpress) &&
                entry.product?.marketplaceProduct != true) StoreLevel.Status.UnavailableDelivery
            else StoreLevel.findStatus(entry.stockData?.stockLevelStatus)
            val giftWrapForbiddenCode = getAdjustmentCode("FORBIDDEN_GIFTWRAP")
            val giftOptionsForbiddenCode = getAdjustmentCode("GIFT_OPTIONS_FORBIDDEN_REGION")
            val giftOptionsNotAvailable = entry.requiredAdjustments?.contains(giftOptionsForbiddenCode) == true
            val giftWrapNotAvailable =  entry.requiredAdjustments?.contains(giftWrapForbiddenCode) == true
            val giftWrapInstead = giftWrapNotAvailable || giftOptionsNotAvailable
            val cartEntryData = entry.product?.name
            // Gift options take precedence. With both codes required the result is
            // ForbiddenRegionDelivery, with only the gift-wrap code it is UnavailableDelivery, and
            // with neither it is null.
            val giftWrapInsteadData = if (giftWrapInstead) {
                if (giftOptionsNotAvailable) StoreLevel.Status.ForbiddenRegionDelivery else StoreLevel.Status.UnavailableDelivery
            } else null

            // Arguments are positional, so their order must match ProductAvailabilityHolder.Model.
            // The last argument falls back to false when the product is null.
            unavailableItems.add(ProductAvailabilityHolder.Model(
                cartEntryData,
                entry.product?.getPrimaryOrThumbnailUrl(),
                status,
                giftWrapInsteadData,
                false, false, false, 0, true,
                entry.product?.isStoreStock() ?: false
            ))
        }
        list.addAll(unavailableItems)
        // The whole list is swapped in and fully rebound, with the header model always at position
        // 0.
        adapter.items = list
        adapter.notifyDataSetChanged()
    }

    /**
     * Declared inside the fragment so it can reach progressOverlay and lifecycleScope. It does
     * nothing for successful responses.
     */
    fun ResponseApi<*, *>.showErrorIfFailed(
        onDismiss: (() -> Unit)? = null
    ) {
        if (!isSuccessful) {
            // Hides the overlay before the dialog appears, since a failure path may not reach the
            // later setVisible(false).
            progressOverlay.setVisible(false)
            showErrorDialogIfPresent(lifecycleScope, context, onDismiss)
        }
    }

    /**
     * The manager callback must fire exactly once. A second resume throws IllegalStateException,
     * and no call leaves the coroutine suspended.
     */
    private suspend fun syncAdjustCart(adjustmentGroup: String): ResponseApi<Unit, Response<Unit>> =
        suspendCoroutine { cont ->
            getCartManager()
                .adjustCart(
                    adjustmentGroup = adjustmentGroup
                ) { response ->
                    cont.resume(response)
                }
        }

    /**
     * The product is passed through even when null, which leaves that case to the save-for-later
     * manager.
     */
    private suspend fun syncMoveToSaveForLater(product: Product?): ResponseApi<WishlistResponse, Response<WishlistResponse>> =
        suspendCoroutine { cont ->
            getSaveForLaterManager()
                .addToSaveForLater(product) { response -> cont.resume(response) }
        }

    /**
     * Resumes with the manager's sync response; callDeliveryAdjustment runs it alongside the cart
     * adjustment.
     */
    private suspend fun syncWishlistManager(): ResponseApi<Wishlist, Response<Wishlist>> =
        suspendCoroutine { cont ->
            getSaveForLaterManager()
                .sync(true) { response -> cont.resume(response) }
        }

    override fun onClick(targetView: View?) {
        // Matches by view identity against the bound buttons; clicks from any other view are
        // ignored.
        when(targetView){
                binding.continueButton -> {
                    callDeliveryAdjustment()
                }
                binding.changeDeliveryButton -> {
                    navigateSafely(
                        ItemsAvailabilityDialogFragmentDirections.actionToDeliveryMethodsFragment(
                        )
                    )
                }
                binding.closeButton -> {
                    dismiss()
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewCart.adapter = adapter
        binding.lnrContentActionsFooter.whenLaidOut {
            // Padding is the footer height plus twice its bottom margin, because only the margin
            // is multiplied. For example, height 120 and margin 16 give 152. Without margin layout
            // params, the margin counts as 0.
            binding.recyclerViewCart.setBottomPadding(
                it.height + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) * 2
            )
        }
        binding.continueButton.setOnClickListener(this)
        binding.changeDeliveryButton.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)

        // The list reflects the cart at view creation only; later cart changes do not refresh it.
        populateList()
    }

    companion object {
        const val MAX_VISIBLE_ITEMS = 8
    }



    class ItemsAvailabilityAdapter : MultiTypeAdapter() {
        override val factories: List<BindingViewHolder.ItemFactory<out ViewBinding, out BindingViewHolder<out Any, out ViewBinding>, out Any>> =
            listOf(
                SectionTitleHolder,
                CheckoutItemHolder,
                ProductAvailabilityHolder,
                StockCartViewHolder
            )

        /**
         * Returns the same factories list that was built once for this adapter instance.
         */
        override fun provideFactories(): List<BindingViewHolder.ItemFactory<out ViewBinding, out BindingViewHolder<out Any, out ViewBinding>, out Any>> =
            factories
    }
}
