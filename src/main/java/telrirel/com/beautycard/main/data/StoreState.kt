/*
 * Immutable snapshot of the nearest-store lookup: a loading flag, the last error message, and the
 * last store found.
 */
package telrirel.com.beautycard.main.data

import com.gartetra.asw.consumer2.network.model.store.StoreStock

data class StoreState(
    val isInProgress: Boolean = false,
    val error: String? = null,
    val nearestStore: StoreStock? = null
)
