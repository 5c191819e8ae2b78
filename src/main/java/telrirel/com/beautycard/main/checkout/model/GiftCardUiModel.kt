/*
 * Immutable UI state for one gift card at checkout: the card, the amount applied and three display
 * flags.
 */
package telrirel.com.beautycard.main.checkout.model

import com.gartetra.asw.consumer2.network.model.Price
import com.gartetra.asw.consumer2.network.model.order.GiftCard

data class GiftCardUiModel(
    val giftCard: GiftCard? = null,
    val appliedAmount: Price? = null,
    val canUncheck: Boolean,
    val showResetButton: Boolean,
    val isChecked: Boolean
) {
}
