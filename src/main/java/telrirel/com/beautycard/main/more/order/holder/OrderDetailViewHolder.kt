/*
 * Shows one order's summary as a list row. The companion factory inflates the OrderSummaryBinding
 * layout and wraps it in a holder, then onBindItem copies the OrderDetail figures into the text
 * views. Most optional rows (savings, delivery costs, delivery method, vouchers, points and gift
 * cards) are a label and value pair whose visibility comes from one flag, so a label is never
 * shown without its value. Orders reach the holder wrapped in Model, the class the factory reports
 * as its itemType.
 */
package telrirel.com.beautycard.main.more.order.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.asw.consumer2.network.DateConverter
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.app.modelext.formatCreatedDate
import telrirel.com.beautycard.app.modelext.formatPriceWithDash
import telrirel.com.beautycard.app.modelext.getDeliveryCostText
import telrirel.com.beautycard.app.modelext.getDeliveryMethodSummary
import telrirel.com.beautycard.app.modelext.getOrderDetailStatusLabel
import telrirel.com.beautycard.app.modelext.getPromotionalSavingsText
import telrirel.com.beautycard.app.modelext.hasPositiveValue
import telrirel.com.beautycard.databinding.OrderSummaryBinding
import telrirel.com.beautycard.utils.setVisibilityOrGone
import com.gartetra.asw.consumer2.network.model.order.OrderDetail

