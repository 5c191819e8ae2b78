/*
 * Holds the makeup screen's selection state: the current root and subcategory, a focused product
 * with an optional extra, chosen products kept one per provider category, and a string map of
 * intensities and placement ids. Selecting a new root or subcategory clears narrower state, and
 * product-list changes are pushed through one optional callback.
 */
package com.gartetra.makeup.selverel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.gartetra.makeup.common.helpers.providerCategory
import com.gartetra.makeup.models.arwen.ArwenCategory
import com.gartetra.makeup.models.arwen.ArwenProduct
import com.gartetra.makeup.models.arwen.ArwenRootCategory
import com.gartetra.makeup.models.arwen.ArwenType

class SelverelViewModel(
    application: Application
) : AndroidViewModel(application) {
    private var onProductsChanged: ((List<ArwenProduct>) -> Unit)? = null

    private var selection: Pair<ArwenProduct?, Any?>? = null

    private var rootCategory: ArwenRootCategory? = null
    private var category: ArwenCategory? = null
    /**
     * Keyed by the product's providerCategory, so adding a second product of the same category
     * replaces the first.
     */
    private val selectedProducts: MutableMap<String, ArwenProduct> = mutableMapOf()
    private val intensities: MutableMap<String, String> = mutableMapOf()
    // The toolbar shows back, instead of close, while back is enabled and there is a place to go back to.
    var isBackEnabled: Boolean = false
    var backTarget: ArwenCategory? = null
    fun getRootCategory(): ArwenRootCategory? = rootCategory
    fun getCategory(): ArwenCategory? = category
    fun isLooksSelection(): Boolean = category?.looks.isNullOrEmpty() && rootCategory?.type == ArwenType.LOOKS
    fun hasLooks(): Boolean = !category?.looks.isNullOrEmpty()
    fun getSelectedProduct(): ArwenProduct? = selection?.first
    fun getSelectedExtra(): Any? = selection?.second
    fun getSelectedProductKey(): String? = getSelectedProduct()?.providerCategory
    fun selectRootCategory(rootCategory: ArwenRootCategory?) {
        // Comparing ids makes reselecting the same root a no-op that keeps the current category
        // and selection.
        if (this.rootCategory?.id != rootCategory?.id) {
            this.rootCategory = rootCategory
            selection = null
            category = null
        }
    }

    fun selectCategory(category: ArwenCategory?) {
        if (this.category?.id != category?.id) {
            this.category = category
            selection = null
            // In a LOOKS root whose subcategory has no looks, the listener gets the chosen
            // products; otherwise it gets each look's product, and it is not called when the
            // subcategory or its looks are null.
            val productsToShow = when {
                isLooksSelection() -> getSelectedProducts()
                else -> {
                    val categoryLooks = category?.looks
                    categoryLooks?.map { it.product }
                }
            }
            productsToShow?.let {
                onProductsChanged?.invoke(it)
            }
        }
    }

    fun selectProduct(product: ArwenProduct, extra: Any? = null) {
        selection = product to extra
    }

    fun setSelectedExtra(extra: Any?) {
        // With no current selection this yields a pair with a null product, so the extra is kept
        // but getSelectedProduct stays null.
        selection = selection?.first to extra
    }

    fun addProduct(product: ArwenProduct) {
        // A product with no providerCategory is not stored, but the listener still fires.
        product.providerCategory?.let {
            selectedProducts[it] = product
        }
        onProductsChanged?.invoke(getSelectedProducts())
    }

    fun hasProducts(): Boolean = selectedProducts.isNotEmpty()

    fun clear() {
        selectedProducts.clear()
        // Placement ids live in this map too, so they are cleared along with the intensities; the
        // focused selection is left alone.
        intensities.clear()
        onProductsChanged?.invoke(getSelectedProducts())
    }

    fun getSelectedProducts(): List<ArwenProduct> = selectedProducts.values.toList()

    fun getIntensities() = intensities
    /**
     * Reads the key "intensity_<category>"; a null category gives "intensity_null", and a
     * non-numeric value gives null.
     */
    fun getIntensity(productCategory: String?) = intensities["intensity_$productCategory"]?.toIntOrNull()
    fun getIntensityFraction(productCategory: String?) = getIntensity(productCategory)?.let { it / 100.0 }
    fun getIntensityOrDefault(default: Int) = getIntensity(getSelectedProductKey()) ?: default
    fun getProductForCategory(categoryId: String?): ArwenProduct? = selectedProducts[categoryId]
    fun setIntensity(intensity: String) {
        intensities["intensity_${getSelectedProductKey()}"] = intensity
    }

    fun setOnProductsChanged(callback: ((List<ArwenProduct>) -> Unit)?) {
        onProductsChanged = callback
    }
    fun clearSelectedProduct() {
        val category = getSelectedProductKey()
        if (category != null) {
            selectedProducts.remove(category)
            selection = null
        }
        onProductsChanged?.invoke(getSelectedProducts())
    }

    fun getOnProductsChanged(): ((List<ArwenProduct>) -> Unit)? {
        return onProductsChanged
    }

    // Placement ids share the intensities map, keyed by the selected product's category
    fun setPlacementId(placementId: String) {
        // These keys have no "intensity_" prefix, which keeps them apart from intensity entries;
        // with no focused product the key is "null".
        intensities[getSelectedProductKey().toString()] = placementId
    }
    fun getPlacementId(): String? = intensities[getSelectedProductKey().toString()]

    companion object
}
