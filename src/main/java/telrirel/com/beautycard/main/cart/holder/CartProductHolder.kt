/*
 * Binds one cart or saved-for-later entry to a row of views and turns taps on that row into
 * CartAction events sent through Model.onActionEvent, along with the holder, the model and an
 * integer value. onBindItem recomputes every visibility, alpha and text from the Model, so a
 * recycled holder keeps nothing from its previous row. It also reattaches every listener, so each
 * one captures the current item. The companion object inflates the row and loads the typeface that
 * onBindItem later uses for the marketplace seller header. The private companion handlers only
 * choose an action and a value; the callback owner does the actual cart work.
 */
package telrirel.com.beautycard.main.cart.holder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import java.util.concurrent.atomic.AtomicBoolean
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.FBRemoteConfig
import telrirel.com.beautycard.app.modelext.buildMarketplaceHeader
import telrirel.com.beautycard.app.modelext.getDeliveryCostText
import telrirel.com.beautycard.app.modelext.getEntryQuantityText
import telrirel.com.beautycard.app.modelext.getGiftOptionsPrice
import telrirel.com.beautycard.app.modelext.getPrimaryOrThumbnailUrl
import telrirel.com.beautycard.app.modelext.getPromotionLabels
import telrirel.com.beautycard.app.modelext.hasGiftOptions
import telrirel.com.beautycard.app.modelext.hasGiftWrap
import telrirel.com.beautycard.app.modelext.isStoreStock
import telrirel.com.beautycard.app.resetText
import telrirel.com.beautycard.app.setQuantity
import telrirel.com.beautycard.databinding.CartProductBinding
import telrirel.com.beautycard.main.utils.GiftCardDetailsMapper
import telrirel.com.beautycard.manager.ext.getAppContext
import telrirel.com.beautycard.utils.loadProductImage
import telrirel.com.beautycard.utils.setVisibilityOrGone
import telrirel.com.beautycard.utils.toStringOrEmpty

