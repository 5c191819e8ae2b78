/*
 * Fixed catalogue of menu lists used as GenericListFragment items, where list order is display
 * order. Lists of MenuMore.LINK entries carry a config key, so a tap opens the configured URL
 * before onItemAction runs. mainMenu and accountLinks carry no key and depend on onItemAction
 * alone. Every entry sets an interaction id, so each tap from these lists is also tracked.
 */
package telrirel.com.beautycard.main.more.model

import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.app.analytics.interaction.InteractionId

object MenuItems {

    /**
     * Nine top-level entries, one for every MenuMore value except LINK. Each has an icon but no
     * config key, so onClickedItem never opens a URL for them. Nothing beyond tracking happens
     * unless onItemAction is overridden.
     */
    val mainMenu: List<MenuItem<MenuMore>> = listOf(
        MenuItem(MenuMore.ACCOUNT, R.string.MoreMenuAccount, R.drawable.icon_m_account, userInteraction = InteractionId.ACCOUNT),
        MenuItem(MenuMore.WISHLIST, R.string.MoreMenuWishlist, R.drawable.icon_wishlist_menu, userInteraction = InteractionId.WISHLIST),
        MenuItem(MenuMore.STORES, R.string.MoreMenuStores, R.drawable.icon_m_store, userInteraction = InteractionId.STORES),
        MenuItem(MenuMore.FINDER, R.string.MoreMenuProductFinder, R.drawable.icon_m_product_finder, userInteraction = InteractionId.PRODUCT_FINDER),
        MenuItem(MenuMore.SUPPORT, R.string.MoreMenuServices, R.drawable.icon_m_support, userInteraction = InteractionId.CUSTOMER_SUPPORT),
        MenuItem(MenuMore.HELP, R.string.MoreMenuHelp, R.drawable.icon_m_question, userInteraction = InteractionId.HELP),
        MenuItem(MenuMore.ABOUT, R.string.MoreMenuAbout, R.drawable.icon_m_info, userInteraction = InteractionId.ABOUT),
        MenuItem(MenuMore.FOLLOW_US, R.string.MoreMenuFollowUs, R.drawable.icon_m_social, userInteraction = InteractionId.FOLLOW_US),
        MenuItem(MenuMore.ONE_TRUST, R.string.MoreMenuOneTrust, R.drawable.icon_one_trust , userInteraction = InteractionId.ONE_TRUST)
    )

    /**
     * Nine LINK entries that pass arguments by position: action, text, drawable, configKey,
     * userInteraction. Text and drawable are both Int, so swapping them here still compiles but
     * shows the wrong resources.
     */
    val socialLinks: List<MenuItem<MenuMore>> = listOf(
            MenuItem(MenuMore.LINK, R.string.FollowUsInstagram, R.drawable.social_instagram, SDConfigKey.InstagramUrl, InteractionId.INSTAGRAM),
            MenuItem(MenuMore.LINK, R.string.FollowUsFacebook, R.drawable.social_facebook, SDConfigKey.FacebookUrl, InteractionId.FACEBOOK),
            MenuItem(MenuMore.LINK, R.string.FollowUsTwitter, R.drawable.social_twitter, SDConfigKey.TwitterUrl, InteractionId.TWITTER),
            MenuItem(MenuMore.LINK, R.string.FollowUsYoutube, R.drawable.social_youtube, SDConfigKey.YoutubeUrl, InteractionId.YOUTUBE),
            MenuItem(MenuMore.LINK, R.string.FollowUsSnapchat, R.drawable.social_snapchat, SDConfigKey.SnapchatUrl, InteractionId.SNAPCHAT),
            MenuItem(MenuMore.LINK, R.string.FollowUsPinterest, R.drawable.social_pinterest, SDConfigKey.PinterestUrl, InteractionId.PINTEREST),
            MenuItem(MenuMore.LINK, R.string.FollowUsLinkedin, R.drawable.social_linkedin , SDConfigKey.LinkedUrl, InteractionId.LINKEDIN),
            MenuItem(MenuMore.LINK, R.string.FollowUsTikTok, R.drawable.social_tiktok, SDConfigKey.TikTokUrl, InteractionId.TIKTOK),
            MenuItem(MenuMore.LINK, R.string.FollowUsPodCast, R.drawable.social_podcast, SDConfigKey.PodcastUrl, InteractionId.PODCAST)
    )

