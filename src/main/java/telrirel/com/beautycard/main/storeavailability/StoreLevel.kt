/*
 * Maps product stock-level statuses to icons, colours and message strings, and summarises how much
 * of a store cart is available. findStatus looks up the Status entry for a network
 * StockLevelStatus. buildStockCartStatus uses it to count in-stock units against all units, then
 * picks one of three StockCartType outcomes with a matching drawable, colour and formatted text.
 */
package telrirel.com.beautycard.main.storeavailability

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.gartetra.asw.consumer2.network.model.product.StockLevelStatus
import com.gartetra.asw.consumer2.network.model.store.StoreStockCartEntries
import telrirel.com.beautycard.R

internal object StoreLevel {

    /**
     * The result of buildStockCartStatus. description is null when no Context was supplied.
     */
    class StockCartStatus(
        val type: StockCartType,
        @DrawableRes val icon: Int,
        @ColorRes val color: Int,
        val description: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StockCartStatus) return false

            if (type != other.type) return false
            if (icon != other.icon) return false
            if (color != other.color) return false
            if (description != other.description) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + icon
            result = 31 * result + color
            result = 31 * result + (description?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "StockCartStatus(type=$type, icon=$icon, color=$color, description=$description)"
        }
    }

    /**
     * Partial means some, but not all, cart units are in stock.
     */
    enum class StockCartType {
        InStock,
        OutOfStock,
        Partial;
    }

    /**
     * stockLevelStatus is null for the two delivery entries, so they are not tied to a network
     * stock value. description and alternate are two message resources for the same state.
     */
    enum class Status(
        val stockLevelStatus: StockLevelStatus?,
        @DrawableRes val icon: Int,
        @ColorRes val color: Int,
        @StringRes val description: Int,
        @StringRes val alternate: Int
    ) {
        // This status is used when a product is 'IN_STOCK'
        InStock(StockLevelStatus.IN_STOCK, R.drawable.ic_rts_stock, R.color.rtsInStock, R.string.ProductDetailRTSMessage_instock, R.string.ProductRTSStockAvailable),
        // This status is used when a product has 'IN_STORE_ONLY' stock
        InStoreOnly(StockLevelStatus.IN_STORE_ONLY, R.drawable.ic_rts_not_available, R.color.rtsOutOfStock, R.string.ProductDetailRTSMessage_instoreonly, R.string.ProductRTSStockInStoreAvailable),
        // This status is used when a product is 'LOW_STOCK'
        LowStock(StockLevelStatus.LOW_STOCK, R.drawable.ic_rts_low_stock, R.color.rtsLowStock, R.string.ProductDetailRTSMessage_lowstock, R.string.ProductRTSStockAvailable),
        // This status is used if the product has an 'NO_INFO' stock status
        NoInfo(StockLevelStatus.NO_INFO, R.drawable.ic_rts_not_available, R.color.rtsOutOfStock, R.string.ProductDetailRTSMessage_outofstock, R.string.ProductRTSStockNotAvailable),
        // This status is used if the product as a 'OUT_OF_STOCK' status
        OutOfStock(StockLevelStatus.OUT_OF_STOCK, R.drawable.ic_rts_not_available, R.color.rtsOutOfStock, R.string.ProductDetailRTSMessage_outofstock, R.string.ProductRTSStockNotAvailable),
        // This status is used when a product cannot be delivered to the consumers region
        ForbiddenRegionDelivery(null, R.drawable.ic_rts_not_available, R.color.rtsOutOfStock, R.string.ProductRTSStockForbiddenRegion, R.string.ProductRTSStockForbiddenRegion),
        // This status is used when the delivery option is not available.
        UnavailableDelivery(null, R.drawable.ic_rts_not_available, R.color.rtsOutOfStock, R.string.ProductDetailRTSMessage_delivery_unavailable, R.string.ProductRTSStockRestricted);
    }

    /**
     * Returns the first entry whose stockLevelStatus equals the argument. A null argument matches
     * ForbiddenRegionDelivery, the first entry with a null status. A value no entry carries gives
     * null.
     */
    fun findStatus(stockLevelStatus: StockLevelStatus?): Status? =
        Status.values().firstOrNull { it.stockLevelStatus == stockLevelStatus }

    fun buildStockCartStatus(context: Context?, storesStockCart: StoreStockCartEntries): StockCartStatus? {

        // Only lines whose status is InStock or LowStock add to this count, and a line with no
        // quantity counts as one unit. A null entry list leaves this null.
        val inStockCount: Long? = storesStockCart.entriesWithStock?.fold(0L) { total, stockCartEntry ->
            val status = findStatus(stockCartEntry.stock?.stockLevelStatus)
            val qty =  if (status == Status.InStock || status == Status.LowStock) stockCartEntry.entry?.quantity?.toLong() ?: 1L else 0L
            total + qty
        }

        // Counts every line the same way, whatever its status, so inStockCount never exceeds
        // totalCount.
        val totalCount: Long? = storesStockCart.entriesWithStock?.fold(0L) { total, stockCartEntry ->
            total + (stockCartEntry.entry?.quantity?.toLong() ?: 1L)
        }

        // Example: lines of 2 InStock, 3 OutOfStock and one LowStock with no quantity give inStock
        // 2+0+1=3 and total 6, so the result is Partial with "3" and "6". An empty list gives 0
        // and 0, and the zero check comes first, so the result is OutOfStock rather than InStock.
        return when {
            inStockCount == null || totalCount == null -> null
            // With a null context, each branch still returns a status, but its description is
            // null.
            inStockCount == 0L ->  StockCartStatus(StockCartType.OutOfStock, R.drawable.ic_rts_not_available, R.color.rtsOutOfStock, context?.getString(R.string.StoreAvailabilityRTSStockNo))
            // Both format arguments are totalCount, because here every unit is in stock.
            inStockCount == totalCount ->  StockCartStatus(StockCartType.InStock, R.drawable.ic_rts_stock, R.color.rtsInStock, context?.getString(R.string.StoreAvailabilityRTSStockFull, totalCount.toString(), totalCount.toString()))
            else -> StockCartStatus(StockCartType.Partial, R.drawable.ic_rts_low_stock, R.color.rtsLowStock, context?.getString(R.string.StoreAvailabilityRTSStockPartial, inStockCount.toString(), totalCount.toString()))
        }

    }
}
