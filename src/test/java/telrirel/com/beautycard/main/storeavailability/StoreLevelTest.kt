/*
 * Checks StoreLevel.findStatus against StockLevelStatus. Five named statuses must each map to
 * their own Status entry, and null must map to ForbiddenRegionDelivery.
 */
package telrirel.com.beautycard.main.storeavailability

import com.gartetra.asw.consumer2.network.model.product.StockLevelStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The store-level rule: each stock level status maps to its own entry, in declaration order, and
 * a missing status falls to the first entry without one.
 */
class StoreLevelTest {

    @Test
    fun eachStockLevelStatusFindsItsEntry() {
        assertEquals(StoreLevel.Status.InStock, StoreLevel.findStatus(StockLevelStatus.IN_STOCK))
        assertEquals(StoreLevel.Status.InStoreOnly, StoreLevel.findStatus(StockLevelStatus.IN_STORE_ONLY))
        assertEquals(StoreLevel.Status.LowStock, StoreLevel.findStatus(StockLevelStatus.LOW_STOCK))
        assertEquals(StoreLevel.Status.NoInfo, StoreLevel.findStatus(StockLevelStatus.NO_INFO))
        assertEquals(StoreLevel.Status.OutOfStock, StoreLevel.findStatus(StockLevelStatus.OUT_OF_STOCK))
    }

    @Test
    fun missingStatusGivesTheFirstEntryWithoutOne() {
        assertEquals(StoreLevel.Status.ForbiddenRegionDelivery, StoreLevel.findStatus(null))
    }

    @Test
    fun everyStatusWithAStockLevelIsReachable() {
        // Covers every enum value, not just the five above. A null result passes only when no
        // Status entry declares that status, so an entry that is declared but never returned
        // fails.
        StockLevelStatus.values().forEach { status ->
            val found = StoreLevel.findStatus(status)
            if (found != null) assertEquals(status, found.stockLevelStatus)
            else assertNull(StoreLevel.Status.values().firstOrNull { it.stockLevelStatus == status })
        }
    }
}
