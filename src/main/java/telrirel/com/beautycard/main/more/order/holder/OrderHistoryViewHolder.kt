/*
 * Binds one order-history row, built around a consignment entry, into the product layout. Each
 * bind picks the gift-card or regular layout and fills in the image, name, code, price, quantity
 * and any partial-shipment note. It also sets the seller header and the action buttons. Every tap
 * goes back through the Model's own onItemClicked callback, tagged with an ItemAction. The factory
 * inflates OrderProductBinding to create holders, and its itemType links them to Model.
 */
package telrirel.com.beautycard.main.more.order.holder

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartetra.asw.consumer2.network.model.order.ConsignmentEntry
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.model.order.Status
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.modelext.buildMarketplaceHeader
import telrirel.com.beautycard.app.modelext.getDeliveryCostText
import telrirel.com.beautycard.app.modelext.getEntryQuantityText
import telrirel.com.beautycard.app.modelext.getPrimaryOrThumbnailUrl
import telrirel.com.beautycard.databinding.OrderProductBinding
import telrirel.com.beautycard.main.utils.GiftCardDetailsMapper
import telrirel.com.beautycard.manager.ext.getAppContext
import telrirel.com.beautycard.utils.loadImageWithPlaceholder
import telrirel.com.beautycard.utils.setVisibilityOrGone

/**
 * One holder is reused across many rows, so onBindItem sets visibility and constraints on both
 * branches rather than relying on the layout defaults.
 */
