/*
 * Maps a network Product to a Product2, returning null unless both code and name are present; the
 * properties are copied to locals so the null checks smart-cast them.
 */
package telrirel.com.beautycard.main.data.repositories.product.mapper

import com.gartetra.asw.consumer2.network.model.product.Product
import telrirel.com.beautycard.app.modelext.getPrimaryOrThumbnailUrl
import telrirel.com.beautycard.entities.product.Product2

fun Product.toProductEntity(): Product2? {
    val code = code
    val name = name
    val imageUrl = getPrimaryOrThumbnailUrl()
    return if (code != null && name != null) Product2(
        code = code,
        name = name,
        thumbnailUrl = imageUrl,
    ) else null
}
