/*
 * Fills the cart's price summary card from a Cart: createModel copies and derives the needed
 * values into an immutable Model, and onBindItem writes them into the CartSummaryBinding views and
 * shows or hides each label/value pair. The companion object also acts as the ItemFactory that
 * names Model as its item type and inflates the layout. Several value texts are set only when
 * their row is shown, so a recycled holder can keep old text in a hidden row.
 */
package telrirel.com.beautycard.main.cart.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.asw.consumer2.network.model.Price
import com.gartetra.asw.consumer2.network.model.cart.Cart
import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryMode
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.BindingViewHolder.ItemFactory
import telrirel.com.beautycard.app.modelext.formatPriceWithDash
import telrirel.com.beautycard.app.modelext.getDeliveryCostText
import telrirel.com.beautycard.app.modelext.hasPositiveValue
import telrirel.com.beautycard.app.modelext.isEmailDelivery
import telrirel.com.beautycard.app.modelext.isMarketplaceOnly
import telrirel.com.beautycard.databinding.CartSummaryBinding
import telrirel.com.beautycard.utils.setVisibilityOrGone as setVisibility

class CartSummaryHolder(binding: CartSummaryBinding) : BindingViewHolder<CartSummaryHolder.Model, CartSummaryBinding>(binding) {

    override fun onBindItem(item: Model) {

        val promotionalSavings = item.totalDiscounts
        val pointsEarned = item.pointsToReem
        // A non-marketplace delivery cost, when present, takes priority over the general cart
        // delivery cost for the delivery mode row.
        val deliveryCost = item.nonMarketplaceDeliveryCost ?: item.deliveryCost
        val voucherDiscount = item.voucherAmount

        binding.run {
            subtotalValue.text = item.subTotal?.formattedValue

            // The row pairs for promotional savings and voucher discount are shown only for a
            // positive Price, and only then is the value text rewritten.
            val showPromotionalSavings = promotionalSavings.hasPositiveValue()
            if (showPromotionalSavings) {
                txtPromotionalSavingsValue.text = promotionalSavings.formatPriceWithDash()
            }

            txtPromotionalSavings.setVisibility(showPromotionalSavings)
            txtPromotionalSavingsValue.setVisibility(showPromotionalSavings)
            // A null onlyMarketplace counts as false, so points stay visible unless the cart is
            // known to be marketplace-only.
            val isOnlyMarketplace =  item.onlyMarketplace == true
            // Points earned are hidden for marketplace-only carts and for carts whose
            // non-marketplace part is only gift cards. All three views follow the same flag.
            val showPointsEarned = !isOnlyMarketplace && !item.isGiftCardOnly
            listOf(earnedPoints, this.pointsEarned, pointsEarnedValue).forEach { it.setVisibility(showPointsEarned) }
            pointsEarnedValue.text = pointsEarned.toString()

            onTelrirelProducts.setVisibility(!item.isGiftCardOnly)

            totalValue.text = item.totalPrice?.formattedValue


            val showVoucherDiscount = voucherDiscount.hasPositiveValue()
            if (showVoucherDiscount) {
                txtVoucherDiscountPrice.text = voucherDiscount.formatPriceWithDash()
            }

            txtVoucherDiscount.setVisibility(showVoucherDiscount)
            txtVoucherDiscountPrice.setVisibility(showVoucherDiscount)

            // Both delivery mode views hinge on the mode having a name. If deliveryCost is null,
            // the price text is set to null.
            txtDeliveryMode.setVisibility(item.deliveryMode?.name != null)
            txtDeliveryModePrice.setVisibility(item.deliveryMode?.name != null)
            if (item.deliveryMode?.name != null){
                txtDeliveryMode.text = item.deliveryMode.name
                txtDeliveryModePrice.text = deliveryCost?.let { cost -> cost.getDeliveryCostText(binding.root.context) }
            }

            // The strict == false check means a null isDeliveryModeDigital hides the email
            // delivery rows, just like a digital mode does.
            txtEmailDeliveryMode.setVisibility(item.hasGiftCardProducts && item.isDeliveryModeDigital == false)
            txtEmailDeliveryModePrice.setVisibility(item.hasGiftCardProducts && item.isDeliveryModeDigital == false)

            // A null hasMarketplaceEntries hides the marketplace delivery rows. Their value text
            // is still set every time.
            val hasMarketPlaceEntries = item.hasMarketplaceEntries?:false
            txtMarketplaceDeliveryCostValue.text = item.marketplaceDeliveryCost.getDeliveryCostText(root.context)
            txtMarketplaceDeliveryCost.setVisibility(hasMarketPlaceEntries)
            txtMarketplaceDeliveryCostValue.setVisibility(hasMarketPlaceEntries)

            // These rows are hidden only when the text exactly equals "£0.00". Any other
            // formatting of a zero total still shows them.
            txtPaidWithGiftCards.setVisibility(item.paidWithGiftCards != "£0.00")
            txtPaidWithGiftCardsPrice.setVisibility(item.paidWithGiftCards != "£0.00")
            txtPaidWithGiftCardsPrice.text = item.paidWithGiftCards

            // The rows are hidden when the count is missing or 0.
            val showPayWithPoints = (item.usedPoints ?: 0) != 0
            txtPayWithPointsPrice.setVisibility(showPayWithPoints)
            txtPayWithPoints.setVisibility(showPayWithPoints)
            if (showPayWithPoints) {
                txtPayWithPointsPrice.text = item.usedPoints.toString()
            }
        }
    }

