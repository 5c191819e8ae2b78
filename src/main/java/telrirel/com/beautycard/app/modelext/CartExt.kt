/*
 * Classifies carts and their order entries: zero totals, egift-only or marketplace-only carts,
 * delivery exclusion, required adjustments, promotion text and restricted quantity groups.
 * Adjustment lookups read two config lists once, lazily, and match on their type key. Both
 * delivery filters share isExcludedFromDelivery, with the pickup-express flag computed once per
 * cart. checkCart fetches a fresh cart in the background and passes it to a callback.
 */
package telrirel.com.beautycard.app.modelext

import com.google.gson.internal.LinkedTreeMap
import com.gartetra.asw.consumer2.network.model.cart.Cart
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.model.product.RestrictedProductGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.manager.ext.getCartManager
import timber.log.Timber

/**
 * Read from config on first access and then cached; each item is a map read through its type and
 * code keys.
 */
val cartAdjustments: ArrayList<LinkedTreeMap<String, Any>>? by lazy {
    ConfigReader.getListConfig(SDConfigKey.CartRequiredAdjustments)
}

val groupAdjustments: ArrayList<LinkedTreeMap<String, Any>>? by lazy {
    ConfigReader.getListConfig(SDConfigKey.CartRequiredAdjustmentsGroup)
}

val Cart.isAmountToPayZero: Boolean
    get() = amountToPay?.value == 0.0

val Cart.isTotalPriceZero: Boolean get() = totalPrice?.value == 0.0

/**
 * An empty entry list counts as egift-only, because all is true when there are no items; null
 * entries give false.
 */
fun Cart.isEgiftOnly(): Boolean =
    entries?.all { it.product?.egiftCard == true } == true

fun Cart.isMarketplaceOnly(): Boolean =
    entries?.all { it.product?.marketplaceProduct == true } == true

fun OrderEntry.isExcludedFromDelivery(isPickUpExpress: Boolean): Boolean {
    // Only an explicit false for availableForPickup excludes the entry; null does not.
    val productAndStatusCheck = (isPickUpExpress && product?.availableForPickup == false)
            || isOutOfStock()

    return productAndStatusCheck || requiredAdjustments.isNullOrEmpty().not()
}

val Cart?.isPickUpExpress: Boolean get() = this?.deliveryMode?.getDeliveryType() == DeliveryType.PICKUP_EXPRESS

fun Cart?.getDeliverableEntries(): List<OrderEntry> {
    return when {
        this == null || deliveryMode == null -> emptyList()
        else -> {
            val pickUpExpress = isPickUpExpress
            entries?.filter {
                // Elvis binds tighter than &&, so an entry with unknown marketplace status counts
                // as non-marketplace.
                it.isExcludedFromDelivery(pickUpExpress) && it.product?.marketplaceProduct?.not() ?: true
            } ?: emptyList()
        }
    }
}

// Returns "null" when no adjustment of the given type is configured
fun getAdjustmentCode(adjustmentType: String): String = cartAdjustments?.firstOrNull {
    it["type"] == adjustmentType
}?.get("code").toString()

/**
 * Same lookup as getAdjustmentCode, run against the group list.
 */
fun getAdjustmentGroupCode(adjustmentGroup: String): String = groupAdjustments?.firstOrNull {
    it["type"] == adjustmentGroup
}?.get("code").toString()

fun Cart?.getEntriesRequiringAdjustment(adjustmentType: String): List<OrderEntry>? {
    // A null cart or null entries gives null; a cart with no matching entry gives an empty list.
    if (this == null) return null
    val adjustmentCode = getAdjustmentCode(adjustmentType)
    return entries?.filter {
        it.requiredAdjustments?.contains(adjustmentCode) ?: false
    }
}

/**
 * Null descriptions are dropped, and the rest are separated by blank lines; an empty promotion
 * list yields an empty string.
 */
fun Cart?.getPromotionMessages(): String? = this?.appliedPromotions?.mapNotNull {
    it.description
}.let {
    it?.joinToString("\n\n")
}

val Cart?.hasRestrictedGroups: Boolean get() = getRestrictedGroupEntries().isNullOrEmpty().not()

val Cart?.hasAgeRestrictedEntry: Boolean
    get() = this?.entries?.any {
        it.product?.ageRestricted == true
    } ?: false

/**
 * Restricted product groups whose total ordered quantity exceeds their max order quantity,
 * each paired with the cart entries belonging to that group.
 */
fun Cart?.getRestrictedGroupEntries(): List<Pair<RestrictedProductGroup, List<OrderEntry>>>? {
    return this?.entries?.let { entries ->
        entries.mapNotNull {
            // Groups are deduplicated by code, and groups whose maxOrderQuantity is null or zero
            // are never reported.
            it.product?.restrictedProductGroup
        }.distinctBy { it.code }
            .filter { (it.maxOrderQuantity ?: 0) > 0 }
            .filter { group ->
                val maxQuantity = group.maxOrderQuantity ?: 0
                val groupCode = group.code ?: return@filter false
                val matchingEntries = entries.filter {
                    it.product?.restrictedProductGroup?.code == groupCode
                }
                // Example: maxOrderQuantity 2 with entries of quantity 1 and 2 gives 3 > 2, so the
                // group is kept with both entries; a null quantity counts as 0.
                val totalQuantity = matchingEntries.map { it.quantity ?: 0 }.sum()
                totalQuantity > maxQuantity
            }.distinctBy {
                it.code
            }.map { group ->
                group to entries.filter {
                    it.product?.restrictedProductGroup?.code == group.code
                }
            }.filter { (_, entries) ->
                entries.isNotEmpty()
            }
    }
}

fun checkCart(onGetCartCompleted: (Cart) -> Unit) {
    Timber.tag("CartReminderWorker").d("Called checkCart")
    // Each call builds a new scope, and launch's IO dispatcher overrides Main, so the fetch starts
    // off the main thread.
    CoroutineScope(SupervisorJob() + Dispatchers.Main).launch(Dispatchers.IO) {
        try {
            // Forces a network fetch; the callback runs only when the response body holds a cart.
            getCartManager().get(fetchCart = true) { status ->
                status.body?.let { cart ->
                    onGetCartCompleted(cart)
                }
            }
        } catch (ex: Exception) {
            // Failures are only printed, and the caller gets no error signal.
            ex.printStackTrace()
        }
    }
}

val Cart?.hasNonMarketplaceEntry: Boolean
    get() = if (this != null && deliveryMode != null) {
        // Same test as getDeliverableEntries, but it only asks whether any entry matches; a null
        // cart or delivery mode gives false.
        val pickUpExpress = isPickUpExpress
        entries?.any {
            it.isExcludedFromDelivery(pickUpExpress) &&
            it.product?.marketplaceProduct != true
        } ?: false
    } else {
        false
    }
