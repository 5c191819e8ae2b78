/*
 * Enumerates configuration keys; each key's lookup code is the constant's own name.
 */
package com.gartetra.asw.consumer2

import com.gartetra.common.config.utils.ConfigKey2

enum class ConfigKey : ConfigKey2 {
    ApiBaseUrl,
    BaseSiteId,
    ApiVersion,
    ClientSecret,
    ClientIdKey,
    AppStoreURL,
    HardMode,
    Operator,
    AppVersion,
    Versions,
    CatalogId,
    CatalogVersionId,
    RootCatalogCategoryId,
    TopCategories;

    /**
     * Renaming a constant therefore changes the key it reads.
     */
    override val code get() = name
}
