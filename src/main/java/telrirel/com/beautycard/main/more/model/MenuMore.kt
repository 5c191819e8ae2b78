package telrirel.com.beautycard.main.more.model

/**
 * For isolating more menu items.
 */
enum class MenuMore {
    ACCOUNT,
    WISHLIST,
    STORES,
    FINDER,
    SUPPORT,
    HELP,
    ABOUT,
    FOLLOW_US,
    /**
     * Marks items whose config key URL is opened when clicked.
     */
    LINK,
    ONE_TRUST
}
