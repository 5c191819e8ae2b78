/*
 * Derives display values from network model objects for product, order, price and stock screens,
 * including image URLs, promotion text, member price, price strings and styled header spans. Stock
 * handling runs in two steps: isOutOfStock feeds one of two resolvers that map a product to a
 * StockStatus, and that status then picks string and drawable resources. The member price reads
 * the app manager's configuration list on every call.
 */
package telrirel.com.beautycard.app.modelext

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.gartetra.asw.consumer2.network.model.ImageFormat
import com.gartetra.asw.consumer2.network.model.ImageResource
import com.gartetra.asw.consumer2.network.model.ImageType
import com.gartetra.asw.consumer2.network.model.Price
import com.gartetra.asw.consumer2.network.model.order.Consignment
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.product.StockLevelStatus
import com.gartetra.ui.extensions.formatDate
import com.gartetra.ui.extensions.parseDate
import telrirel.com.beautycard.R
import telrirel.com.beautycard.manager.ext.getAppManager
import telrirel.com.beautycard.utils.CustomTypefaceSpan

/**
 * Takes the first image that is both primary and thumbnail; if there is none, or its URL is null,
 * falls back to the first thumbnail of any type.
 */
fun Product.getPrimaryOrThumbnailUrl(): String? =
    images?.find { it.imageType == ImageType.PRIMARY && it.format == ImageFormat.THUMBNAIL }?.url
        ?: getThumbnailImageUrl()

fun Product.getThumbnailImageUrl(): String? =
    images?.find { it.format == ImageFormat.THUMBNAIL }?.url

// Falls back to all product-format images when no gallery images are present
fun Product.getSortedGalleryImages(): List<ImageResource>? =
    images?.filter { it.imageType == ImageType.GALLERY && it.format == ImageFormat.PRODUCT }
        ?.sortedBy { it.galleryIndex }
        .let {
            // The let runs on a null filter result too, so the result is null only when images
            // itself is null.
            if (it.isNullOrEmpty())
                images?.filter { it.format == ImageFormat.PRODUCT }
                    ?.sortedBy { it.galleryIndex }
            else
                it
        }

/**
 * An empty promotions list yields an empty string and null promotions yield null; promotions with
 * no tag or label are skipped.
 */
fun Product.getPromotionLabels(): String? =
    promotions?.mapNotNull { it.tag?.label }
        ?.joinToString("\n\n")

fun Product.getMemberPrice(): Price? {
    // Only the exact text "true" enables display, since toBooleanStrictOrNull gives null for
    // anything else; a missing key or unloaded configurations also end up false.
    val memberDisplayEnabled =
        getAppManager().configurations.value?.find { it.key == "member.price.display.enable" }?.value
            ?.toBooleanStrictOrNull() == true
    return if (memberDisplayEnabled) {
        val memberPrice = otherPrices?.find { it.priceSource == "MEMBER" }
        memberPrice
    } else {
        null
    }
}

fun Product.getQuantityAndPriceText(context: Context, quantity: Int): String {
    val text =
        context.getString(R.string.CheckoutMarketplaceProductQuantityAndPrice)
    // The formatted price is passed first and the quantity second, so the resource's placeholders
    // must follow that order.
    return String.format(text, price?.formattedValue, quantity)
}

/**
 * A missing quantity counts as 0.
 */
fun OrderEntry.getEntryQuantity(): Int = quantity ?: 0

fun OrderEntry.getEntryQuantityText() = getEntryQuantity().toString()


/**
 * A null value counts as 0.0, so both a null price and a valueless price give false.
 */
fun Price?.hasPositiveValue() = this != null && this.getPriceValue() > 0.0

fun Price.getPriceValue() = this.value ?: 0.0

/**
 * Puts a dash and a space before the formatted value, so "5.00" becomes "- 5.00"; a null price
 * gives null.
 */
fun Price?.formatPriceWithDash(): String? = this?.let { "- ${it.formattedValue}" }

/**
 * Zero, negative, valueless and null prices all show the free-delivery string, which is null when
 * the context is null.
 */
fun Price?.getDeliveryCostText(context: Context?) =
    if (hasPositiveValue()) {
        this?.formattedValue
    } else {
        context?.getString(R.string.DeliveryCostFree)
    }

/**
 * The when is exhaustive over StockStatus, so adding a status needs a branch here before the code
 * compiles.
 */
fun StockStatus.getStockStatusTextRes() =
    when (this) {
        StockStatus.STORE_STOCK -> R.string.PLPStoreStockAvailability
        StockStatus.OUT_OF_STOCK -> R.string.PLPOutOfStock
        StockStatus.ADD_TO_CART -> R.string.PLPAddToBasket
        StockStatus.NOTIFY -> R.string.PLPNotify
    }

