/*
 * Turns an Arwen product response into the makeup kit's product info result.
 * loadProductsDictionary requests the response through the MakeUpSettingsManager singleton.
 * parseProductInfo groups the products by shade category, createJsonString rebuilds them as nested
 * JSON, and MFEMakeupProductInfoParser parses that text. Failures along the way reach the callback
 * as null rather than as an exception.
 */
package telrirel.com.beautycard.utils

import android.content.Context
import com.google.gson.Gson
import com.selverel.mfemakeupkit.utils.MFEMakeupProductInfoParser
import com.gartetra.makeup.common.settings.MakeUpSettingsManager
import com.gartetra.makeup.models.arwen.ArwenProduct
import com.gartetra.makeup.models.arwen.ArwenResponse
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject

// <editor-fold desc="Arwen dictionary parser">
fun parseArwenResponse(
    response: ArwenResponse?,
): MFEMakeupProductInfoParser.Result? = parseProductInfo(response)

fun parseProductInfo(
    arwenResponse: ArwenResponse?,
): MFEMakeupProductInfoParser.Result? {
    if (arwenResponse == null) {
        return null
    }
    // Products are grouped by the shade map's "category" value. A product with no shade, or no
    // such entry, falls under the null key, which createJsonString drops.
    val allCategories = arwenResponse.categories
        .flatMap { it.categories }
        .filter { x -> x.products != null }
        .flatMap { it.products!! }
        .groupBy { it.providerInfo?.shade?.get("category") }

    val jsonString = createJsonString(allCategories)

    return try {
        MFEMakeupProductInfoParser.parse(jsonString)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

private fun createJsonString(
    groupedProducts: Map<String?, List<ArwenProduct>>,
): String {
    // Produces {cmsVersion, products: {brand: {category: {eanCode: {shadeArray: [shade]}}}}}.
    // Nested objects are attached before they are filled, which works because JSONObject keeps
    // references.
    val root = JSONObject()
    root.put("cmsVersion", "v3.5")

    val productsJson = JSONObject()

    root.put("products", productsJson)

    val brandJson = JSONObject()
    productsJson.put("brand", brandJson)

    groupedProducts.forEach { (category, products) ->
        category?.let {
            val categoryJson = JSONObject()
            brandJson.put(it, categoryJson)

            products.forEach { product ->
                val productJson = JSONObject()
                // A product without an eanCode throws here, outside parseProductInfo's try, and is
                // caught only in loadProductsDictionary. A repeated code within one category
                // replaces the earlier entry.
                categoryJson.put(product.eanCode!!, productJson)

                // The shade is non-null here, because its category produced the non-null group
                // key. Gson serializes the map, and JSONObject parses it back.
                val shadeJsonStr = Gson().toJson(product.providerInfo?.shade)
                val shadeArrayJson = JSONArray()
                productJson.put("shadeArray", shadeArrayJson)

                val shadeJsonObject = JSONObject(shadeJsonStr)
                shadeArrayJson.put(shadeJsonObject)
            }
        }
    }

    return root.toString()
}

fun loadProductsDictionary(
    context: Context?,
    scope: CoroutineScope,
    onComplete: (
        MFEMakeupProductInfoParser.Result?,
    ) -> Unit,
) {
    // With a null context, onComplete is never called.
    if (context == null) {
        return
    }
    val makeUpManager = MakeUpSettingsManager.instance
    makeUpManager.arwenManager.loadArwenResponse(
        scope,
    ) { responseJson ->
        val result = try {
            parseArwenResponse(responseJson)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        onComplete(result)
    }
}
// </editor-fold>
