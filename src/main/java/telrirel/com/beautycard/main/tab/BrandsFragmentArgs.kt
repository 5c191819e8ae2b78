package telrirel.com.beautycard.main.tab

import androidx.navigation.NavArgs
import com.gartetra.asw.consumer2.network.model.catalog.BrandData

/**
 * Arguments of the brands page. ShopTabsAdapter puts the brands, grouped by their index letter,
 * under the key "brands", the name of this property.
 */
data class BrandsFragmentArgs(
    val brands: LinkedHashMap<String, List<BrandData>>?
) : NavArgs
