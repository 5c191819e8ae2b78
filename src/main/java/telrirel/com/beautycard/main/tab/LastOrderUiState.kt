/*
 * Display values for the last order, defaulting to empty and zero.
 */
package telrirel.com.beautycard.main.tab

data class LastOrderUiState(
  val orderCode: String = "",
  val productImageUrl: String = "",
  val status: String = "",
  val firstProgress: Float = 0f,
  val secondProgress: Float = 0f
)
