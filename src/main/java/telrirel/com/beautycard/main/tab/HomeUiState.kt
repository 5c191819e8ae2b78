/*
 * Holds an immutable snapshot of home screen state. By default it shows a guest who is not
 * loading, with no components, zero points and discount, and tier "0".
 */
package telrirel.com.beautycard.main.tab

import com.gartetra.aswgandalf.model.GandalfComponent
import telrirel.com.beautycard.main.data.StoreState

data class HomeUiState(
  val isLoading: Boolean = false,
  val userStatus: UserStatus = UserStatus.GUEST,
  val components: List<GandalfComponent>? = null,
  val points: Int = 0,
  val discount: Int = 0,
  val tier: String = "0",
  val locationAvailability: LocationAvailability = LocationAvailability(),
  val nearestStoreState: StoreState = StoreState()
)