class CartProductHolder(binding: CartProductBinding) :
    BindingViewHolder<CartProductHolder.Model, CartProductBinding>(binding) {

    /**
     * The integer sent with each action depends on the action: the chosen quantity for
     * QUANTITY_SELECTED, the entry quantity (1 if null) for SAVE_FOR_LATER and MOVE_TO_BASKET, 1
     * for the gift-wrap and gift-card actions, and 0 for deletes and wishlist.
     */
    enum class CartAction {
        DELETE_ENTRY,
        ADD_TO_WISHLIST,
        QUANTITY_SELECTED,
        ADD_GIFT_WRAP,
        REMOVE_GIFT_WRAP,
        EDIT_GIFT_WRAP,
        EDIT_GIFTCARD,
        SAVE_FOR_LATER,
        REMOVE_SAVE_FOR_LATER,
        MOVE_TO_BASKET;
    }

    /**
     * isEditEnabled is read with get() on every bind, so flipping the shared flag only shows up
     * after the row is bound again.
     */
    data class Model(
        val entry: OrderEntry,
        var isEditEnabled: AtomicBoolean,
        val isAppRestricted: Boolean = false,
        val showWishlist: Boolean = true,
        val shopName: String? = null,
        val shopFooterMarketplace: Boolean = false,
        val index: Int? = null,
        val onActionEvent: (
            holder: CartProductHolder,
            item: Model,
            action: CartAction,
            value: Int
        ) -> Unit,
        val onInfoClicked: (() -> Unit)? = null,
        val isSaveForLaterItem: Boolean = false,
    )

    /**
     * Set once in createViewHolder; if it stays null, the seller header becomes visible but its
     * text is not rebuilt on that bind.
     */
    var typeface: Typeface? = null

    override fun onBindItem(item: Model) {
        val product = item.entry.product
        val entry = item.entry
        val isEgiftCard = item.entry.product?.egiftCard == true

        // These views fade to 0.5 alpha for app-restricted items and go back to 1 otherwise, so a
        // recycled row never stays faded.
        val fields = listOf(
            binding.txtProductName,
            binding.txtPrice,
            binding.txtGeneralPromotionText,
            binding.txtLegalPrice,
            binding.recipientEmail,
            binding.message,
            binding.sendDate,
            binding.editQuantity,
            binding.imgProduct
        )

        val itemAlpha = if (item.isAppRestricted) 0.5F else 1F
        fields.forEach { it.alpha = itemAlpha }

        // Quantity is editable only when the entry is explicitly not a gift-with-purchase
        binding.editQuantity.isEnabled =
            !(item.isSaveForLaterItem || item.isAppRestricted || item.entry.isGwp != false || isEgiftCard)

        // The remote-config flag picks which delete control exists: btnDeleteCart whenever the
        // flag is on, btnDelete only in edit mode with the flag off. With the flag on and edit
        // mode off, both delete controls are shown... no: only btnDeleteCart is shown.
        val isEditEnabled = item.isEditEnabled.get()
        val isTrashBtnRemove = FBRemoteConfig.getInstance().isTrashButtonRemove

        binding.btnDeleteCart.setVisibilityOrGone(
            isTrashBtnRemove
        )
        binding.btnDelete.setVisibilityOrGone(
            isEditEnabled && !isTrashBtnRemove
        )

        binding.editQuantity.resetText("${entry.quantity}")
        // The quantity field is hidden in edit mode and for saved-for-later rows, independently of
        // whether it is enabled.
        binding.editQuantity.setVisibilityOrGone(
            !item.isSaveForLaterItem && !isEditEnabled
        )

        binding.imgProduct.loadProductImage(product?.getPrimaryOrThumbnailUrl())

        // Matching ignores case, so a licensedType of "PMed" or "PMED" shows the badge; a null
        // product or licensedType hides it with GONE.
        binding.imgPmedBadge.setVisibilityOrGone(
            product !=null && product.licensedType?.equals("pmed", ignoreCase = true)== true,
            View.GONE
        )

        binding.txtProductName.text = product?.name
        binding.txtLegalPrice.setVisibilityOrGone(!isEgiftCard)
        binding.giftCardInfo.setVisibilityOrGone(isEgiftCard)

        // A null configurationInfos is replaced with an empty list; the three gift-card texts are
        // read by the keys recipientEmail, message and sendDate, and they are blanked for
        // saved-for-later rows.
        val details = GiftCardDetailsMapper.buildGiftCardDetails(
            getAppContext(),
            entry.configurationInfos ?: listOf()
        )
        binding.recipientEmail.text = if (item.isSaveForLaterItem) "" else details["recipientEmail"]
        binding.message.text = if (item.isSaveForLaterItem) "" else details["message"]
        binding.sendDate.text = if (item.isSaveForLaterItem) "" else details["sendDate"]

        binding.txtLegalPrice.text = product?.contentUnitPrice
        binding.txtPrice.text = entry.totalPriceWithoutGiftOptions?.getDeliveryCostText(binding.root.context)
        binding.editQuantity.setText(entry.getEntryQuantityText())
        binding.txtGeneralPromotionText.text = product?.getPromotionLabels()

        binding.btnDeleteCart.setOnClickListener {
            onDeleteEntryClick(item, this, it)
        }
        binding.btnDelete.setOnClickListener {
            onDeleteButtonClick(item, this, it)
        }
        binding.btnWishlist.setOnClickListener {
            onWishlistClick(item, this, it)
        }
        binding.btnSaveForLater.setOnClickListener {
            onSaveForLaterClick(item, this, it)
        }
        binding.btnMoveToBasket.setOnClickListener {
            onMoveToBasketClick(item, this, it)
        }
        // For saved-for-later rows the new quantity is written straight into the entry and no
        // event fires; for all other rows QUANTITY_SELECTED carries the new value.
        binding.editQuantity.setQuantity(entry.quantity ?: 0) {
            if (item.isSaveForLaterItem) {
                item.entry.quantity = it
            } else {
                item.onActionEvent(
                    this@CartProductHolder,
                    item,
                    CartAction.QUANTITY_SELECTED,
                    it
                )
            }
        }
        val isMarket = item.entry.product?.marketplaceProduct == true
        val isThirdPartyProduct = item.entry.product?.external == true

        val hasGiftWrap = item.entry.hasGiftWrap

        // Example: a marketplace product with showWishlist true still hides the wishlist button,
        // because every condition here must hold.
        val showWishlistButton =
            item.showWishlist && !isMarket && !isEgiftCard && !item.isAppRestricted && !item.isSaveForLaterItem

        binding.btnWishlist.setVisibilityOrGone(
            showWishlistButton
        )
        // Unlike quantity editing, a null isGwp or freeSample does not block this button; only an
        // explicit true hides it.
        binding.btnSaveForLater.setVisibilityOrGone(
            !item.isSaveForLaterItem && !isMarket && !isEgiftCard && item.entry.isGwp !=true && item.entry.freeSample != true
        )
        binding.btnMoveToBasket.setVisibilityOrGone(
            item.isSaveForLaterItem
        )

        binding.checkGiftWrap.setVisibilityOrGone(
            hasGiftWrap
        )
        binding.txtThirdParty.setVisibilityOrGone(
            isThirdPartyProduct
        )
        // The spacer is shown only when the gift-wrap checkbox, wishlist button and third-party
        // label are all gone. Example: a third-party product without gift wrap hides the spacer.
        binding.viewSpacing.setVisibilityOrGone(
            !hasGiftWrap && !showWishlistButton && !isThirdPartyProduct
        )
        binding.btnEditEntry.setVisibilityOrGone(
            isEgiftCard,
            View.GONE
        )
        binding.txtHeaderSeller.setVisibilityOrGone(
            item.shopName != null
        )
        // A local copy is needed because a mutable property cannot be smart-cast to non-null.
        val local = typeface
        if (item.shopName != null && local != null) {
            binding.txtHeaderSeller.text =
                itemView.context.buildMarketplaceHeader(item.shopName, local)
        }
        binding.txtFooterMarketplace.setVisibilityOrGone(
            item.shopFooterMarketplace
        )

        // This value is captured at bind time, and the checkbox and edit handlers use it to decide
        // between adding, editing or removing gift options.
        val hasGiftOptions = entry.hasGiftOptions()

        binding.checkIcon.isChecked = hasGiftOptions
        binding.giftWrapQuantityContainer.setVisibilityOrGone(
            hasGiftOptions
        )
        binding.txtPriceGiftWrap.text = entry.getGiftOptionsPrice()
        binding.txtQuantityGiftWrap.text = item.entry.quantity.toStringOrEmpty()

        binding.btnEditGiftWrap.setOnClickListener { view ->
            onGiftWrapClick(item, this, hasGiftOptions, view)
        }
        binding.btnEditEntry.setOnClickListener { view ->
            onGiftCardEditClick(item, this, view)
        }

        binding.checkIcon.setOnClickListener { view ->
            onGiftWrapRemoveClick(item, this, hasGiftOptions, view)
        }

        // INVISIBLE keeps the label's space in the layout when the product has no store stock.
        binding.txtStockLevel.setVisibilityOrGone(
            item.entry.product?.isStoreStock() == true,
            View.INVISIBLE
        )

        binding.txtStockLevel.setOnClickListener { view ->
            onInfoClick(item, view)
        }
    }


    // The companion object doubles as the factory that creates this holder
    companion object : BindingViewHolder.ItemFactory<CartProductBinding, CartProductHolder, Model>() {
        override val itemType: Class<Model> get() = Model::class.java

        /**
         * The binding is inflated with attachToParent false, so the RecyclerView can attach the
         * row itself; the font is loaded once per holder, not once per bind.
         */
        override fun createViewHolder(parent: ViewGroup): CartProductHolder {
            val inflater = LayoutInflater.from(parent.context)
            val holder = CartProductHolder(CartProductBinding.inflate(inflater, parent, false))
            holder.typeface = ResourcesCompat.getFont(holder.itemView.context, R.font.sfui_display_semibold)
            return holder
        }

        /**
         * The trash button and the edit-mode delete button behave the same: saved-for-later rows
         * get REMOVE_SAVE_FOR_LATER, and other rows get DELETE_ENTRY, both with value 0.
         */
        @JvmStatic
        private fun onDeleteEntryClick(
            item: Model,
            holder: CartProductHolder,
            view: View
        ) {

            if (item.isSaveForLaterItem) {
                item.onActionEvent(
                    holder,
                    item,
                    CartAction.REMOVE_SAVE_FOR_LATER,
                    0
                )
            } else {
                item.onActionEvent(
                    holder,
                    item,
                    CartAction.DELETE_ENTRY,
                    0
                )
            }
        }

        @JvmStatic
        private fun onDeleteButtonClick(
            item: Model,
            holder: CartProductHolder,
            view: View
        ) {
            if (item.isSaveForLaterItem) {
                item.onActionEvent(
                    holder,
                    item,
                    CartAction.REMOVE_SAVE_FOR_LATER,
                    0
                )
            } else {
                item.onActionEvent(
                    holder,
                    item,
                    CartAction.DELETE_ENTRY,
                    0
                )
            }
        }

        @JvmStatic
        private fun onWishlistClick(
            item: Model,
            holder: CartProductHolder,
            view: View
        ) {
            item.onActionEvent(
                holder,
                item,
                CartAction.ADD_TO_WISHLIST,
                0
            )
        }

        /**
         * Sends the whole entry quantity. For example, quantity 3 sends 3, and a null quantity
         * sends 1.
         */
        @JvmStatic
        private fun onSaveForLaterClick(
            item: Model,
            holder: CartProductHolder,
            view: View
        ) {
            item.onActionEvent(
                holder,
                item,
                CartAction.SAVE_FOR_LATER,
                item.entry.quantity?:1
            )
        }

        @JvmStatic
        private fun onMoveToBasketClick(
            item: Model,
            holder: CartProductHolder,
            view: View
        ) {
             item.onActionEvent(
                holder,
                item,
                CartAction.MOVE_TO_BASKET,
                item.entry.quantity?:1
            )
        }


        /**
         * Edits the gift options if the entry had them when it was bound, and otherwise adds them.
         */
        @JvmStatic
        private fun onGiftWrapClick(
            item: Model,
            holder: CartProductHolder,
            hasGiftWrap: Boolean,
            view: View
        ) {
            item.onActionEvent(
                holder,
                item,
                if (hasGiftWrap) CartAction.EDIT_GIFT_WRAP else CartAction.ADD_GIFT_WRAP,
                1
            )
        }

        private fun onGiftCardEditClick(
            item: Model,
            holder: CartProductHolder,
            view: View
        ) {
            item.onActionEvent(
                holder,
                item,
                CartAction.EDIT_GIFTCARD,
                1
            )
        }

        /**
         * Does nothing when no info callback was supplied.
         */
        private fun onInfoClick(
            item: Model,
            view: View
        ) {
            item.onInfoClicked?.invoke()
        }

        /**
         * The checkbox acts as a toggle based on the bind-time state: entries with gift options
         * get REMOVE_GIFT_WRAP, and those without get ADD_GIFT_WRAP.
         */
        @JvmStatic
        private fun onGiftWrapRemoveClick(
            item: Model,
            holder: CartProductHolder,
            hasGiftOptions: Boolean,
            view: View
        ) {
            item.onActionEvent(
                holder,
                item,
                if (hasGiftOptions) CartAction.REMOVE_GIFT_WRAP else CartAction.ADD_GIFT_WRAP,
                1
            )
        }
    }
}
