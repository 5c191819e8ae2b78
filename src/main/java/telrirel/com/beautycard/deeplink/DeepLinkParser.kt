package telrirel.com.beautycard.deeplink

import android.net.Uri
import com.google.gson.Gson
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.manager.ext.appManager
import telrirel.com.beautycard.utils.toStringOrEmpty
import telrirel.com.beautycard.utils.toWebUrl

fun parseDeepLink(deeplink: String?): DeepLink? {
    if (deeplink == null) return null // return null so as to handle the deep link in the browser

    //parse the url
    val uri = Uri.parse(deeplink.toWebUrl())
    val path = uri.path
    val queries = uri.query

    // Each call re-reads the config and round-trips it through JSON into the typed object; the
    // first supported link whose pattern occurs anywhere in the path then wins, so config order
    // matters.
    val gson = Gson()
    // get the universal link configuration
    val configJson = ConfigReader.getConfigValue<Any>(SDConfigKey.UniversalLinkManagerConfiguration)
    //convert json to object
    val urlManager = gson.fromJson(
        gson.toJson(configJson),
        UniversalLinkManagerConfiguration::class.java
    )

    //match url to supported links
    val supportedLink =
        urlManager.supportedLinks.firstOrNull { Regex(it.pattern).containsMatchIn(uri.path.toStringOrEmpty()) }
    // if a match is found then parse the link and extract the params as per defined in the config
    return if (supportedLink != null) {
        val params = supportedLink.params?.map { it }
        // Only parameter rules whose type the matched link lists are applied; for a repeated type,
        // toMap keeps the last value found.
        val parametersToRetrieve = urlManager.parseUrlParams
            .filter { parameter -> params?.contains(parameter.type) == true }
            .mapNotNull { parameter ->
                val url = when (parameter.urlComponent) {
                    "path" -> path
                    "query" -> queries
                    else -> null
                }
                url?.let {
                    // parse the url and get the parts using regex
                    val matcher = Regex(parameter.pattern)
                        .find(url)
                    // A missing match or group index drops the parameter rather than storing an
                    // empty value.
                    matcher?.groupValues?.getOrNull(parameter.groupPosition)
                        ?.let { param -> parameter.type to param }
                }

            }
            .toMap()
        DeepLink(
            deeplink,
            supportedLink.type,
            params = parametersToRetrieve
        )
    } else null
}

fun resolvePromotionCode(promotionUrl: String?): String? {
    val deeplink = parseDeepLink(promotionUrl)
    return appManager.promoLinkFor(deeplink?.params?.get("promotionCode"))
}

object DeepLinkParser {
    fun resolvePromotionCode(promotionUrl: String?) = telrirel.com.beautycard.deeplink.resolvePromotionCode(promotionUrl)
}
