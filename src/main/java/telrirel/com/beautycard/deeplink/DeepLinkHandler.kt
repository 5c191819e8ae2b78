package telrirel.com.beautycard.deeplink

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.manager.ext.appManager
import telrirel.com.beautycard.utils.findNavControllerOrNull
import telrirel.com.beautycard.utils.navigateDeepLink
import telrirel.com.beautycard.utils.openInChrome
import telrirel.com.beautycard.utils.slideNavOptions
import telrirel.com.beautycard.utils.toStringOrEmpty
import telrirel.com.beautycard.utils.toWebUrl
import timber.log.Timber

/**
 * Returns a route string only for STORE_FINDER. Every other case navigates, calls back or does
 * nothing, then returns null, and so does a caught exception.
 */
fun Fragment.handleDeepLink(
    title: String?,
    deepLink: String?,
    onWishList: ((wishListCode: String, accessToken: String) -> Unit)? = null
): String? {
    logTimber("handleDeepLink $title $deepLink")

    // A null result means the link was null or its path matched no configured pattern, and that
    // sends control to the browser branch below.
    val parsedDeepLink = parseDeepLink(deepLink)

    // A null or empty title becomes a single space. Any other title is URI-encoded, so "Eau & Co"
    // becomes "Eau%20%26%20Co".
    val urlTitle = title.takeIf { !it.isNullOrEmpty() }
        ?.toStringOrEmpty()?.let {
            // we need to encode the title because it might contain special characters that need encoding
            Uri.encode(it)
        }
        ?: " " // to ensure there is always a value for the title in the app://open/product-detail/{productCode} navigation path

    try {
        if (parsedDeepLink != null) {
            //if it is our link, handle it in the app
            val params = parsedDeepLink.params
            when (parsedDeepLink.urlType) {

                UniversalLinkManagerConfiguration.UrlType.PDP -> {
                    //Product Details page
                    val productCode = params?.get("productCode").toStringOrEmpty()

                    // The product template has no {title} placeholder, so the title replace leaves
                    // it unchanged and only productCode, unencoded, goes into the path.
                    val uri = Uri.parse(
                        "app://open/product-detail/{productCode}".replace(
                            "{productCode}",
                            productCode
                        ).replace(
                            "{title}",
                            urlTitle
                        )
                    )
                    findNavControllerOrNull()?.navigate(uri, slideNavOptions)
                }


                UniversalLinkManagerConfiguration.UrlType.SEARCH -> {

                    val searchTerm = params?.get("searchTerm").orEmpty()
                    // queryParam wins over searchTerm. With searchTerm "red lipstick" and no
                    // queryParam, both path segments become "red%20lipstick".
                    val searchText = params?.get("queryParam") ?: searchTerm

                    val queryText = Uri.encode(searchText)

                    // The {type} replace finds no placeholder in this template and has no effect.
                    val uri = Uri.parse(
                        "app://open/plp-search/{title}/{searchText}".replace(
                            "{searchText}",
                            queryText
                        ).replace(
                            "{title}",
                            Uri.encode(searchTerm).ifEmpty { " " }
                        ).replace(
                            "{type}",
                            "SEARCH"
                        )
                    )
                    navigateDeepLink(uri)
                }

                UniversalLinkManagerConfiguration.UrlType.MAKEUP -> {
                    logTimber("")
                }

                UniversalLinkManagerConfiguration.UrlType.STORE_FINDER -> {
                    // The caller performs the store-finder navigation itself, using the returned
                    // route.
                    return "app://open/store-finder"
                }

                UniversalLinkManagerConfiguration.UrlType.CATEGORY -> {
                    // product list page category facet
                    val categoryCode = params?.get("categoryCode").toStringOrEmpty()
                    val searchText = params?.get("queryParam") ?: "*"

                    val uri = Uri.parse(
                        "app://open/plp-category/{title}/{categoryCode}/{type}/{searchText}".replace(
                            "{categoryCode}", categoryCode
                        ).replace(
                            "{title}", urlTitle
                        ).replace(
                            "{type}", "CATEGORY"
                        ).replace(
                            "{searchText}", searchText
                        )
                    )
                    navigateDeepLink(uri)
                }

                // Uses the same route as CATEGORY, with the brand code placed in the categoryCode
                // segment and BRAND as the type.
                UniversalLinkManagerConfiguration.UrlType.BRAND -> {
                    // product list page brand facet
                    val brandCode = params?.get("brandCode").toStringOrEmpty()
                    val searchText = params?.get("queryParam") ?: "*"
                    val uri = Uri.parse(
                        "app://open/plp-category/{title}/{categoryCode}/{type}/{searchText}".replace(
                            "{categoryCode}", brandCode
                        ).replace(
                            "{title}", urlTitle
                        ).replace(
                            "{type}", "BRAND"
                        ).replace(
                            "{searchText}", searchText
                        )
                    )
                    navigateDeepLink(uri)
                }

                UniversalLinkManagerConfiguration.UrlType.PROMOTION -> {
                    //promo code - to PLP page filtered
                    val searchText = params?.get("queryParam") ?: "*"
                    // The raw promotionCode from the link is mapped through
                    // appManager.promoLinkFor before it fills the categoryCode segment.
                    val promotionCode = appManager.promoLinkFor(params?.get("promotionCode"))
                    val uri = Uri.parse(
                        "app://open/plp-category/{title}/{categoryCode}/{type}/{searchText}".replace(
                            "{categoryCode}", promotionCode
                        ).replace(
                            "{title}", urlTitle
                        ).replace(
                            "{type}", "PROMOTION"
                        ).replace(
                            "{searchText}", searchText
                        )
                    )
                    navigateDeepLink(uri)
                }

                UniversalLinkManagerConfiguration.UrlType.WISHLIST -> {
                    val wishListCode = params?.get("wishlistCode").toStringOrEmpty()
                    val accessToken = params?.get("token").toStringOrEmpty()
                    // Without an onWishList callback, a wishlist link is silently dropped.
                    onWishList?.invoke(wishListCode, accessToken)
                }

                else -> {}
            }

        } else {
            //otherwise, open the link in a browser
            val context = this.context
            // A fragment with no context opens nothing.
            if (context != null) {
                // make sure we have the full web url to open in the browser
                val webUrl = deepLink.toWebUrl()
                context.openInChrome(webUrl)
            }
        }
    } catch (e: Exception) {
        // Any exception from parsing or navigation is printed here, and the function falls through
        // to return null.
        e.printStackTrace()
    }

    return null
}

