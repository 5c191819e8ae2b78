/*
 * Builds Android Bundle payloads of analytics parameters from cart, product, payment and delivery
 * models. Product.getBundle is the core: it starts from prepareForFirebaseAnalytics, which turns
 * the product's category hierarchy into item_category keys, then adds every field whose Required
 * flag is true. The list and cart helpers wrap one or more of these per-product bundles in a
 * parcelable list under the ITEMS key. Cart.addAdditionalInfo instead writes cart-level totals,
 * coupons and tiers straight into a bundle the caller supplies. Which keys actually appear depends
 * on the putIfNotBlank, putDoubleOrIgnore, putLongOrIgnore and putBooleanStringOrIgnore helpers
 * that every write goes through.
 */
package telrirel.com.beautycard.app.analytics

import android.os.Bundle
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.extension.product.getVariantName
import com.gartetra.asw.consumer2.network.model.cart.Cart
import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryMode
import com.gartetra.asw.consumer2.network.model.order.payment.PaymentMode
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.product.StockLevelStatus
import com.gartetra.asw.consumer2.utils.putIfNotBlank
import telrirel.com.beautycard.app.GenericSDApp
import telrirel.com.beautycard.manager.ext.getPromoCode

/**
 * Mutates the given bundle in place and returns nothing. Each with flag drops one group of keys,
 * while coupon, currency, basket quantity, value, discount, loyalty and gift card keys are always
 * offered to the bundle.
 */
fun Cart.addAdditionalInfo(
    bundle: Bundle?,
    withAffiliation: Boolean = true,
    withPaymentType: Boolean = true,
    withShippingTier: Boolean = true,
    withShipping: Boolean = true,
    withTax: Boolean = true,
) {
    // A null bundle makes the whole call a no-op.
    bundle ?: return
    // Coupon is the voucher codes joined by underscores, so codes A and B give "A_B", and a cart
    // without vouchers gives an empty string.
    bundle.putIfNotBlank(ParametersKey.COUPON.value, getAppliedVouchers())
    bundle.putDoubleOrIgnore(
        ParametersKey.COUPON_AMOUNT.value,
        appliedVouchersAmount?.value
    )
    // Elvis binds tighter than ==, so this reads (amount ?: 0.0) == 0.0. A missing or zero voucher
    // amount gives "undefined", and an amount of 5.0 gives "fixed".
    bundle.putIfNotBlank(
        ParametersKey.COUPON_TYPE.value,
        if (appliedVouchersAmount?.value ?: 0.0 == 0.0) "undefined" else "fixed"
    )
    bundle.putIfNotBlank(ParametersKey.CURRENCY.value, amountToPay?.currencyIso)

    if (withShipping) {
        bundle.putDoubleOrIgnore(
            ParametersKey.SHIPPING.value,
            deliveryCost?.value
        )
    }

    // This is the sum of entry quantities, not the number of entries, so entries with quantities 2
    // and 3 report 5.
    bundle.putLongOrIgnore(
        ParametersKey.BASKET_QUANTITY.value,
        itemsCount()
    )

    if (withTax) {
        bundle.putDoubleOrIgnore(ParametersKey.TAX.value, totalTax?.value)
    }

    if (withPaymentType) {
        bundle.putIfNotBlank(
            ParametersKey.PAYMENT_TYPE.value,
            paymentMode?.getPaymentType()
        )
    }

    if (withShippingTier) {
        bundle.putIfNotBlank(ParametersKey.SHIPPING_TIER.value, deliveryMode?.getShippingTier())
    }

    // Unlike the other doubles here, value falls back to 0.0 when the amount to pay is missing, so
    // a number is always passed.
    bundle.putDoubleOrIgnore(ParametersKey.VALUE.value, amountToPay?.value ?: 0.0)

    // DISCOUNT and BASKET_DISCOUNT below both take totalDiscounts, so they carry the same number.
    bundle.putDoubleOrIgnore(ParametersKey.DISCOUNT.value, totalDiscounts?.value)
    bundle.putDoubleOrIgnore(ParametersKey.LOYALTY_VALUE.value, payWithPointsAmount?.value)
    bundle.putDoubleOrIgnore(ParametersKey.BASKET_DISCOUNT.value, totalDiscounts?.value)
    bundle.putDoubleOrIgnore(ParametersKey.GIFTCARD_VALUE.value, giftCardsTotal?.value)
    if (withAffiliation) {
        // Affiliation is a fixed literal, not read from the cart.
        bundle.putIfNotBlank(ParametersKey.AFFILIATION.value, "Appshop")
    }
}

/**
 * The first category goes under item_category and later ones under item_category2, item_category3
 * and so on. For example, ["Face","Eyes"] gives item_category=Face and item_category2=Eyes. A null
 * list leaves the bundle untouched, and the same bundle is returned for chaining.
 */
