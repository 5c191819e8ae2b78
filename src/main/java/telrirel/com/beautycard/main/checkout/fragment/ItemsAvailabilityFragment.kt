/*
 * Shows the cart entries as rows with their delivery and gift option status, between a header and
 * a closing message. Continue first moves every deliverable entry to save for later in parallel.
 * It then requests the delivery adjustment, plus a wishlist sync in parallel if any move
 * succeeded. Callback-based manager calls are wrapped as suspend functions so lifecycleScope can
 * await them together. A successful adjustment posts the moved flag as a fragment result and pops
 * this screen.
 */
package telrirel.com.beautycard.main.checkout.fragment

import android.os.Bundle
import android.text.SpannedString
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.wishlist.Wishlist
import com.gartetra.asw.consumer2.network.model.wishlist.WishlistResponse
import com.gartetra.asw.consumer2.network.network.ResponseApi
import com.gartetra.widget.ProgressOverlay
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import retrofit2.Response
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.fragment.AbsPurchaseFragment
import telrirel.com.beautycard.app.modelext.getAdjustmentCode
import telrirel.com.beautycard.app.modelext.getAdjustmentGroupCode
import telrirel.com.beautycard.app.modelext.getDeliverableEntries
import telrirel.com.beautycard.app.modelext.getPrimaryOrThumbnailUrl
import telrirel.com.beautycard.app.modelext.isExcludedFromDelivery
import telrirel.com.beautycard.app.modelext.isOutOfStock
import telrirel.com.beautycard.app.modelext.isPickUpExpress
import telrirel.com.beautycard.app.setBottomPadding
import telrirel.com.beautycard.app.whenLaidOut
import telrirel.com.beautycard.databinding.CartBinding
import telrirel.com.beautycard.main.checkout.holder.SectionTitleHolder
import telrirel.com.beautycard.main.storeavailability.MessageHolder
import telrirel.com.beautycard.main.storeavailability.ProductAvailabilityHolder
import telrirel.com.beautycard.main.storeavailability.StoreLevel
import telrirel.com.beautycard.manager.ext.getCartManager
import telrirel.com.beautycard.manager.ext.getSaveForLaterManager
import telrirel.com.beautycard.utils.executeIfVisible
import telrirel.com.beautycard.utils.navigate
import telrirel.com.beautycard.utils.setVisibilityOrGone

/**
 * Lists the cart items with their delivery availability and, on continue,
 * moves the deliverable entries to save for later before adjusting the delivery.
 */
class ItemsAvailabilityFragment : AbsPurchaseFragment(R.layout.fragment_cart), View.OnClickListener {

    lateinit var binding: CartBinding

    override fun isBottomBarEnabled(): Boolean = true

    private val adapter = ItemsAvailabilityAdapter()

    override val progressOverlay: ProgressOverlay get() = binding.progressOverlay

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = CartBinding.bind(view)

        binding.recyclerViewCart.adapter = adapter

