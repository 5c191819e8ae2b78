/*
 * Keeps the saved-card screen's state in one flow and runs the load, delete and set-default calls.
 * Each write marks progress, calls the payment-details controller, and on success reloads the
 * whole list. On failure it clears progress and stores the response's error message. Deleting
 * needs two steps: showDeleteConfirmation records the selected card, then onDeleteCard deletes it.
 */
package telrirel.com.beautycard.main.more.savedcards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartetra.asw.consumer2.network.model.order.payment.PaymentDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import telrirel.com.beautycard.R
import telrirel.com.beautycard.manager.ext.getPaymentDetailsController

class SavedCardViewModel : ViewModel() {
    /**
     * Every change goes through update with copy, so fields that a step does not touch keep their
     * earlier values.
     */
    private val _state = MutableStateFlow(UIState())
    val stateFlow = _state.asStateFlow()

    fun reset() {
        // Only the confirmation message is cleared; selectedCard stays set, so a later delete
        // still targets that card.
        _state.update { it.copy(confirmMessageDelete = null) }
    }

    suspend fun deleteSavedCreditCard() {
        // Without a prior showDeleteConfirmation there is no target, and the call returns without
        // changing state.
        val selectedCard = _state.value.selectedCard ?: return
        _state.update { it.copy(isInProgress = true) }
        val response = getPaymentDetailsController().run {
            // A null cardId is sent as an empty string rather than skipping the request.
            deletePaymentDetails(paymentDetailsId = selectedCard.cardId ?: "")
        }
        if (response.isSuccessful) {
            // Progress stays true here until the reload sets it false.
            getSavedCreditCards()
        } else {
            _state.update { it.copy(isInProgress = false, errorMessage = response.errorMessage) }
        }
    }

    fun getCreditCards() {
        viewModelScope.launch {
            getSavedCreditCards()
        }
    }

    private suspend fun getSavedCreditCards() {
        _state.update { it.copy(isInProgress = true, errorMessage = null) }
        val result = getPaymentDetailsController().run { getPaymentDetailsList("current", true) }

        // A missing response or body gives null cards, which replaces any earlier list.
        val cards = result.response?.body()?.payments?.map {
            CardModel(
                cardId = it.id,
                number = it.cardNumber,
                cardType = it.cardType?.code,
                cardOwner = it.accountHolderName,
                expireDate = "${it.expiryMonth}/${it.expiryYear}",
                isExpired = it.expired == true,
                isDefault = it.defaultPayment == true
            )
        }
        _state.update {
            it.copy(
                isInProgress = false,
                errorMessage = result.errorMessage,
                cards = cards
            )
        }
    }

    fun onDeleteCard() {
        viewModelScope.launch {
            deleteSavedCreditCard()
        }
    }

    fun showDeleteConfirmation(cardModel: CardModel) {
        _state.update {
            it.copy(
                confirmMessageDelete = R.string.PaymentDeleteCardMessage,
                selectedCard = cardModel
            )
        }
    }

    fun onSetDefaultCard(cardModel: CardModel) {
        viewModelScope.launch {
            setDefaultCard(cardModel)
        }
    }

    private suspend fun setDefaultCard(cardModel: CardModel) {
        _state.update { it.copy(isInProgress = true) }
        val response = getPaymentDetailsController().run {
            // The patch body sets only defaultPayment to true.
            patchPaymentDetails(paymentDetailsId = cardModel.cardId ?: "", details = PaymentDetails(defaultPayment = true))
        }
        if (response.isSuccessful) {
            getSavedCreditCards()
        } else {
            _state.update { it.copy(isInProgress = false, errorMessage = response.errorMessage) }
        }
    }

    data class UIState(
        val isInProgress: Boolean = false,
        val errorMessage: String? = null,
        val confirmMessageDelete: Int? = null,
        val selectedCard: CardModel? = null,
        val cards: List<CardModel>? = null
    )

    data class CardModel(
        val cardId: String? = null,
        val number: String? = null,
        val expireDate: String? = null,
        val cardType: String? = null,
        val cardOwner: String? = null,
        val isExpired: Boolean = false,
        val isDefault: Boolean = false
    )
}