class OrderHistoryViewHolder(binding: OrderProductBinding) :
    BindingViewHolder<OrderHistoryViewHolder.Model, OrderProductBinding>(binding) {

    companion object {
        /**
         * One shared factory, keyed to Model through itemType.
         */
        val FACTORY = OrderHistoryViewHolderFactory()
    }

    /**
     * Everything comes from the Model. A null orderEntry or product is treated as a non-gift,
     * non-offline product, and the row is disabled.
     */
    override fun onBindItem(item: Model) {
        val product: Product? = item.entry.orderEntry?.product

        // Compared with true, so a null egiftCard counts as a regular product.
        val isGiftCard = product?.egiftCard == true

        binding.giftCardInfo.setVisibilityOrGone(isGiftCard)
        binding.txtLegalPrice.setVisibilityOrGone(!isGiftCard)
        // txtPrice is re-anchored on each bind, and each branch unsets the constraint the other
        // branch sets. Otherwise a recycled holder would keep both anchors from an earlier row.
        // Assigning layoutParams back makes the view apply the change.
        if (isGiftCard) {
            (binding.txtPrice.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = R.id.giftCardInfo
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            }.also { binding.txtPrice.layoutParams = it }

            // The mapper's result is read by the keys recipientEmail, message and sendDate. A
            // missing key leaves that field with null text.
            val giftCardData = GiftCardDetailsMapper.buildGiftCardDetails(
                getAppContext(),
                item.entry.orderEntry?.configurationInfos.orEmpty()
            )
            binding.recipientEmail.text = giftCardData["recipientEmail"]
            val message = giftCardData["message"]
            // A null or empty message hides the view, so a gift card without a note takes no
            // space.
            binding.message.setVisibilityOrGone(!message.isNullOrEmpty())
            binding.message.text = message
            binding.sendDate.text = giftCardData["sendDate"]

        } else {
            (binding.txtPrice.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomToBottom = R.id.imgProduct
                topToBottom = ConstraintLayout.LayoutParams.UNSET
            }.also { binding.txtPrice.layoutParams = it }
        }

        binding.imgProduct.loadImageWithPlaceholder(
            product?.getPrimaryOrThumbnailUrl(),
            if (product?.isOfflineProduct == true) R.drawable.placeholder_store_only else R.drawable.product_img_placeholder
        )
        binding.txtProductName.text = product?.name
        binding.txtLegalPrice.text =
            binding.root.context.getString(R.string.OrderHistoryProductCode, product?.code)

        // make sure that prices does not include gift options
        binding.txtPrice.text = item.entry.orderEntry?.totalPriceWithoutGiftOptions
            ?.getDeliveryCostText(binding.root.context)
        binding.editQuantity.text = item.entry.orderEntry?.getEntryQuantityText()

        // Only an explicit allowedOnMobileApp of true enables the row.
        binding.root.isEnabled = product?.allowedOnMobileApp == true

        // Gift cards clear the listener so a recycled holder cannot fire the previous row's
        // product click.
        if (!isGiftCard) {
            binding.container.setOnClickListener {
                onProductClick(item.entry.orderEntry, item, it)
            }
        } else {
            binding.container.setOnClickListener(null)
        }

        // The partial-shipment note appears only for a SHIPPED, REPLACED or COMPLETED status where
        // the shipped quantity differs from the ordered one. For example, quantity 5 with
        // shippedQuantity 3 shows a title with 3 and a message with 2.
        var shipped = false
        item.status?.let {
            try {
                // valueOf throws for a name outside the enum. The catch below then leaves shipped
                // false, so the note stays hidden.
                val status = Status.valueOf(it)

                if (listOf(
                        Status.SHIPPED,
                        Status.REPLACED,
                        Status.COMPLETED
                    ).contains(status) && item.entry.quantity != null && item.entry.shippedQuantity != null && item.entry.shippedQuantity != item.entry.quantity
                ) {

                    shipped = true

                    binding.txtShippedTitle.text = binding.root.context.getString(
                        R.string.OrderHistoryConsignmentTitle,
                        item.entry.shippedQuantity.toString()
                    )

                    binding.txtShippedMessage.text = binding.root.context.getString(
                        R.string.OrderHistoryConsignmentMessage,
                        (item.entry.quantity!! - item.entry.shippedQuantity!!).toString()
                    )
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        // Header text and click are set only when shopName is non-null. Visibility is decided
        // later by headerShop, which also hides it for an empty name.
        item.shopName?.let {
            binding.txtHeaderSeller.text =
                itemView.context.buildMarketplaceHeader(it, applyColor = true)
            binding.txtHeaderSeller.setOnClickListener { view -> onShopClick(item, view) }
        }
        binding.btnTrackYourOrder.setOnClickListener { onTrackOrderClick(item, it) }
        // Asking a question needs both a shop id and the canWriteMessage permission.
        binding.btnAskSellerQuestion.setVisibilityOrGone(item.shopId != null && item.canWriteMessage)
        binding.btnReviewSeller.setVisibilityOrGone(item.canEvaluate)
        binding.btnReviewSeller.setOnClickListener { onReviewSellerClick(item, it) }
        binding.btnAskSellerQuestion.setOnClickListener { onAskSellerClick(item, it) }

        // The unconsigned status header shows only on the first unconsigned item, and only when
        // the caller asks for it. The regular headerStatus shows only on the first consigned item.
        binding.unconsignedHeaderStatus.setVisibilityOrGone(item.isUnconsigned && item.isFirst && item.showUnconsignedStatus)

        binding.status.text = item.statusMessage

        binding.headerStatus.setVisibilityOrGone(item.isFirst && !item.isUnconsigned)
        binding.btnTrackYourOrder.setVisibilityOrGone(!item.trackingUrl.isNullOrEmpty())
        binding.txtStatus.text = item.statusMessage
        binding.headerShop.setVisibilityOrGone(!item.shopName.isNullOrEmpty())

        binding.txtShippedTitle.setVisibilityOrGone(shipped)
        binding.txtShippedMessage.setVisibilityOrGone(shipped)
    }

    /**
     * The click is forwarded only when freeSample is explicitly false. A null entry or a null
     * freeSample does nothing.
     */
    fun onProductClick(product: OrderEntry?, item: Model, view: View) {
        if (product?.freeSample == false) {
            item.onItemClicked(item, ItemAction.ProductClickAction)
        }
    }

    fun onShopClick(item: Model, view: View) {
        item.onItemClicked(item, ItemAction.ShopClickAction)
    }

    fun onTrackOrderClick(item: Model, view: View) {
        item.onItemClicked(item, ItemAction.TrackOrderAction)
    }

    fun onReviewSellerClick(item: Model, view: View) {
        item.onItemClicked(item, ItemAction.ReviewSellerAction)
    }

    fun onAskSellerClick(item: Model, view: View) {
        item.onItemClicked(item, ItemAction.AskSellerAction)
    }

    /**
     * These singleton tags let the single onItemClicked callback tell which control was tapped.
     */
    sealed class ItemAction {
        object ProductClickAction : ItemAction()
        object ShopClickAction : ItemAction()
        object TrackOrderAction : ItemAction()
        object ReviewSellerAction : ItemAction()
        object AskSellerAction : ItemAction()
    }

    /**
     * status holds a raw enum name that is matched against Status. onItemClicked receives this
     * Model back, so the receiver knows which row was tapped.
     */
    data class Model(
        val isFirst: Boolean = false,
        val status: String?,
        val statusMessage: SpannableStringBuilder? = null,
        val entry: ConsignmentEntry,
        val shopName: String? = null,
        val shopId: String? = null,
        val trackingUrl: String? = null,
        val canEvaluate: Boolean = false,
        val canWriteMessage: Boolean = false,
        val isUnconsigned: Boolean = false,
        val showUnconsignedStatus: Boolean = false,
        val onItemClicked: (Model, ItemAction) -> Unit
    )

    class OrderHistoryViewHolderFactory :
        BindingViewHolder.ItemFactory<OrderProductBinding, OrderHistoryViewHolder, Model>() {

        /**
         * Inflated with attachToRoot false because the RecyclerView attaches the item view itself.
         */
        override fun createViewHolder(parent: ViewGroup): OrderHistoryViewHolder {
            return OrderHistoryViewHolder(
                OrderProductBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        /**
         * The class of Model that links this factory to its items.
         */
        override val itemType: Class<Model> get() = Model::class.java
    }

}
