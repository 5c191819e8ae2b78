package telrirel.com.beautycard.main.product.marketplace

/**
 * Triggers loading shop detail with the default argument.
 */
internal fun MarketplaceDetailFragment.refreshShopDetailOnce() {
    // Relies on refreshShopDetail's default argument; nothing here limits repeated calls.
    refreshShopDetail()
}
