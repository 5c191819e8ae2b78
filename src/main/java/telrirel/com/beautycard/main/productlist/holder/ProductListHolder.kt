/*
 * Renders one cell of a two-column product grid from a Model built out of a network Product. The
 * cell is either a normal product card or a gift-card tile. The companion factory inflates each
 * holder, sizes it to half the parent's width and keeps it in a shared list so expandItems can
 * stretch every cell. onBindItem clears the previous wishlist observer, resets the height and then
 * takes the gift-card or the product path. Taps go out through the Model's onActionPerformed
 * callback with an Action, the product path follows the shared wishlist LiveData for the heart
 * state, and colour swatches are drawn with Compose inside the view-based cell.
 */
package telrirel.com.beautycard.main.productlist.holder

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.gartetra.asw.consumer2.network.model.Price
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.product.TopPromotion
import com.gartetra.asw.consumer2.network.model.product.VariantMatrix
import com.gartetra.asw.consumer2.network.model.product.VariantSwatch
import com.gartetra.asw.consumer2.network.model.product.VariantSwatchType
import com.gartetra.asw.consumer2.network.model.wishlist.Wishlist
import com.gartetra.asw.consumer2.network.extension.product.getVariantImage
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.getMemberPriceLabel
import telrirel.com.beautycard.app.modelext.StockStatus
import telrirel.com.beautycard.app.modelext.getMemberPrice
import telrirel.com.beautycard.app.modelext.getOutOfStockWarningRes
import telrirel.com.beautycard.app.modelext.getPrimaryOrThumbnailUrl
import telrirel.com.beautycard.app.modelext.getStockAvailabilityLabel
import telrirel.com.beautycard.app.modelext.getStockStatusIcon
import telrirel.com.beautycard.app.modelext.getStockStatusTextRes
import telrirel.com.beautycard.app.modelext.isInStockOrNotifiable
import telrirel.com.beautycard.app.modelext.resolveStockStatus
import telrirel.com.beautycard.databinding.ViewProductListHolderBinding
import telrirel.com.beautycard.main.product.variant.VariantSwatchHolder
import telrirel.com.beautycard.manager.ext.containsProductCode
import telrirel.com.beautycard.manager.ext.getWishListManager
import telrirel.com.beautycard.utils.dpToPx
import telrirel.com.beautycard.utils.loadImageOrPlaceholder
import telrirel.com.beautycard.utils.loadProductImage
import telrirel.com.beautycard.utils.setFormattedTextOrHide
import telrirel.com.beautycard.utils.setTextOrHide
import telrirel.com.beautycard.utils.setTextResOrHide
import telrirel.com.beautycard.utils.setVisibilityOrGone
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import telrirel.com.beautycard.utils.toAbsoluteImageUrl
import telrirel.com.beautycard.widget.RemoteImage
import telrirel.com.beautycard.widget.fontFamily

