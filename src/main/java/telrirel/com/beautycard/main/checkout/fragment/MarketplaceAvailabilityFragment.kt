/*
 * Lists marketplace items whose availability changed and that will be removed, using the cart
 * layout. In onViewCreated, the response body is read from
 * checkoutManager.marketplaceAvailabilityLiveData. If the response is missing or empty, the screen
 * pops itself at once. Otherwise showAvailabilityItems flattens every list in the map, groups the
 * entries by shop id, and fills the adapter with one message row followed by a stock row per
 * entry. The continue button only navigates back.
 */
package telrirel.com.beautycard.main.checkout.fragment

import android.os.Bundle
import android.text.SpannedString
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.gartetra.asw.consumer2.network.model.cart.MarketplaceAdjustmentResponse
import com.gartetra.widget.ProgressOverlay
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.fragment.AbsPurchaseFragment
import telrirel.com.beautycard.app.modelext.getPrimaryOrThumbnailUrl
import telrirel.com.beautycard.app.setBottomPadding
import telrirel.com.beautycard.app.whenLaidOut
import telrirel.com.beautycard.databinding.CartBinding
import telrirel.com.beautycard.main.checkout.holder.CheckoutItemHolder
import telrirel.com.beautycard.main.checkout.holder.SectionTitleHolder
import telrirel.com.beautycard.main.storeavailability.MarketplaceStockHolder
import telrirel.com.beautycard.main.storeavailability.MessageHolder
import telrirel.com.beautycard.manager.ext.checkoutManager
import telrirel.com.beautycard.utils.setVisibilityOrGone

class MarketplaceAvailabilityFragment :
    AbsPurchaseFragment(R.layout.fragment_cart) {

    override fun isBottomBarEnabled(): Boolean = true

    /**
     * Created with the fragment rather than the view, so the same adapter is attached again each
     * time onViewCreated runs.
     */
    private val adapter = MarketplaceAvailabilityAdapter()

    /**
     * Assigned in onViewCreated; reading progressOverlay before that throws because the binding is
     * not yet initialised.
     */
    lateinit var binding: CartBinding

    override val progressOverlay: ProgressOverlay
        get() = binding.progressOverlay

    /**
     * The View parameter exists only so this method can serve as the continue button's click
     * listener by method reference.
     */
    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }

    /**
     * Only the map's values are used; the keys play no part in the rows built.
     */
    private fun showAvailabilityItems(responseBody: HashMap<String, List<MarketplaceAdjustmentResponse>>) {
        val items = mutableListOf<Any>()
        val string = SpannedString
            .valueOf(
                getString(R.string.ItemsAvailabilityWillBeRemoved)
            )
        val message = MessageHolder.Model(string, true)
        items.add(message)
        val responseValues = responseBody.values
        val marketplaceItems = ArrayList<MarketplaceAdjustmentResponse>()
        // Flattens the lists in the map's iteration order, e.g. {"a": [x, y], "b": [z]} gives [x,
        // y, z].
        responseValues.forEach { marketplaceItems.addAll(it) }
        // groupBy keeps the order in which shop ids first appear and the order within each group.
        // Entries with no entry or no shopId all fall under the null key. For example, x (shop 1),
        // y (shop 2), z (shop 1) becomes {1: [x, z], 2: [y]}.
        val mutableMap = marketplaceItems.groupBy { marketPlaceItem -> marketPlaceItem.entry?.shopId }
        mutableMap.forEach { adjustments ->
            val marketplaceStockModelList = adjustments.value
            // The index restarts at 0 for each shop, so the shop name is shown once per group.
            val adjustmentGroup = marketplaceStockModelList.mapIndexed { index, adjustment ->
                val product = adjustment.entry
                val imageUrl = product?.product?.getPrimaryOrThumbnailUrl()
                val description = product?.product?.name
                // Only the first item of a shop shows the shop name
                val shopName = if (index == 0) adjustment.entry?.shopName else null
                MarketplaceStockHolder.MarketplaceStockModel(
                    adjustment,
                    description,
                    imageUrl,
                    shopName
                )
            }
            items.addAll(adjustmentGroup)
        }
        adapter.items = items
        // The whole list is replaced, so every row is rebound.
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CartBinding.bind(view)

        binding.recyclerViewCart.adapter = adapter

        // Keep the last items scrollable above the continue button
        binding.btnContinue.whenLaidOut {
            // Only the margin is doubled, because multiplication binds first. A 48 px button with
            // a 16 px bottom margin gives 48 + 16 × 2 = 80 px of padding. If the layout params
            // carry no margins, the padding is just the button height.
            binding.recyclerViewCart.setBottomPadding(it.height + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) * 2)
        }
        binding.btnContinue.setOnClickListener(this::navigateBack)
        binding.btnContinue.setText(R.string.marketplace_btn_continue)
        binding.btnContinue.setVisibilityOrGone(true)
        val value = checkoutManager.marketplaceAvailabilityLiveData.value
        val response = value?.responseBody
        // Covers both a missing live-data value and an empty map, so the screen never shows an
        // item list with only the message row.
        if (response.isNullOrEmpty()) {
            findNavController().popBackStack()
        } else {
            showAvailabilityItems(response)
        }
    }

    private class MarketplaceAvailabilityAdapter : MultiTypeAdapter() {

        /**
         * Factories the adapter can render; the rows built here use only MessageHolder and
         * MarketplaceStockHolder models.
         */
        private val holders = listOf<BindingViewHolder.ItemFactory<*, *, *>>(
            SectionTitleHolder,
            CheckoutItemHolder,
            MessageHolder,
            MarketplaceStockHolder
        )

        override fun provideFactories(): List<BindingViewHolder.ItemFactory<*, *, *>> {
            return holders
        }
    }
}