fun List<String>?.addCategoriesToBundle(bundle: Bundle): Bundle {
    this?.forEachIndexed { index, category ->
        bundle.putIfNotBlank(
            "item_category${if (index == 0) "" else "${index + 1}"}",
            category
        )
    }
    return bundle
}

fun Cart.getAppliedVouchers(): String {
    // A null voucher list returns "" early, and vouchers whose code is null are dropped before
    // joining.
    val vouchers = appliedVouchers?.mapNotNull { it.code } ?: return ""
    return vouchers.joinToString("_")
}

/**
 * Every Required flag defaults to true, so callers opt keys out rather than in. The index
 * parameter is zero-based, and the bundle already holds the category keys before any flag is
 * checked.
 */
fun Product.getBundle(
    quantity: Long? = null,
    itemListId: String? = null,
    itemListName: String? = null,
    index: Long? = null,
    baseProductIdRequired: Boolean = true,
    indexRequired: Boolean = true,
    itemIdRequired: Boolean = true,
    itemNameRequired: Boolean = true,
    itemBrandRequired: Boolean = true,
    itemVariantRequired: Boolean = true,
    itemListIdRequired: Boolean = true,
    itemListNameRequired: Boolean = true,
    currencyRequired: Boolean = true,
    priceRequired: Boolean = true,
    quantityRequired: Boolean = true,
    eanRequired: Boolean = true,
    itemInStockRequired: Boolean = true,
    itemUrlRequired: Boolean = true,
    onPromoRequired: Boolean = true,
    supplierRequired: Boolean = true,
    stockLevelRequired: Boolean = true,
    originalPriceRequired: Boolean = true,
    promoCodeRequired: Boolean = true
): Bundle {
    return prepareForFirebaseAnalytics().apply {
        if (indexRequired) {
            // Reported index is one-based
            putLongOrIgnore(ParametersKey.INDEX.value, index?.plus(1))
        }
        if (itemIdRequired) {
            putIfNotBlank(ParametersKey.ITEM_ID.value, this@getBundle.code)
        }
        if (itemNameRequired) {
            putIfNotBlank(ParametersKey.ITEM_NAME.value, this@getBundle.name)
        }
        if (itemBrandRequired) {
            putIfNotBlank(ParametersKey.ITEM_BRAND.value, this@getBundle.masterBrand?.name)
        }
        if (itemVariantRequired) {
            putIfNotBlank(ParametersKey.ITEM_VARIANT.value, this@getBundle.getVariantName())
        }
        if (baseProductIdRequired) {
            putIfNotBlank(ParametersKey.BASE_PRODUCT_ID.value, this@getBundle.baseProduct)
        }
        if (itemListIdRequired) {
            putIfNotBlank(ParametersKey.ITEM_LIST_ID.value, itemListId)
        }
        if (itemListNameRequired) {
            putIfNotBlank(ParametersKey.ITEM_LIST_NAME.value, itemListName)
        }
        if (currencyRequired) {
            putIfNotBlank(ParametersKey.CURRENCY.value, this@getBundle.price?.currencyIso)
        }
        if (priceRequired) {
            putDoubleOrIgnore(ParametersKey.PRICE.value, this@getBundle.price?.value)
        }
        if (quantityRequired) {
            putLongOrIgnore(ParametersKey.QUANTITY.value, quantity)
        }
        if (eanRequired) {
            putIfNotBlank(ParametersKey.EAN.value, this@getBundle.ean)
        }
        if (itemInStockRequired) {
            // The comparison yields false when stock or its status is missing, so a non-null
            // boolean is always passed.
            putBooleanStringOrIgnore(ParametersKey.ITEM_IN_STOCK.value, this@getBundle.stock?.stockLevelStatus== StockLevelStatus.IN_STOCK)
        }
        if (itemUrlRequired) {
            putIfNotBlank(ParametersKey.URL.value, this@getBundle.url)
        }
        if (onPromoRequired) {
            // On promo is true when there is a top promotion or a non-empty promotions list.
            putBooleanStringOrIgnore(ParametersKey.ON_PROMO.value, this@getBundle.topPromotion != null ||
                !this@getBundle.promotions.isNullOrEmpty())
        }
        if (supplierRequired) {
            putIfNotBlank(ParametersKey.SUPPLIER.value, this@getBundle.supplierDescription)
        }
        if (stockLevelRequired) {
            putIfNotBlank(ParametersKey.STOCK_LEVEL.value, this@getBundle.stock?.stockLevel?.toString())
        }
        if (originalPriceRequired) {
            // The original price comes from price.oldValue, next to the current price.value above.
            putDoubleOrIgnore(ParametersKey.ORIGINAL_PRICE.value, this@getBundle.price?.oldValue)
        }
        if (promoCodeRequired) {
            putIfNotBlank(ParametersKey.PROMO_CODE.value, this@getBundle.getPromoCode())
        }
    }
}