    /**
     * Five LINK entries with no drawable, so their icon stays null. Named arguments skip that
     * slot, and each tap opens the URL for its key and reports its id.
     */
    val aboutLinks: List<MenuItem<MenuMore>> = listOf(
        MenuItem(MenuMore.LINK, R.string.AboutCorporate, configKey = SDConfigKey.AboutCorporateUrl, userInteraction = InteractionId.CORPORATE_SOCIAL_RESPONSIBILITY),
        MenuItem(MenuMore.LINK, R.string.AboutCareers, configKey = SDConfigKey.AboutCareers, userInteraction = InteractionId.TELRIREL_CAREERS),
        MenuItem(MenuMore.LINK, R.string.AboutApprenticeships, configKey = SDConfigKey.AboutApprenticeShips, userInteraction = InteractionId.TELRIREL_APPRENTICESHIPS),
        MenuItem(MenuMore.LINK, R.string.AboutPharmacy, configKey = SDConfigKey.AboutPharmacy, userInteraction = InteractionId.PHARMACY_SERVICES),
        MenuItem(MenuMore.LINK, R.string.AboutBeauty, configKey = SDConfigKey.AboutBeauty, userInteraction = InteractionId.BEAUTY_TREATMENS)
    )

    /**
     * Seven icon-less LINK entries. All share the action LINK, so only the config key and the
     * interaction id tell them apart.
     */
    val helpLinks: List<MenuItem<MenuMore>> = listOf(
        MenuItem(MenuMore.LINK, R.string.HelpContactUs, configKey = SDConfigKey.HelpContactUs, userInteraction = InteractionId.CONTACT_US),
        MenuItem(MenuMore.LINK, R.string.HelpDeliveryInformation, configKey = SDConfigKey.HelpDeliveryInformation, userInteraction = InteractionId.DELIVERY_INFORMATION),
        MenuItem(MenuMore.LINK, R.string.HelpReturnsInformation, configKey = SDConfigKey.HelpReturnsInformation, userInteraction = InteractionId.RETURNS_INFORMATION),
        MenuItem(MenuMore.LINK, R.string.HelpProductRecall, configKey = SDConfigKey.HelpProductRecall, userInteraction = InteractionId.PRODUCT_RECALL),
        MenuItem(MenuMore.LINK, R.string.HelpFaqs, configKey = SDConfigKey.HelpFAQ, userInteraction = InteractionId.FAQS),
        MenuItem(MenuMore.LINK, R.string.HelpTermsAndConditions, configKey = SDConfigKey.HelpTermsAndCondition, userInteraction = InteractionId.TERMS_AND_CONDITIONS),
        MenuItem(MenuMore.LINK, R.string.HelpPrivacyPolicy, configKey = SDConfigKey.HelpPrivacyPolicy, userInteraction = InteractionId.PRIVACY_POLICY)
    )

