/*
 * Builds product-information sections from a configured template. Each template entry gives a
 * "key" that names the main information entry, and "keys", a list of key lists for extra lines.
 * fillAdapter turns each entry into a title and an HTML description model for InfoViewHolder.
 * Extra values are formatted through string resources named after their key and joined with <br/>
 * tags. The product's short description is inserted as an untitled first row, and then the items
 * are set and the whole list is refreshed.
 */
package telrirel.com.beautycard.main.product.info

import android.content.Context
import android.util.Log
import com.google.gson.internal.LinkedTreeMap
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.product.ProductInformationEntry
import com.gartetra.widget.recyclerhelper.paged.PagedBindingAdapter
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.main.product.info.InfoViewHolder.Model
import telrirel.com.beautycard.utils.StringResources

class InfoAdapter : PagedBindingAdapter() {
    override fun getItemFactories(): List<InfoViewHolder.InfoViewHolderFactory> {
        return listOf(InfoViewHolder.InfoViewHolderFactory)
    }

    fun fillAdapter(context: Context?, product: Product) {
        val defaultShelfItems: ArrayList<LinkedTreeMap<String, Any>>? = ConfigReader.getListConfig(SDConfigKey.ProductDescriptionTemplate)
        val productInformation: List<ProductInformationEntry>? = product.productInformation?.entry
        // One section per configured template entry; the short description is put first
        val items: MutableList<Model> = (defaultShelfItems?.mapNotNull { item: LinkedTreeMap<String, Any> ->
            val key = item["key"] as? String
            val keys = item["keys"] as? ArrayList<*>
            // Keys match case-sensitively because ignoreCase is false, and the first matching
            // entry wins.
            val mainEntry = productInformation?.firstOrNull { it.key?.equals(key, false) == true }
            val extraInfoKeys = keys?.mapNotNull { keyList: Any? ->
                (keyList as? ArrayList<*>)?.mapNotNull mapNotNull@{ keyItem: Any? ->
                    val k = keyItem as? String
                    val entry = productInformation?.firstOrNull { it.key?.equals(k, false) == true }
                    // articleNumber needs no information entry, because its line is formatted from
                    // product.code.
                    val value = if (k == "articleNumber") {
                        context?.getString(R.string.ProductDetail_info_articleNumber, product.code)
                    } else {
                        // A value that is the literal string "null" is treated the same as a
                        // missing value.
                        if (entry?.value != null && entry.value != "null") {
                            val resourceKey = "ProductDetail.info.$k"
                            Log.d("InfoAdapter", "Searching key $resourceKey")
                            val resourceId = context?.let { StringResources.getStringResourceId(it, resourceKey) }
                            // A missing context or a resource id of -1 drops the line.
                            if (resourceId != null && resourceId != -1) {
                                context!!.getString(resourceId, entry.value)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    // Lines that format to null are removed by mapNotNull, so an inner list can
                    // end up empty.
                    value?.let { return@mapNotNull it }

                    null
                }
            }

            val title = context?.let { StringResources.getStringByName(it, "ProductDetail.$key") }

            // A section with no matching main entry is skipped, except ingredients, which is kept
            // even when it has only extra lines or none.
            if (mainEntry != null || key == "ingredients") {
                // For example, keys [[a, b], [c]] with formatted values A, B and C give
                // "<br/><br/>A B<br/><br/>C".
                val appendKeys = if (extraInfoKeys.isNullOrEmpty()) {
                    ""
                } else {
                    "<br/><br/>" + extraInfoKeys.joinToString(separator = "<br/><br/>") { entryInnerList ->
                        entryInnerList.joinToString(separator = " ")
                    }
                }
                if (mainEntry?.value == null) {
                    Model(title, appendKeys)
                } else {
                    Model(title, "${mainEntry.value}$appendKeys")
                }
            } else {
                null
            }
        } ?: emptyList()).toMutableList()
        // This row is added even when the template is missing, so the list always has at least one
        // item.
        items.add(0, Model(null, product.shortDescription))

        setItems(items.toMutableList<Any>())
        notifyDataSetChanged()
    }

}