/**
 * Sources are checked in order: the ARG_URL_DEEP_LINK extra, then notification_page_url, then the
 * Intent data. The title always comes from notification_title.
 */
fun Intent?.extractUniversalLink(): UniversalLink? {

    if (this == null) return null

    var urlTitle: String? = null
    var urlDeepLink: String? = null
    // PUSH stays the type for the notification_page_url case and whenever no link is found.
    var urlType: UniversalLink.Type = UniversalLink.Type.PUSH
    //from remote notification
    urlTitle = this.getStringExtra("notification_title")
    if (this.hasExtra("ARG_URL_DEEP_LINK")) {
        urlType = UniversalLink.Type.DEEP_LINK
        // from deep link from other app
        urlDeepLink = this.getStringExtra("ARG_URL_DEEP_LINK")

    } else if (this.hasExtra("notification_page_url")) {
        // from push notification data
        urlDeepLink = this.getStringExtra("notification_page_url")

    } else {
        // from universal link
        if (this.data != null) {
            // extract the url data passed to the app with the intent
            urlType = UniversalLink.Type.UNIVERSAL_LINK
            urlDeepLink = this.data.toString()
        }
    }
    if (!urlDeepLink.isNullOrEmpty()) {
        val uri = Uri.parse(urlDeepLink)
        // Relative links and the app's own app:// links (the cart reminder's) pass unchecked; other
        // absolute ones must begin with the configured web base URL or the whole intent is rejected.
        if (uri.isAbsolute && uri.scheme != "app") {
            // Compares by plain prefix, so the absolute URL must start with the configured base
            // string exactly as written.
            val webUrl = ConfigReader.getStringConfig(SDConfigKey.WebBaseUrl)
            val url = uri.toString()
            if (!url.startsWith(webUrl)) {
                return null
            }
        }
    }

    logTimber("Intent handleActivityIntent $urlDeepLink")
    // Clearing runs for any non-null link, even an empty one, so a later call on the same Intent
    // finds no extras or data.
    if (urlDeepLink != null) {
        this.let {
            // remove previous value of the intent to make sure we don't process the same data again
            it.removeExtra("ARG_URL_DEEP_LINK")
            it.removeExtra("notification_page_url")
            it.removeExtra("notification_title")
            it.setData(null)
        }
    }
    // A title alone is not enough: a UniversalLink is built only when the link is non-empty.
    return if (urlTitle != null || urlDeepLink != null) {
        // create the DeepLink from the data
        if (!urlDeepLink.isNullOrEmpty()) {
            UniversalLink(
                title = urlTitle,
                link = urlDeepLink,
                type = urlType,
            )
        } else null
    } else null
}

private fun logTimber(message: String) = Timber.d(message)

/**
 * Lets callers that are not written against the extension receivers reach both functions.
 */
object DeepLinkHandler {
    fun handleDeepLink(
        fragment: Fragment,
        title: String?,
        deepLink: String?,
        onWishList: ((wishListCode: String, accessToken: String) -> Unit)? = null
    ) = fragment.handleDeepLink(title, deepLink, onWishList)

    fun extractUniversalLink(intent: Intent?) = intent.extractUniversalLink()
}