// NOTE Assuming that hierarchy is separated by predefined separator
fun String?.getCategories() =
    if (this.isNullOrEmpty()) emptyList() else this.split("/")

/**
 * Each pair carries its own list position, widened from Int to Long with null kept as null.
 * Quantity, list id and list name are shared by every item, and the result holds only the ITEMS
 * key.
 */
fun List<Pair<Product, Int?>>.getIndexedProductsBundle(
    quantity: Long? = null,
    itemListId: String? = null,
    itemListName: String? = null,
    quantityRequired: Boolean = true,
    eanRequired: Boolean = true,
    currencyRequired: Boolean = true
): Bundle {
    val productsBundleList: ArrayList<Parcelable> = ArrayList()

    for ((product, index) in this) {
        val bundle = product.getBundle(
            quantity = quantity,
            itemListId = itemListId,
            itemListName = itemListName,
            index = (index)?.toLong(),
            currencyRequired = currencyRequired,
            quantityRequired = quantityRequired,
            eanRequired = eanRequired
        )
        productsBundleList.add(bundle)
    }
    return Bundle().apply {
        putParcelableArrayList(ParametersKey.ITEMS.value, productsBundleList)
    }
}

/**
 * The payment type reported is simply the payment mode's code.
 */
fun PaymentMode.getPaymentType() = code

/**
 * A single product is wrapped in a one-element ITEMS list, so consumers get the same shape as from
 * the list builders.
 */
fun Product.getProductBundle(
    quantity: Long?,
    itemListId: String? = null,
    itemListName: String? = null,
    index: Long? = null,
    currencyRequired: Boolean = true
): Bundle {
    val productsBundleList = ArrayList<Parcelable>()
    val bundle = getBundle(
        quantity = quantity,
        itemListId = itemListId,
        itemListName = itemListName,
        index = index,
        currencyRequired = currencyRequired
    )
    productsBundleList.add(bundle)

    return Bundle().apply {
        putParcelableArrayList(ParametersKey.ITEMS.value, productsBundleList)
    }
}

/**
 * List id, list name and index for each entry come from the app-wide productEntries map, keyed by
 * product code. In each triple, first is the index, second the list name and third holds
 * itemListId. A product missing from the map gets no list data.
 */
fun Cart.getProductsBundle(
    currencyRequired: Boolean = true
): Bundle {
    val productsBundleList = ArrayList<Parcelable>()

    entries?.forEach {
        val productEntries = GenericSDApp.getInstance().productEntries
        val productMetaData = productEntries[it.product?.code]

        (it.product ?: return@forEach).getBundle(
            quantity = (it.quantity ?: 0).toLong(),
            itemListId = productMetaData?.third?.itemListId,
            itemListName = productMetaData?.second,
            index = productMetaData?.first,
            currencyRequired = currencyRequired
        )?.apply {
            // The sample flag and the entry-level discount are added on top of the product's own
            // keys.
            putBooleanStringOrIgnore(
                ParametersKey.IS_SAMPLE.value,
                it.freeSample
            )
            putDoubleOrIgnore(
                ParametersKey.PROMO_AMOUNT.value,
                it.totalDiscount?.value
            )
        }?.let { productsBundleList.add(it) }

    }
    return Bundle().apply {
        putParcelableArrayList(ParametersKey.ITEMS.value, productsBundleList)
    }
}

/**
 * The shipping tier prefers the delivery mode's name and falls back to its code.
 */
fun DeliveryMode.getShippingTier() = name ?: code

/**
 * Null entries or null quantities count as zero, so an empty cart yields 0L.
 */
fun Cart.itemsCount() = entries?.sumOf { it.quantity ?: 0 }?.toLong() ?: 0L

/**
 * getCategories splits the hierarchy on "/", so "Face/Eyes" yields two category keys. A null or
 * empty hierarchy adds none.
 */
fun Product.prepareForFirebaseAnalytics() = Bundle().apply {
    this@prepareForFirebaseAnalytics.categoryNameHierarchy.getCategories().addCategoriesToBundle(this)
}

/**
 * Unlike the indexed variant, the same quantity, list id, list name and index are applied to every
 * product in the list.
 */
fun List<Product>.getProductsBundle(
    quantity: Long,
    itemListId: String? = null,
    itemListName: String? = null,
    index: Long? = null,
    currencyRequired: Boolean = true
): Bundle {
    val productsBundleList: ArrayList<Bundle> = ArrayList()
    forEach { product ->
        val bundle = product.getBundle(
            quantity = quantity,
            itemListId = itemListId,
            itemListName = itemListName,
            index = index,
            currencyRequired = currencyRequired
        )
        productsBundleList.add(bundle)
    }
    return Bundle().apply {
        putParcelableArrayList(ParametersKey.ITEMS.value, productsBundleList)
    }
}
