/*
 * Builds StoreSearchParams from the StoresSearchParameters config map, falling back field by field
 * when the map or an entry is absent.
 */
package telrirel.com.beautycard.config

import telrirel.com.beautycard.app.SDConfigKey

object StoreSearchParamsFactory {
    fun createStoreSearchParams(): StoreSearchParams {
        val map = ConfigReader.getMapConfig(SDConfigKey.StoresSearchParameters)
        // The safe casts send any missing or wrongly typed entry to its default, so a pageSize
        // stored as the Double 50.0 yields 100.
        return StoreSearchParams(
            country = map?.get("country") as? String ?: "GB",
            pageSize = map?.get("pageSize") as? Int ?: 100,
            radius = map?.get("radius") as? Double ?: 100000.0
        )
    }
}
