/*
 * Exposes the nearest-store lookup as a read-only StateFlow. fetchNearestStore first marks the
 * state as in progress, then queries the store controller on a background scope and folds the
 * response back into the state.
 */
package telrirel.com.beautycard.main.data

import com.gartetra.asw.consumer2.network.model.store.StoreStockFinder
import com.gartetra.asw.consumer2.network.network.controller.StoreController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StoreRepository(
    private val storeController: StoreController
) {

    private val mutableState = MutableStateFlow(StoreState())

    val state = mutableState.asStateFlow()
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    fun fetchNearestStore(lat: Double, long: Double) {
        mutableState.update {
            it.copy(isInProgress = true)
        }

        // SupervisorJob keeps one failed fetch from cancelling the scope for later fetches.
        scope.launch {
            val response = storeController.getStoresNear(0.0, 0.0, lat, long)
            // A missing body yields an empty list rather than an error.
            val stores = (response.body as StoreStockFinder?)?.stores ?: emptyList()

            // The error is overwritten with each response's message. nearestStore keeps its
            // previous value when no store comes back.
            mutableState.update { state ->
                state.copy(
                    isInProgress = false,
                    error = response.errorMessage,
                    nearestStore = stores.firstOrNull()
                        ?: state.nearestStore
                )
            }
        }
    }
}
