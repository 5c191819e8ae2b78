/*
 * Extension helpers that convert an app Product into an Insider SDK product, and a JSONArray into
 * a list of strings via Gson.
 */
package telrirel.com.beautycard.app.insider

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gartetra.asw.consumer2.network.model.product.Product
import com.useinsider.insider.Insider
import com.useinsider.insider.InsiderProduct
import org.json.JSONArray
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.app.modelext.getPrimaryOrThumbnailUrl
import telrirel.com.beautycard.config.ConfigReader

fun Product.toInsiderProduct(): InsiderProduct {
    // Missing fields fall back to defaults: an empty name, brand "mobileapp", the configured image
    // base URL, price 0.0 and currency GBP.
    return Insider.Instance.createNewProduct(code, name ?: "", arrayOf(this.masterBrand?.name ?: "mobileapp"),
        this.getPrimaryOrThumbnailUrl() ?: ConfigReader.getStringConfig(SDConfigKey.ImageBaseUrl), this.price?.value ?: 0.0, this.price?.currencyIso ?: "GBP")
}

fun JSONArray.toStringList() : List<String> {
    val gson = Gson()
        val type = object: TypeToken<List<String>>() {}.type
    // The array is serialised to JSON text and then parsed back as List<String>.
    return gson.fromJson(this.toString(), type)
}