    /**
     * Acts as the factory the recycler helper uses: itemType links Model instances to this holder,
     * and createViewHolder inflates without attaching to the parent.
     */
    companion object : ItemFactory<CartSummaryBinding, CartSummaryHolder, CartSummaryHolder.Model>() {
        override val itemType: Class<Model> get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): CartSummaryHolder = CartSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            CartSummaryHolder(it)
        }

        /**
         * Copies the cart's fields, with a missing reward points count becoming 0. isGiftCardOnly
         * keeps only entries whose product is explicitly not marketplace (a null flag is dropped).
         * For example, one marketplace item plus one eGift card filters to [eGift], which gives
         * true. A cart with only marketplace items filters to an empty list, which also gives
         * true. Null entries give false.
         */
        fun createModel(cart: Cart): Model {
            return Model(
                subTotal = cart.totalPriceWithoutPromotions,
                totalDiscounts = cart.totalDiscounts,
                pointsToReem = cart.rewardLoyaltyPoints?:0,
                usedPoints = cart.payWithPoints?.points,
                deliveryCost = cart.deliveryCost,
                voucherAmount = cart.appliedVouchersAmount,
                totalPrice = cart.amountToPay,
                deliveryMode = cart.deliveryMode,
                nonMarketplaceDeliveryCost = cart.nonMarketplaceDeliveryCost,
                marketplaceDeliveryCost = cart.marketplaceDeliveryCost,
                hasMarketplaceEntries = cart.hasMarketplaceEntries,
                onlyMarketplace = cart.isMarketplaceOnly(),
                paidWithGiftCards = cart.giftCardsTotal?.formattedValue ?: "",
                isGiftCardOnly = cart.entries?.filter { it.product?.marketplaceProduct == false }?.run { isEmpty()|| all { it.product?.egiftCard == true } } ?: false,
                hasGiftCardProducts = cart.entries?.any { it.product?.egiftCard == true } ?: false,
                isDeliveryModeDigital = cart.deliveryMode.isEmailDelivery()
            )
        }
    }

    /**
     * Every field has a default, so a Model can be built with only some values. Nullable booleans
     * let the binder tell unknown apart from false.
     */
    data class Model(val subTotal: Price? = null, val totalDiscounts: Price? = null,
                                val pointsToReem: Int? = null, val usedPoints: Int? = null,
                                val deliveryCost: Price? = null, val voucherAmount: Price? = null, val totalPrice: Price? = null,
                                val deliveryMode: DeliveryMode? = null,
                                val nonMarketplaceDeliveryCost: Price? = null,
                                val marketplaceDeliveryCost: Price? = null,
                                val hasMarketplaceEntries: Boolean? = null,
                                val onlyMarketplace: Boolean? = null,
                                val paidWithGiftCards: String? = null,
                                val isGiftCardOnly: Boolean = false,
                                val hasGiftCardProducts: Boolean = false,
                                val isDeliveryModeDigital: Boolean? = null
    )
}