    /**
     * Four LINK entries. The URL opens only while the fragment has a context; a tap without one
     * still reaches onItemAction and tracking.
     */
    val serviceLinks: List<MenuItem<MenuMore>> = listOf(
        MenuItem(MenuMore.LINK, R.string.ServiceShopHealth, configKey = SDConfigKey.ServiceShopHealth, userInteraction = InteractionId.SHOP_HEALTH),
        MenuItem(MenuMore.LINK, R.string.ServiceHealthClinics, configKey = SDConfigKey.ServiceHealthClinic, userInteraction = InteractionId.HEALTH_CLINICS),
        MenuItem(MenuMore.LINK, R.string.ServiceOnlineDoctor, configKey = SDConfigKey.ServiceOnlineDoctor, userInteraction = InteractionId.ONLINE_DOCTOR),
        MenuItem(MenuMore.LINK, R.string.ServiceOnlineNHSPrescription, configKey = SDConfigKey.ServiceNHSPrescriptions, userInteraction = InteractionId.ONLINE_NHS_PRESCRIPTIONS)
    )

    /**
     * Six LINK entries. A new entry here needs an SDConfigKey for its URL, because with a null
     * configKey the tap opens nothing.
     */
    val productFinderLinks: List<MenuItem<MenuMore>> = listOf(
        MenuItem(MenuMore.LINK, R.string.ProductFinderQuitSmokingProduct, configKey = SDConfigKey.ProductFinderQuitSmokingProduct, userInteraction = InteractionId.QUIT_SMOKING_PRODUCT),
        MenuItem(MenuMore.LINK, R.string.ProductFinderQuitSmokingCalculator, configKey = SDConfigKey.ProductFinderQuitSmokingCalculator, userInteraction = InteractionId.QUIT_SMOKING_CALCULATOR),
        MenuItem(MenuMore.LINK, R.string.ProductFinderAllergyProductFinder, configKey = SDConfigKey.ProductFinderAllergyProductFinder, userInteraction = InteractionId.ALLERGY_PRODUCT_FINDER),
        MenuItem(MenuMore.LINK, R.string.ProductFinderSkinAnalysis, configKey = SDConfigKey.ProductFinderSkinAnalysis, userInteraction = InteractionId.SKIN_ANALYSIS),
        MenuItem(MenuMore.LINK, R.string.ProductFinderGetTheLook, configKey = SDConfigKey.ProductFinderGetTheLook, userInteraction = InteractionId.GET_THE_LOOK),
        MenuItem(MenuMore.LINK, R.string.ProductFinderVitaminFinder, configKey = SDConfigKey.ProductFinderVitaminFinder, userInteraction = InteractionId.VITAMIN_FINDER)
    )

    /**
     * Seven entries typed by MenuAccount rather than MenuMore, so a fragment over them uses T =
     * MenuAccount and the LINK check in onClickedItem never matches. Rows appear in this list's
     * order, not the enum's: ORDER_HISTORY is second here but first in MenuAccount.
     */
    val accountLinks: List<MenuItem<MenuAccount>> = listOf(
        MenuItem(MenuAccount.UPDATE_DETAILS, R.string.AccountUpdateDetails, userInteraction = InteractionId.ACCOUNT),
        MenuItem(MenuAccount.ORDER_HISTORY, R.string.AccountOrderHistory, userInteraction = InteractionId.ORDER_HISTORY),
        MenuItem(MenuAccount.ADDRESS_BOOK, R.string.AccountAddressBook, userInteraction = InteractionId.ADDRESS_BOOK),
        MenuItem(MenuAccount.SAVED_PAYMENT_CARDS, R.string.AccountSavedPaymentCards, userInteraction = InteractionId.SAVED_PAYMENT_CARDS),
        MenuItem(MenuAccount.CHANGE_LOGIN_CREDENTIALS, R.string.AccountChangeLoginCredentials, userInteraction = InteractionId.CHANGE_CREDENTIALS),
        MenuItem(MenuAccount.PRIVACY_PREFERENCES, R.string.AccountPrivacyPreferences, userInteraction = InteractionId.PRIVACY_PREFERENCES),
        MenuItem(MenuAccount.DELETE_ACCOUNT, R.string.AccountDelete, userInteraction = InteractionId.DELETE_ACCOUNT)
    )

    /**
     * Compile-time constant, inlined wherever it is read.
     */
    const val columnCount = 8
}
