/*
 * A null wishlist, null entries or no entries all count as empty.
 */
package telrirel.com.beautycard.app.modelext

import com.gartetra.asw.consumer2.network.model.wishlist.Wishlist

fun Wishlist?.isWishlistEmpty(): Boolean = this?.entries.isNullOrEmpty()