class OrderDetailViewHolder(binding: OrderSummaryBinding)
    : BindingViewHolder<OrderDetailViewHolder.Model, OrderSummaryBinding>(binding) {


    /**
     * Factory used by the recycler helper; itemType pairs Model items with this holder type.
     */
    companion object : BindingViewHolder.ItemFactory<OrderSummaryBinding, OrderDetailViewHolder, Model>() {
        override val itemType: Class<Model> get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): OrderDetailViewHolder {

            // Passing the parent with attachToRoot false keeps the parent's layout params but
            // leaves attaching the row to the list.
            val binding = OrderSummaryBinding.inflate(LayoutInflater.from(parent.context), parent,
                false)

            return OrderDetailViewHolder(binding)
        }
    }


    override fun onBindItem(item: Model) {

        val order = item.order

        binding.codeValue.text = order.code

        binding.txtStatusValue.text = order.getOrderDetailStatusLabel(binding.root.context)

        // formatCreatedDate only decides whether the date row exists. The text shown comes from
        // DateConverter.reformatDate applied to the raw created value.
        val createdDate = order.formatCreatedDate()
        if (!createdDate.isNullOrBlank()) {
            binding.txtDateOfPurchaseValue.text = DateConverter.reformatDate(order.created)
        } else {
            // Clearing the text keeps a reused row from carrying another order's date.
            binding.txtDateOfPurchaseValue.text = null
            binding.txtDateOfPurchase.setVisibilityOrGone(false)
            binding.txtDateOfPurchaseValue.setVisibilityOrGone(false)
        }

        binding.txtPaymentMethodValue.text = order.paymentMode?.name
        binding.txtSubtotalValue.text = order.totalPriceWithoutPromotions?.formattedValue

        val promotionalSavingsVisible = order.totalDiscounts.hasPositiveValue()
        // Text is written only when the row will be shown; when hidden, the views are gone and
        // keep whatever text they had.
        if (promotionalSavingsVisible) {
            binding.txtPromotionalSavings.text =
                order.getPromotionalSavingsText(binding.root.context)
            binding.txtPromotionalSavingsValue.text =
                order.totalDiscounts.formatPriceWithDash()
        }
        binding.txtPromotionalSavings
            .setVisibilityOrGone(promotionalSavingsVisible)
        binding.txtPromotionalSavingsValue
            .setVisibilityOrGone(promotionalSavingsVisible)

        // The non-marketplace cost is preferred. For example, if it is null and deliveryCost is
        // set, deliveryCost is shown; if both are null, the row is gone but getDeliveryCostText
        // still receives null.
        val deliveryCost = order.nonMarketplaceDeliveryCost ?: order.deliveryCost
        val deliveryCostVisible = deliveryCost != null
        binding.txtDeliveryCostValue.text =
            deliveryCost.getDeliveryCostText(binding.root.context)
        binding.txtDeliveryCost
            .setVisibilityOrGone(deliveryCostVisible)
        binding.txtDeliveryCostValue
            .setVisibilityOrGone(deliveryCostVisible)

        // Marketplace visibility follows hasMarketplaceEntries, with null read as false, not
        // whether a marketplace cost exists.
        val marketplaceDeliveryCostVisible = order.hasMarketplaceEntries ?: false
        binding.txtMarketplaceDeliveryCostValue.text =
            order.marketplaceDeliveryCost.getDeliveryCostText(binding.root.context)
        binding.txtMarketplaceDeliveryCost
            .setVisibilityOrGone(marketplaceDeliveryCostVisible)
        binding.txtMarketplaceDeliveryCostValue
            .setVisibilityOrGone(marketplaceDeliveryCostVisible)

        val deliveryMethod = order.getDeliveryMethodSummary(binding.root.context)
        // An empty summary hides both the label and the value.
        val deliveryMethodVisible = deliveryMethod.isNotEmpty()
        binding.txtDeliveryMethodValue.text = deliveryMethod
        binding.txtDeliveryMethodValue
            .setVisibilityOrGone(
                deliveryMethodVisible
            )
        binding.txtDeliveryMethod
            .setVisibilityOrGone(deliveryMethodVisible)

        // The text is set even when the amount is not positive; only visibility depends on
        // hasPositiveValue.
        val voucherDiscountVisible = order.appliedVouchersAmount.hasPositiveValue()
        binding.txtVoucherDiscountPrice.text = order.appliedVouchersAmount?.formatPriceWithDash()
        binding.txtVoucherDiscount.setVisibilityOrGone(voucherDiscountVisible)
        binding.txtVoucherDiscountPrice
            .setVisibilityOrGone(voucherDiscountVisible)

        // A null count reads as 0. Any non-zero count shows the row, so 150 displays as "150".
        val payWithPoints = order.payWithPoints ?: 0
        val payWithPointsVisible = payWithPoints != 0
        binding.txtPayWithPointsPrice
            .setVisibilityOrGone(payWithPointsVisible)
        binding.txtPayWithPoints
            .setVisibilityOrGone(payWithPointsVisible)
        if (payWithPointsVisible) {
            binding.txtPayWithPointsPrice.text = payWithPoints.toString()
        }

        // Reward points follow the same rule: a null count reads as 0, and only a non-zero count
        // is shown.
        val rewardLoyaltyPoints = order.rewardLoyaltyPoints ?: 0
        val storePointsVisible = rewardLoyaltyPoints != 0
        binding.txtPointsEarnedValue.setVisibilityOrGone(storePointsVisible)
        binding.txtPointsEarned.setVisibilityOrGone(storePointsVisible)
        if (storePointsVisible) {
            binding.txtPointsEarnedValue.text = rewardLoyaltyPoints.toString()
        }

        val giftCardsTotal = item.order.giftCardsTotal
        // The check compares formatted text, not a number: a null total or "£0.00" hides the row,
        // and "£5.00" shows it.
        val giftCardVisible = giftCardsTotal.let {
            it != null && it.formattedValue != "£0.00"
        }
        binding.txtPaidWithGiftCards.setVisibilityOrGone(giftCardVisible)
        binding.txtPaidWithGiftCardsPrice.setVisibilityOrGone(giftCardVisible)
        binding.txtPaidWithGiftCardsPrice.text = giftCardsTotal?.formattedValue

        // The total row is always visible. Its text is null when amountToPay is missing.
        binding.txtTotalValue.text = order.amountToPay?.formattedValue
    }

    /**
     * Wrapping the order gives the list a distinct item class to route to this holder.
     */
    data class Model(val order: OrderDetail)
}