fun StockStatus.getOutOfStockWarningRes() =
    when (this) {
        StockStatus.ADD_TO_CART, StockStatus.STORE_STOCK -> null
        else -> R.string.PLPWarningOutOfStock
    }

/**
 * A stock level of exactly 0 counts even when the status says otherwise; a missing stock record
 * counts as not out of stock.
 */
fun Product.isOutOfStock(): Boolean =
    stock?.let {
        it.stockLevelStatus == StockLevelStatus.OUT_OF_STOCK || it.stockLevel == 0L
    } ?: false

/**
 * Checks the bundle case before real-time stock. An out-of-stock bundle with realTimeStockEnabled
 * yields OUT_OF_STOCK here, but STORE_STOCK in resolveStockStatus.
 */
fun Product.resolveStockStatusBundleFirst(): StockStatus {
    val outOfStock = this.isOutOfStock()
    val isNotPurchasable = outOfStock || this.purchasable == false
    return when {
        this.isProductBundle == true && isNotPurchasable -> StockStatus.OUT_OF_STOCK
        outOfStock && this.realTimeStockEnabled == true -> StockStatus.STORE_STOCK
        isNotPurchasable -> StockStatus.NOTIFY
        else -> StockStatus.ADD_TO_CART
    }
}

fun Product.resolveStockStatus(): StockStatus {
    val outOfStock = this.isOutOfStock()
    val isNotPurchasable = outOfStock || this.purchasable == false
    return when {
        outOfStock && this.realTimeStockEnabled == true -> StockStatus.STORE_STOCK
        this.isProductBundle == true && isNotPurchasable -> StockStatus.OUT_OF_STOCK
        isNotPurchasable -> StockStatus.NOTIFY
        else -> StockStatus.ADD_TO_CART
    }
}

fun StockStatus.isInStockOrNotifiable(): Boolean =
    this == StockStatus.STORE_STOCK || this == StockStatus.NOTIFY


/**
 * Uses the bundle-first resolver, so an out-of-stock bundle is never reported as store stock.
 */
fun Product.isStoreStock() = resolveStockStatusBundleFirst() == StockStatus.STORE_STOCK

fun StockStatus.getStockStatusIcon() = when (this) {
    StockStatus.STORE_STOCK -> R.drawable.ic_stock_store_in_stock
    StockStatus.NOTIFY -> R.drawable.ic_stock_store_out_of_stock
    else -> null
}

fun StockStatus.getStockAvailabilityLabel() = when (this) {
    StockStatus.STORE_STOCK -> R.string.PLPStockAvailabilityLabelInStore
    StockStatus.NOTIFY -> R.string.PLPStockAvailabilityLabelOutOfStock
    else -> null
}

/**
 * Returns null when the context is null or the font cannot be loaded. Dispatch date and time are
 * appended only when targetShipDate parses. Only the status prefix gets the typeface, and
 * SPAN_EXCLUSIVE_INCLUSIVE would extend it over text inserted at its end.
 */
fun Context?.buildConsignmentSubtext(consignment: Consignment, font: Typeface? = null): SpannableStringBuilder? {
    if (this == null) return null

    val date = consignment.targetShipDate?.parseDate("yyyy-MM-dd'T'HH:mm:ss")
    val shipYMDText = date?.formatDate("dd/MM/yyyy")
    val shipTimeText = date?.formatDate("HH:mm")

    val typeface =
        font ?: ResourcesCompat.getFont(this, R.font.sfui_display_semibold) ?: return null
    val status = consignment.getConsignmentStatusText(this)?.uppercase()
    val shipStatus = getString(R.string.OrderHistoryItemsSubText, status)

    var originalText = shipStatus
    originalText = if (date != null)
        originalText + getString(R.string.OrderHistoryItemsSubTextDispatch, shipYMDText, shipTimeText)
    else
        originalText

    val subTextSpannableStr = SpannableStringBuilder(originalText)
    subTextSpannableStr.setSpan(
        CustomTypefaceSpan(null, typeface),
        0, shipStatus.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
    )

    return subTextSpannableStr
}




fun Context?.buildMarketplaceHeader(
    shopName: String,
    font: Typeface? = null,
    applyColor: Boolean = false
): SpannableStringBuilder? {
    if (this == null) return null

    val typeface =
        font ?: ResourcesCompat.getFont(this, R.font.sfui_display_semibold) ?: return null
    val fullText = getString(R.string.cart_entries_marketplace_header, shopName)
    // Both spans cover the first occurrence of shopName in the formatted text; for example, a
    // 4-character name found at index 8 gives spans from 8 to 12.
    val start: Int = fullText.indexOf(shopName)
    val end: Int = start + shopName.length

    val spannable: SpannableStringBuilder = SpannableStringBuilder(fullText)
    if (applyColor)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.pink)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

    spannable.setSpan(
        CustomTypefaceSpan(null, typeface),
        start,
        end,
        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
    )

    return spannable
}