class ProductListHolder constructor (
    binding: ViewProductListHolderBinding
) :
    BindingViewHolder<ProductListHolder.Model, ViewProductListHolderBinding>(binding) {
    /**
     * Tells onActionPerformed which control was used. WISHLIST comes from the heart button.
     * ADD_TO_CART or STORE_STOCK comes from the basket button, depending on showStoreStock. PDP
     * comes from a tap on a product cell. CREATE_CARD comes from either the button or the cell of
     * a gift card.
     */
    enum class Action {
        WISHLIST, ADD_TO_CART, PDP, STORE_STOCK, CREATE_CARD;
    }

    /**
     * Set by the factory from the parent's view tree. fillProductView observes the wishlist
     * against this owner, and its ON_DESTROY removes the holder from activeHolders. When it is
     * null, no wishlist observer is registered, so the heart's selected state and pink tint are
     * not set on bind.
     */
    var lifecycleOwner: LifecycleOwner? = null

    /**
     * The wishlist observer of the product bound last; it is removed when the holder is bound
     * again, so only the current item updates the wishlist button.
     */
    private var wishlistObserver: Observer<Wishlist?>? = null

    /**
     * The layout's own constraints, put back for a product after a gift card moved the button.
     */
    private val layoutConstraints = ConstraintSet().apply { clone(binding.root) }

    /**
     * Removes the earlier observer before anything else, so a recycled holder stops repainting the
     * previous product's wishlist state. The gift-card path registers no new observer.
     */
    override fun onBindItem(item: Model) {
        wishlistObserver?.let { getWishListManager().wishlistLiveData.removeObserver(it) }
        // Undoes a MATCH_PARENT left by expandItems on an earlier bind. A later item with
        // realignHolder set stretches the holder again.
        binding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        if(item.isGiftcard) fillGiftCardView(item)
        else fillProductView(item)
    }

    /**
     * Hides price, rating, wishlist, badges and stock rows, and shows the description. It turns
     * the basket button into a create-card button, and both the button and the cell send
     * CREATE_CARD. The button is re-anchored under the description; fillProductView undoes that by
     * reapplying layoutConstraints.
     */
    fun fillGiftCardView(item: Model) {
        binding.apply {
            txtProductName.text = item.name
            txtRatingBar.setVisibilityOrGone( false, View.GONE )
            txtPrice.setVisibilityOrGone( false, View.GONE )
            txtVariantText.setVisibilityOrGone( false, View.GONE )
            txtWasPrice.setVisibilityOrGone( false, View.GONE )
            txtLimitations.setVisibilityOrGone( false, View.GONE )
            imgProduct.loadProductImage( item.imageUrl )
            btnAddToBasket.setVisibilityOrGone( true, View.GONE )
            imgPmedBadge.setVisibilityOrGone( false, View.GONE )
            btnWishList.setVisibilityOrGone( false, View.GONE )
            iconMarketplace.setVisibilityOrGone( false, View.GONE )
            txtMemberPrice.setVisibilityOrGone( false, View.GONE )
            lblMemberPrice.setVisibilityOrGone( false, View.GONE )
            txtDescription.setVisibilityOrGone( true )
            txtGeneralPromotionText.setVisibilityOrGone( false, View.GONE )
            txtWasWasPrice.setVisibilityOrGone( false, View.GONE )
            txtStoreStockAvailability.setVisibilityOrGone( false, View.GONE )
            containerGiftwrap.setVisibilityOrGone( false, View.GONE )
            iconPromoRoundel.setVisibilityOrGone( false, View.GONE )
            // Empty content replaces any swatches that a product bind left in this recycled
            // holder.
            colorSwatches.setContent { }
            // Clones the constraints as they currently stand on the root, then ties the button's
            // top to the description's bottom. The margin argument of ConstraintSet.connect is in
            // pixels, so 8 means 8px, not 8dp.
            val root: ConstraintLayout = binding.root
            val constraintSet = ConstraintSet()
            constraintSet.clone(root)
            constraintSet.connect(R.id.btnAddToBasket, ConstraintSet.TOP, R.id.txtDescription, ConstraintSet.BOTTOM, 8);

            // Apply the changes
            constraintSet.applyTo(root);
            // When createCardText is null, the button's text is left as it already is.
            item.createCardText?.let {
                btnAddToBasket.setText(it)
            }
            btnAddToBasket.setOnClickListener { item.onActionPerformed?.invoke(this@ProductListHolder, item, Action.CREATE_CARD) }
            txtDescription.setText(binding.root.context.getString(R.string.PLPGiftCardDescription))
            binding.root.setOnClickListener { item.onActionPerformed?.invoke(this@ProductListHolder, item, Action.CREATE_CARD) }
            btnAddToBasket.isEnabled = item.addToBasketEnabled
        }
    }

    /**
     * Fills the product card: rating, prices, stock row, badges, wishlist heart, promotions,
     * member price and swatches. It wires the heart, the basket button and the cell to
     * onActionPerformed. Each view the gift-card path hides is set again here, since the same
     * holder can show either kind of item.
     */
    fun fillProductView(item: Model) {
        binding.apply {
            layoutConstraints.applyTo(root)
            txtProductName.text = item.name
            txtRatingBar.rating = item.rating
            // A rating of 0 hides the bar; fromProduct uses 0 when averageRating is null.
            txtRatingBar.setVisibilityOrGone(item.rating != 0f)
            txtRatingBar.rating = item.rating
            txtPrice.text = item.price?.formattedValue
            txtPrice.setVisibilityOrGone(true)
            txtDescription.setVisibilityOrGone(false, View.GONE)
            txtVariantText.text = item.variantTypeText
            // Marketplace items never show the stock row, and other items follow
            // showStockAvailabilityLabel. INVISIBLE is passed as the hidden state rather than
            // GONE, and an INVISIBLE Android view still takes its space in the layout.
            txtStoreStockAvailability.setVisibilityOrGone(if( item.marketplaceProduct ) false else item.showStockAvailabilityLabel, View.INVISIBLE)
            item.stockAvailabilityMessage?.let {
                txtStoreStockAvailability.setText(it)
            }
            item.stockAvailabilityDrawable?.let {
                txtStoreStockAvailability.setCompoundDrawablesWithIntrinsicBounds(it,0,0,0)
            }

            // The variant text shows only when there are no swatches to draw. In that case
            // fromProduct also uses variantTypeText as the swatch title, which the Compose row
            // does not display without swatches.
            txtVariantText.setVisibilityOrGone(item.variantSwatch.isEmpty(), View.INVISIBLE)
            val constraintLayoutParams = txtVariantText.layoutParams as ConstraintLayout.LayoutParams
            // An empty variant text gets height 0, which ConstraintLayout treats as
            // match-constraint; otherwise the view wraps its content.
            constraintLayoutParams.height = if(item.variantTypeText.isNullOrEmpty()) 0 else ConstraintLayout.LayoutParams.WRAP_CONTENT
            binding.txtVariantText.layoutParams = constraintLayoutParams
            btnAddToBasket.setText(item.addToCartText)
            // With RRP on, the was-price row is hidden and the old price goes into the was-was row
            // under the RRP format. Without RRP, the old price fills the was-price row under the
            // was format, and the was-was row takes price.wasWasPrice. Each helper is given GONE
            // as the hidden state for a missing value.
            txtWasPrice.setVisibilityOrGone(!item.rrpEnabled, View.GONE)
            if (item.rrpEnabled) {
                binding.txtWasWasPrice.setFormattedTextOrHide(
                    R.string.ProductDetailRRPPrice,
                    item.price?.formattedOldValue,
                    View.GONE
                )
            } else {
                binding.txtWasPrice.setFormattedTextOrHide(
                    R.string.ProductDetailWasPrice,
                    item.price?.formattedOldValue,
                    View.GONE
                )
                binding.txtWasWasPrice.setTextOrHide(item.price?.wasWasPrice, View.GONE)
            }
            // warningMessage is the out-of-stock warning that fromProduct derives from the stock
            // status.
            binding.txtLimitations.setTextResOrHide(item.warningMessage, View.GONE)
            binding.imgProduct.loadProductImage(item.imageUrl)
            binding.btnAddToBasket.setVisibilityOrGone(true, View.GONE)
            // Matches "pmed" ignoring case. A null licensedType does not match, so the badge is
            // hidden.
            binding.imgPmedBadge.setVisibilityOrGone(item.licensedType.equals("pmed", true), View.GONE)

            btnWishList.setOnClickListener { item.onActionPerformed?.invoke(this@ProductListHolder, item, Action.WISHLIST) }
            // showStoreStock turns the basket tap into a store-stock request. The button label
            // comes from addToCartText, which fromProduct takes from the same stock status.
            btnAddToBasket.setOnClickListener {
                item.onActionPerformed?.invoke(this@ProductListHolder, item, if(item.showStoreStock) Action.STORE_STOCK else Action.ADD_TO_CART)
            }
            // The promotion text is shown only when a promotion callback exists, and a tap on a
            // promotion forwards its name and URL to that callback.
            binding.txtGeneralPromotionText.setVisibilityOrGone(item.onPromotionClicked != null)
            item.onPromotionClicked?.also {
                binding.txtGeneralPromotionText.setPromotions(item.promotions) { name, promotionUrl ->
                    Log.d("ProductListHolder", "name: $name promotionUrl ${promotionUrl}")
                    item.onPromotionClicked?.invoke(name, promotionUrl)
                }
            }

            binding.root.setOnClickListener { item.onActionPerformed?.invoke(this@ProductListHolder, item, Action.PDP) }
            binding.btnAddToBasket.isEnabled = item.addToBasketEnabled
            // The observer is kept in wishlistObserver so the next onBindItem can remove it.
            // LiveData also drops it once lifecycleOwner is destroyed. The heart shows only with a
            // loaded wishlist, showWishlist set and a non-marketplace item. It is selected and
            // tinted pink when the wishlist holds this item's id, and a null wishlist or id leaves
            // it unselected.
            lifecycleOwner?.also { lifecycleOwner ->
                getWishListManager().wishlistLiveData.observe(lifecycleOwner, Observer<Wishlist?> {
                    binding.btnWishList.setVisibilityOrGone(it != null && item.showWishlist && !item.marketplaceProduct)
                    binding.btnWishList.isSelected = it?.containsProductCode(item.id) == true
                    if (binding.btnWishList.isSelected) {
                        binding.btnWishList.setColorFilter(ContextCompat.getColor(itemView.context, R.color.pink))
                    } else {
                        binding.btnWishList.clearColorFilter()
                    }
                }.also { wishlistObserver = it })
            }
            // expandItems is the companion's method, so one item with realignHolder stretches
            // every holder in activeHolders, not just this one.
            if(item.realignHolder) {
                expandItems()
            }

            // Sets the heart's visibility from the item's flags alone. Each later wishlist update
            // applies the observer's rule again, including its null-wishlist check.
            btnWishList.setVisibilityOrGone(item.showWishlist && !item.marketplaceProduct, View.GONE)
            iconMarketplace.setVisibilityOrGone(item.marketplaceProduct)
            containerGiftwrap.setVisibilityOrGone(item.isGiftWrap)
            // The promo roundel needs a URL, and it is hidden for gift-wrap, marketplace and pmed
            // items, whose own badges show instead.
            iconPromoRoundel.setVisibilityOrGone(item.promoRoundelUrl.isNullOrEmpty().not() && item.isGiftWrap.not() && item.marketplaceProduct.not() && item.licensedType.equals("pmed", true).not() )
            item.promoRoundelUrl?.let {
                iconPromoRoundel.loadImageOrPlaceholder(it)
            }
            // The text is built even when memberPrice is null; the two lines below then hide both
            // member-price views. fromProduct gives marketplace items no member price.
            binding.txtMemberPrice.text = binding.root.resources.getString(R.string.PLPTextMemberPrice, item.memberPrice?.formattedValue)
            binding.root.context?.also { context ->
                binding.lblMemberPrice.setText(getMemberPriceLabel(context))
            }
            txtMemberPrice.setVisibilityOrGone((item.memberPrice != null))
            lblMemberPrice.setVisibilityOrGone((item.memberPrice != null))

            // Turns each swatch into a VariantSwatchHolder, with a null value replaced by an empty
            // string. At most four are drawn, next to colorSwatchesText.
            colorSwatches.apply{
                val swatches = item.variantSwatch.map { VariantSwatchHolder(type = it.type,value = it.value.orEmpty()) }
                // The composition is disposed when the view tree's lifecycle is destroyed rather
                // than when the view detaches. A holder scrolled off and reattached therefore
                // keeps its composition, and each bind replaces the content.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent{
                    ProductListColorSwatches(swatches, item.colorSwatchesText.orEmpty())
                }
            }

        }

    }

    /**
     * Builds holders for Model items and tracks them in activeHolders so that expandItems can
     * reach them.
     */
    companion object ProductListHolderFactory
        : BindingViewHolder.ItemFactory<ViewProductListHolderBinding, ProductListHolder, Model>() {

        // Every holder built by createViewHolder is added here until the lifecycle of its list's
        // view tree is destroyed, so expandItems reaches holders whether or not they are currently
        // bound.
        val activeHolders: MutableList<ProductListHolder> = mutableListOf()

        // The cell width is half the parent's current measured width minus 10dp, with half of that
        // 10dp as the right and bottom margin. Example: if measuredWidth is 1080 and dpToPx(10f)
        // gives 30, the cell is 540 - 30 = 510 wide with margins of 15. The size is fixed when the
        // holder is created, not on bind.
        override fun createViewHolder(parent: ViewGroup): ProductListHolder{
            val holder: ProductListHolder =
                ProductListHolder(ViewProductListHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            val additionalCellSpace = parent.context.dpToPx(10f)
            val width = parent.measuredWidth / 2.0 - additionalCellSpace
            val itemSpace = additionalCellSpace/2
            holder.binding.root.layoutParams =
                ConstraintLayout.LayoutParams(width.toInt(), ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(0,0, itemSpace.toInt(), itemSpace.toInt())
                }
            // This can be null, and then fillProductView skips the wishlist observer and the holder
            // stays in activeHolders.
            holder.lifecycleOwner = parent.findViewTreeLifecycleOwner()

            // The list lives in the companion, so it is shared by every list using this factory. A
            // holder leaves it only on its owner's ON_DESTROY.
            activeHolders.add(holder)
            holder.lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) activeHolders.remove(holder)
            })

            return holder
        }
        // The Model class that this factory declares as its item type.
        override val itemType: Class<Model> = Model::class.java

        // Sets only the height field of each holder's existing layout params.
        fun expandItems() {
            activeHolders.forEach {
                it.binding.root.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    /**
     * Display-ready data for one cell. fromProduct derives it from a Product, keeps that Product
     * in value and leaves both callbacks null.
     */
    data class Model(
        val id: String?,
        val name: String?,
        val rating: Float,
        val imageUrl: String?,
        val price: Price?,
        val memberPrice: Price?,
        val rrpEnabled: Boolean,
        val variantTypeText: String?,
        val addToCartText: Int,
        val createCardText: Int? = null,
        val warningMessage: Int? = null,
        val promotions: List<TopPromotion>? = null,
        val value: Any? = null,
        val realignHolder: Boolean = false,
        val addToBasketEnabled: Boolean,
        val isFromInsider: Boolean = false,
        val showWishlist: Boolean = true,
        val marketplaceProduct : Boolean = false,
        val onActionPerformed: ((ProductListHolder, Model, Action)->Unit)? = null,
        val onPromotionClicked: ((String?, String?) -> Unit)? = null,
        val licensedType: String? = null,
        val showStoreStock: Boolean = false,
        val isGiftcard: Boolean = false,
        val isGiftWrap: Boolean = false,
        val variantSwatch: List<VariantSwatch> = emptyList(),
        val colorSwatchesText: String? = null,
        val promoRoundelUrl: String? = null,
        val showStockAvailabilityLabel: Boolean = false,
        @StringRes val stockAvailabilityMessage: Int? = null,
        @DrawableRes val stockAvailabilityDrawable: Int? = null
    ) {

        // Orders the variant matching the product's own code first
        private class VariantCodeComparator(private val product: Product?) : Comparator<VariantMatrix> {
            /**
             * compareValues on Booleans puts false before true, so a variant whose code equals the
             * product's code sorts first. sortedWith is stable, so the other variants keep their
             * order. Example: codes B, A, C for product A sort to A, B, C.
             */
            override fun compare(first: VariantMatrix?, second: VariantMatrix?): Int {
                return compareValues(first?.variantOption?.code != product?.code, second?.variantOption?.code != product?.code)
            }

        }

        companion object {

            /**
             * The resolved stock status drives the button label, warning, enabled state,
             * store-stock mode, and the availability label and icon. Bundles and marketplace items
             * get no wishlist, and marketplace items get no member price.
             */
            fun fromProduct(product: Product): Model {
                val stockStatus = product.resolveStockStatus()
                val showWishlist = product.isProductBundle != true && product.marketplaceProduct != true
                val isMarketplace = product.marketplaceProduct == true
                val ecard = product.egiftCard == true
                val giftWrapAvilable = product.isGiftWrapAvailable ?: false
                val memberPrice = if(isMarketplace) null else product.getMemberPrice()
                // Uses only matrix entries whose parent category is named color, in any case. An
                // entry with a variant image becomes a MEDIA_URL swatch. Otherwise it becomes a
                // HEX_CODE swatch holding the value category code, or an empty string, which the
                // Compose row draws gray. A null matrix gives an empty list.
                val variantSwatch = ArrayList(product.variantMatrix
                    ?.filter { it.parentVariantCategory?.name.equals("color",ignoreCase = true)}
                    ?.sortedWith(VariantCodeComparator(product)).orEmpty().map {
                        val url = it.getVariantImage()?.url
                        VariantSwatch(
                            type = if ( url == null ) VariantSwatchType.HEX_CODE else VariantSwatchType.MEDIA_URL,
                            value =  url ?: it.variantValueCategory?.code.orEmpty()
                        ) }.orEmpty())
                // The title is variantTypeText (or empty) when there are no swatches. With more
                // than four swatches it counts the ones beyond the four drawn; for example, 6
                // gives "+2". With one to four swatches it is null. It counts this matrix-derived
                // list even when product.variantsSwatch is passed as the swatches below.
                val colorSwatch = if( variantSwatch.isNullOrEmpty() ) product.variantTypeText.orEmpty() else if ( variantSwatch.size > 4 ) "+${variantSwatch.size - 4}" else null
                // variantSwatch prefers the product's own variantsSwatch over the list built
                // above. promoRoundelUrl prefers primaryPromotionBanner over the top promotion's
                // badge image.
                return Model(
                    id = product.code,
                    name = product.name,
                    rating = (product.averageRating ?: 0.0f).toFloat(),
                    imageUrl = product.getPrimaryOrThumbnailUrl(),
                    price = product.price,
                    memberPrice = memberPrice,
                    rrpEnabled = product.rrpEnabled == true,
                    variantTypeText = product.variantTypeText,
                    addToCartText = stockStatus.getStockStatusTextRes(),
                    createCardText = if(ecard) R.string.PLPCreateCard else null,
                    warningMessage = stockStatus.getOutOfStockWarningRes(),
                    promotions = product.promotions,
                    value = product,
                    realignHolder = false,
                    addToBasketEnabled = stockStatus.enabled,
                    showWishlist = showWishlist,
                    marketplaceProduct = isMarketplace,
                    showStoreStock = stockStatus == StockStatus.STORE_STOCK,
                    isGiftcard = ecard,
                    isGiftWrap = giftWrapAvilable,
                    variantSwatch = product.variantsSwatch ?: variantSwatch,
                    colorSwatchesText = colorSwatch,
                    promoRoundelUrl = product.primaryPromotionBanner ?: product.topPromotion?.badge?.image?.url,
                    showStockAvailabilityLabel = stockStatus.isInStockOrNotifiable(),
                    stockAvailabilityMessage = stockStatus.getStockAvailabilityLabel(),
                    stockAvailabilityDrawable = stockStatus.getStockStatusIcon()
                )
            }
        }

    }

}

/**
 * Lays out up to four square swatches of weight 1, a spacer for the missing slots, then the title
 * or a weight-1 spacer, for a total weight of 5. Each square therefore takes a fifth of the row.
 * Example: two swatches give two squares, a weight-2 spacer and a weight-1 spacer.
 */
@Composable
private fun ProductListColorSwatches(swatches: List<VariantSwatchHolder>, title: String = "") {
    Row(
        Modifier
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One remembered modifier is shared by all the squares. weight is a RowScope modifier,
        // which is why it is built inside the Row.
        val modifier = remember {
            Modifier
                .weight(1f, fill = true)
                .aspectRatio(1f, matchHeightConstraintsFirst = false)
                .padding(5.dp)
        }
        swatches.take(4)
            .forEach {
                when(it.type) {
                    VariantSwatchType.HEX_CODE -> {
                        // parseColor throws on a string it cannot read, including an empty value,
                        // and that swatch is then drawn gray.
                        val color = try {
                            Color(android.graphics.Color.parseColor(it.value))
                        } catch (e: Throwable) {
                            Color.Gray
                        }
                        ProductDetailColorSwatch(modifier = modifier, color = color)
                    }
                    VariantSwatchType.MEDIA_URL -> {
                        val url = it.value
                        ProductDetailMediaSwatch(modifier = modifier, url = url)
                    }
                    else -> {
                    }
                }
            }

        // Keeps the row at four swatch slots when fewer swatches are shown
        if (swatches.size < 4) {
            Spacer(modifier = Modifier.weight((4 - swatches.size).toFloat(), fill = true))
        }

        // The title needs four or more swatches. With fromProduct's text, that means "+N" appears
        // when there are more than four. Otherwise a weight-1 spacer holds the title's slot so the
        // squares keep their size.
        if (title.isNotEmpty() && swatches.isNotEmpty() && swatches.size >= 4) {
            Text(
                title,
                modifier = Modifier
                    .weight(1f, fill = true)
                    .padding(start = 4.dp, end = 0.dp, top = 0.dp, bottom = 0.dp),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = fontFamily,
                    textAlign = TextAlign.End
                )
            )
        } else {
            Spacer(modifier = Modifier.weight(1f, fill = true))
        }
    }
}

/**
 * A filled square with 1dp rounded corners. The border modifier wraps the background, so the 0.5dp
 * border at 20% black is drawn over the fill.
 */
@Composable
private fun ProductDetailColorSwatch(modifier: Modifier, color: Color) {
    Box(
        modifier = modifier.border(
            0.5.dp,
            Color.Black.copy(alpha = 0.20f),
            shape = RoundedCornerShape(1.dp)
        ).background(color = color, shape = RoundedCornerShape(1.dp))
    )
}

/**
 * An image swatch with the same thin border as the colour swatch, and the image filling the
 * square.
 */
@Composable
private fun ProductDetailMediaSwatch(modifier: Modifier, url: String) {
    Box(
        modifier = modifier.border(
            0.5.dp,
            Color.Black.copy(alpha = 0.20f),
            shape = RoundedCornerShape(1.dp)
        )
    ) {
        // The value is passed through toAbsoluteImageUrl before loading, and the product
        // placeholder image is shown in the meantime.
        RemoteImage(
            url = url.toAbsoluteImageUrl(),
            modifier = Modifier.fillMaxSize(),
            placeholderResId = R.drawable.product_img_placeholder
        )
    }
}