        // Leaves room under the list for the continue button: its height plus twice its bottom
        // margin. For example, 48 px high with a 16 px margin gives 80 px; the margin counts as 0
        // when the layout params carry none.
        binding.btnContinue.whenLaidOut {
            binding.recyclerViewCart.setBottomPadding(
                it.height + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) * 2,
            )
        }

        binding.btnContinue.setOnClickListener {
            callDeliveryAdjustment()
        }

        binding.btnContinue.setText(R.string.ItemsAvailabilityBtnContinue)
        binding.btnContinue.setVisibilityOrGone(true)
        binding.btnChangeDelivery.setVisibilityOrGone(true)
        binding.btnChangeDelivery.setOnClickListener(this)

        // The listener removes itself, so it runs only after the first layout. It then sets the
        // list padding from the change-delivery button, with left, top and right reset to 0.
        // clipToPadding false lets rows scroll through the padded area.
        binding.btnChangeDelivery.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.btnChangeDelivery.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.recyclerViewCart.setPadding(
                    0,
                    0,
                    0,
                    getListBottomPadding(),
                )
                binding.recyclerViewCart.clipToPadding = false
            }
        })

        populateItemsList()
    }

    /**
     * Three times the change-delivery button height, e.g. 48 px gives 144 px; the height is 0 if
     * read before layout.
     */
    private fun getListBottomPadding() = binding.btnChangeDelivery.height * 3

    private fun callDeliveryAdjustment() {
        lifecycleScope.launch {
            progressOverlay.setVisible(true)

            val entries = getCartManager().cartLiveData.value.getDeliverableEntries()

            var isMovedToSaveForLater = false

            // With no deliverable entries nothing is moved, the flag stays false and the wishlist
            // is not synced.
            if (entries.isNotEmpty()) {
                // One async per entry, all running at once; awaitAll waits for every move before
                // the results are split.
                val saveForLaterResults = entries.map { entry ->
                    async { syncMoveToSaveForLater(entry.product) }
                }.awaitAll()

                val successfulResults = saveForLaterResults.filter { it.isSuccessful }
                val failedResults = saveForLaterResults.filterNot { it.isSuccessful }

                // One success among several failures still counts as moved. Only the first failure
                // reaches handleResponse, so later failures go unreported.
                isMovedToSaveForLater = successfulResults.isNotEmpty()

                failedResults.firstOrNull()?.let { handleResponse(it) }
            }

            // The adjustment request is always added first, so its response is at index 0 whether
            // or not the wishlist sync is added.
            val requests = mutableListOf<Deferred<*>>()

            requests.add(
                async { syncAdjustCart(getAdjustmentGroupCode("ADJUSTMENT_GROUP_DELIVERY")) },
            )

            // The wishlist only changes when at least one entry was moved
            if (isMovedToSaveForLater) {
                requests.add(async { syncWishlistManager() })
            }

            val responses = requests.awaitAll()

            progressOverlay.setVisible(false)

            // The cast holds because index 0 is always the syncAdjustCart result; the wishlist
            // response, if any, is not examined.
            @Suppress("UNCHECKED_CAST")
            val adjustmentResponse = responses[0] as ResponseApi<Unit, Response<Unit>>

            handleResponse(adjustmentResponse)

            // Only a successful adjustment closes the screen, and only while executeIfVisible
            // allows it. The result carries whether anything was moved to save for later. On
            // failure the screen stays open after handleResponse.
            if (adjustmentResponse.isSuccessful) {
                executeIfVisible {
                    setFragmentResult(
                        "save_for_later_banner_keys",
                        bundleOf("unavailable_moved_to_saved_for_later" to isMovedToSaveForLater),
                    )
                    findNavController().popBackStack()
                }
            }
        }
    }

    /**
     * Suspends until adjustCart calls back, then returns that response. The callback must fire
     * exactly once: never calling it leaves the coroutine suspended, and a second resume throws.
     */
    suspend fun syncAdjustCart(adjustmentGroup: String): ResponseApi<Unit, Response<Unit>> =
        suspendCoroutine { continuation ->
            getCartManager().adjustCart(adjustmentGroup = adjustmentGroup) { response ->
                continuation.resume(response)
            }
        }

    /**
     * The same bridge for moving one product; a null product is passed on unchanged.
     */
    suspend fun syncMoveToSaveForLater(product: Product?): ResponseApi<WishlistResponse, Response<WishlistResponse>> =
        suspendCoroutine { continuation ->
            getSaveForLaterManager().addToSaveForLater(product) { response ->
                continuation.resume(response)
            }
        }

    /**
     * The same bridge around a save-for-later sync called with true.
     */
    suspend fun syncWishlistManager(): ResponseApi<Wishlist, Response<Wishlist>> =
        suspendCoroutine { continuation ->
            getSaveForLaterManager().sync(true) { response ->
                continuation.resume(response)
            }
        }

    /**
     * Builds the rows in order: a section title, one availability row per cart entry, then a
     * closing message. With a null cart only the title and message appear.
     */
    private fun populateItemsList() {
        val list = mutableListOf<Any>()

        list.add(
            SectionTitleHolder.Model(
                getString(R.string.ItemsSaveForLaterAvailabilityHeader),
            ),
        )

        val cart = getCartManager().cartLiveData.value

        val isPickUpExpress = cart?.isPickUpExpress == true

        cart?.entries?.map {
            // An entry excluded from delivery is marked unavailable only if it is in stock;
            // out-of-stock entries keep the status found from their stock level.
            val deliveryUnavailable = it.isExcludedFromDelivery(isPickUpExpress) && !it.isOutOfStock()
            val deliveryStatus = when {
                deliveryUnavailable -> StoreLevel.Status.UnavailableDelivery
                else -> {
                    StoreLevel.findStatus(it.stockData?.stockLevelStatus)
                }
            }

            val (giftOptionsForbidden, giftOptionsForbiddenRegion) = getAdjustmentCode("FORBIDDEN_GIFTWRAP") to getAdjustmentCode("GIFT_OPTIONS_FORBIDDEN_REGION")

            val isGiftOptionsForbiddenRegion = it.requiredAdjustments?.contains(giftOptionsForbiddenRegion) == true

            val isGiftOptionsForbidden = it.requiredAdjustments?.contains(giftOptionsForbidden) == true || isGiftOptionsForbiddenRegion

            // The region code wins. Region code present gives ForbiddenRegionDelivery, only the
            // gift-wrap code gives UnavailableDelivery, and neither code gives null.
            val itemStatus = if (isGiftOptionsForbidden) StoreLevel.Status.UnavailableDelivery.takeIf { !isGiftOptionsForbiddenRegion } ?: StoreLevel.Status.ForbiddenRegionDelivery else null

            ProductAvailabilityHolder.Model(
                it.product?.name,
                it.product?.getPrimaryOrThumbnailUrl(),
                deliveryStatus,
                itemStatus,
            )
        }?.let {
            list.addAll(
                it,
            )
        }

        val string = getString(R.string.ItemsAvailabilityWillBeSavedForLater)

        list.add(
            MessageHolder.Model(
                SpannedString.valueOf(string),
            ),
        )

        // The whole list is replaced, so every row is rebound.
        adapter.items = list
        adapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        // Only the change-delivery button uses this fragment as its click listener; continue has
        // its own lambda.
        if (v == binding.btnChangeDelivery) {
            navigate(ItemsAvailabilityFragmentDirections.actionToDeliveryMethodsFragment())
        }
    }
}
