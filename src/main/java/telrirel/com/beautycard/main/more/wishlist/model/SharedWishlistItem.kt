package telrirel.com.beautycard.main.more.wishlist.model

/**
 * A shared wishlist opened from a link: its code and the access token of the link.
 */
data class SharedWishlistItem(
    val code: String,
    val token: String
)
