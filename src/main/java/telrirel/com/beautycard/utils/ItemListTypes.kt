/*
 * Maps list-type strings to analytics item-list ids. While the cart screen is the current
 * destination, it also supplies the cart's list id and title.
 */
package telrirel.com.beautycard.utils

import androidx.navigation.NavController
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.analytics.ItemListIdType

/**
 * The match is case-sensitive, and anything unmatched falls back to Category. For example, "brand"
 * or null gives the Category value.
 */
fun String?.toItemListId(): String = when (this) {
    "CATEGORY" -> ItemListIdType.Category.value
    "BRAND" -> ItemListIdType.Brand.value
    "PROMOTION" -> ItemListIdType.Promotion.value
    "SEARCH" -> ItemListIdType.Search.value
    else -> ItemListIdType.Category.value
}

/**
 * Returns null whenever the current destination is not the cart, including when there is no
 * destination.
 */
fun NavController.cartListId(): String? =
    if (currentDestination?.id == R.id.cartFragment) ItemListIdType.Cart.value else null

fun NavController.cartTitle(): String? =
    if (currentDestination?.id == R.id.cartFragment) context.getString(R.string.cart) else null

object ItemListTypes {
    fun toItemListId(type: String?) = type.toItemListId()
}
