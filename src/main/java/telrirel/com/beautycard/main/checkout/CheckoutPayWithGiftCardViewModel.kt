/*
 * Drives a checkout screen where the shopper picks stored gift cards and applies amounts from them
 * to the cart. Three state flows are exposed: uiState holds the card list, cart total, error and
 * one-shot flags; loadingState drives a progress indicator; updateUiState is a gate that the cart
 * observer checks before rebuilding the list. initPayWithGiftCard loads the user's cards and then
 * mirrors every cart emission into the list. updateGiftCardTransaction adds a card to the cart if
 * needed and then sets its amount, removing the card again when that fails. All work runs in
 * viewModelScope on Dispatchers.Default, and each state change goes through an atomic update.
 */
package telrirel.com.beautycard.main.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.gartetra.asw.consumer2.network.model.Price
import com.gartetra.asw.consumer2.network.model.error.ApiError
import com.gartetra.asw.consumer2.network.model.order.GiftCard
import com.gartetra.asw.consumer2.network.model.order.GiftCardTransaction
import com.gartetra.asw.consumer2.network.model.order.PayWithGiftCardRequest
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import telrirel.com.beautycard.main.checkout.model.GiftCardUiModel
import telrirel.com.beautycard.manager.ext.getCartManager
import telrirel.com.beautycard.manager.ext.getUserController

class CheckoutPayWithGiftCardViewModel : ViewModel() {

    /**
     * giftCards stays null until the first load or cart emission. clearGiftCardNumber asks the
     * view to empty its input after a successful add. enablePayWithGiftCardButton becomes true
     * only after a successful amount update.
     */
    data class CheckoutPayWithGiftCardUiState(
        val giftCards: List<GiftCardUiModel>? = null,
        val cartTotalAmount: String? = null,
        val error: ApiError? = null,
        val clearGiftCardNumber: Boolean = false,
        val enablePayWithGiftCardButton: Boolean = false,
    )

    data class LoadingUiState(
        val isLoading: Boolean = false
    )

    /**
     * Defaults to true so the cart observer acts on emissions from the start;
     * updateGiftCardTransaction sets it to false while its cart calls are running.
     */
    data class UpdateUiState(
        val shouldUpdateUI: Boolean = true
    )

    private val mutableUiState = MutableStateFlow(CheckoutPayWithGiftCardUiState())
    val uiState: StateFlow<CheckoutPayWithGiftCardUiState> = mutableUiState.asStateFlow()

    private val mutableLoadingState = MutableStateFlow(LoadingUiState())
    val loadingState: StateFlow<LoadingUiState> = mutableLoadingState.asStateFlow()

    private val mutableUpdateUiState = MutableStateFlow(UpdateUiState())
    val updateUiState: StateFlow<UpdateUiState> = mutableUpdateUiState.asStateFlow()

    /**
     * getGiftCards runs in its own coroutine, so the first cart emission may arrive before the
     * card list does. Each call launches another collector on the same cart stream.
     */
    fun initPayWithGiftCard() {
        getGiftCards()

        viewModelScope.launch(Dispatchers.Default) {
            getCartManager().cartLiveData.asFlow().collect { cart ->
                if (!updateUiState.value.shouldUpdateUI) return@collect
                val giftCards = uiState.value.giftCards.orEmpty().toMutableList()
                // A transaction whose applied value is 0.0 counts as not applied; one with a null
                // amount passes the filter, because null != 0.0.
                val cartGiftCardTransactions =
                    cart?.giftCardTransactions?.filter { it.appliedAmount?.value != 0.0 }.orEmpty()

                val selection = if (giftCards.isNotEmpty()) {
                    // Cards are matched to non-zero transactions by card number. A matched card
                    // becomes checked and locked, with the cart's amount; an unmatched card is
                    // unchecked and its amount is cleared.
                    giftCards.map { giftCard ->
                        val gcTransaction =
                            cart?.giftCardTransactions?.filter { it.appliedAmount?.value != 0.0 }
                                ?.firstOrNull { it.giftCard?.cardNumber == giftCard.giftCard?.cardNumber }

                        if (gcTransaction != null) {
                            GiftCardUiModel(
                                giftCard = giftCard.giftCard,
                                appliedAmount = gcTransaction.appliedAmount,
                                canUncheck = false,
                                isChecked = true,
                                showResetButton = true
                            )
                        } else {
                            return@map giftCard.copy(
                                canUncheck = true,
                                isChecked = false,
                                appliedAmount = null,
                                showResetButton = false
                            )
                        }
                    }
                } else {

                    // With no cards loaded yet, the list is built from the cart's applied
                    // transactions alone. This lets applied cards show before getGiftCards
                    // returns.
                    cartGiftCardTransactions.map { t ->
                        GiftCardUiModel(
                            giftCard = t.giftCard,
                            appliedAmount = t.appliedAmount,
                            canUncheck = false,
                            isChecked = true,
                            showResetButton = true
                        )
                    }
                }

                // Entries in selection win; cards already in state but missing from selection are
                // kept. Example: selection [B], state [A, B] gives [A, B(from selection)]. Sorting
                // by number keeps the order stable, and cards with a null number come first.
                mutableUiState.update {
                    it.copy(
                        giftCards = (selection + it.giftCards.orEmpty().filter { g ->
                            selection.none { s -> s.giftCard?.cardNumber == g.giftCard?.cardNumber }
                        }).sortedBy { model ->
                            model.giftCard?.cardNumber
                        },
                        cartTotalAmount = cart?.amountToPay?.formattedValue
                    )
                }
            }
        }

    }

    /**
     * Loading is turned on here and turned off on both outcomes, so addGiftCard leaves it on and
     * relies on this call to clear it.
     */
    private fun getGiftCards() {
        viewModelScope.launch(Dispatchers.Default) {
            setLoadingState(true)
            val result = getUserController().getGiftCards()

            if (result.isSuccessful) {
                val giftCards = result.body?.giftCards?.filter {
                    // The existing numbers are read from the current state for each card. This way
                    // cards already added by the cart observer are not duplicated.
                    val existingGiftCards =
                        mutableUiState.value.giftCards.orEmpty().map { c -> c.giftCard?.cardNumber }
                    // A null number is compared as "", so such a card is only skipped when an
                    // existing entry has an empty number.
                    !existingGiftCards.contains(it.cardNumber ?: "")
                }?.map {
                    GiftCardUiModel(
                        giftCard = it,
                        appliedAmount = null,
                        canUncheck = true,
                        isChecked = false,
                        showResetButton = false
                    )
                }.orEmpty()
                // Appending happens inside update, against the state current at that moment, and
                // the merged list is re-sorted.
                mutableUiState.update {
                    it.copy(
                        giftCards = (it.giftCards.orEmpty() + giftCards).sortedBy { model ->
                            model.giftCard?.cardNumber
                        }
                    )
                }
                setLoadingState(false)
            } else {
                // clearGiftCardNumber is reset so that a failed load never empties the input.
                mutableUiState.update {
                    it.copy(
                        error = result.apiError,
                        clearGiftCardNumber = false
                    )
                }
                setLoadingState(false)
            }
        }
    }

    /**
     * On success, the input is flagged for clearing and the list is reloaded; on failure, the
     * error is shown and loading stops here.
     */
    fun addGiftCard(giftCardNumber: String) {
        viewModelScope.launch(Dispatchers.Default) {
            setLoadingState(true)
            val payWithGiftCardRequest = PayWithGiftCardRequest(
                cardType = "ASW",
                null,
                giftCardNumber = giftCardNumber,
                0
            )

            val result = getCartManager().addGiftCard(payWithGiftCardRequest)

            if (result.isSuccessful) {
                mutableUiState.update {
                    it.copy(
                        clearGiftCardNumber = true
                    )
                }
                getGiftCards()
            } else {
                mutableUiState.update {
                    it.copy(
                        error = result.apiError,
                    )
                }
                setLoadingState(false)
            }
        }
    }

    fun updateGiftCardTransaction(
        amountToUse: String,
        giftCardNumber: String
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            mutableLoadingState.update {
                it.copy(isLoading = true)
            }
            // Closing the gate hides the cart emission caused by the intermediate add.
            // updateGiftCard and the failure branch below reopen it.
            setShouldUpdateUi(false)
            // With no cart available, there is nothing to apply, so the method stops after
            // clearing loading.
            val cart = getCartManager().cartLiveData.value ?: run {
                setLoadingState(false)
                return@launch
            }
            // Cards not yet in the cart are added before their amount is set
            val gcTransactionMissing =
                cart.giftCardTransactions.orEmpty().none { it.giftCard?.cardNumber == giftCardNumber }

            // A card already in the cart goes straight to the amount update.
            if (!gcTransactionMissing) {
                updateGiftCard(amountToUse, giftCardNumber)
                return@launch
            }

            var result =
                getCartManager().addGiftCard(
                    PayWithGiftCardRequest(
                        "ASW",
                        null,
                        giftCardNumber = giftCardNumber,
                        0
                    )
                )

            // The amount is set only once the add has succeeded; if the add fails, the gate
            // reopens and the error is shown.
            if (result.isSuccessful) {
                updateGiftCard(amountToUse, giftCardNumber)
            } else {
                setShouldUpdateUi(true)
                mutableUiState.update {
                    it.copy(
                        error = result.apiError
                    )
                }
                setLoadingState(false)
            }
        }
    }

    /**
     * Runs inside the caller's coroutine, so the add and the update happen in sequence. Commas are
     * stripped from the amount: "1,250.00" is sent as "1250.00".
     */
    private suspend fun updateGiftCard(
        amountToUse: String,
        giftCardNumber: String
    ) {
        val updateResult = getCartManager().updateGiftCard(
            GiftCardTransaction(
                appliedAmount = Price(
                    null,
                    null,
                    null,
                    amountToUse.replace(",", "")
                ),
                giftCard = GiftCard(
                    null, null,
                    cardNumber = giftCardNumber,
                    null, null, null, null, "ASW"
                )
            )
        )

        // Success reopens the gate, so the next cart emission refreshes the list with the new
        // amount.
        if (updateResult.isSuccessful) {
            // Removing the last applied card from the cart sets the pay button back to false.
            setLoadingState(false)
            setShouldUpdateUi(true)
            mutableUiState.update {
                it.copy(
                    enablePayWithGiftCardButton = true
                )
            }
        } else {
            setLoadingState(false)
            setShouldUpdateUi(true)
            mutableUiState.update {
                it.copy(
                    error = updateResult.apiError,
                )
            }

            // After a failed update, the card is removed from the cart whether it was just added
            // or was already there.
            deleteGiftCardFromCart(giftCardNumber)
        }
    }

    /**
     * The presence check and the button rule both read the cart snapshot taken before removal.
     */
    fun deleteGiftCardFromCart(cardNumber: String) {
        viewModelScope.launch(Dispatchers.Default) {
            mutableLoadingState.update {
                it.copy(isLoading = true)
            }
            val cart = getCartManager().cartLiveData.value ?: return@launch
            val gcTransactionFound =
                cart.giftCardTransactions.orEmpty().any { it.giftCard?.cardNumber == cardNumber }
            // A card that is not in the cart needs no server call; the method only reopens the
            // gate and clears loading.
            if (!gcTransactionFound) {
                setShouldUpdateUi(true)
                setLoadingState(false)
                return@launch
            }
            val updateResult = getCartManager().removeGiftCard(cardNumber = cardNumber)

            // The button stays enabled only if it already was and the snapshot holds another card
            // with a non-zero amount. Example: cart [A:10, B:0], delete A gives false.
            if (updateResult.isSuccessful) {
                mutableUiState.update {
                    it.copy(
                        enablePayWithGiftCardButton = it.enablePayWithGiftCardButton &&
                            cart.giftCardTransactions.orEmpty().any { t ->
                                t.giftCard?.cardNumber != cardNumber && t.appliedAmount?.value != 0.0
                            }
                    )
                }
                setShouldUpdateUi(true)
                setLoadingState(false)
            } else {
                setShouldUpdateUi(true)
                mutableUiState.update {
                    it.copy(
                        error = updateResult.apiError,
                    )
                }
                setLoadingState(false)
            }
        }
    }

    /**
     * Sets error to null whatever its current value, which dismisses the error dialog.
     */
    fun toggleErrorDialogVisibility() {
        viewModelScope.launch(Dispatchers.Default) {
            mutableUiState.update {
                it.copy(
                    error = null
                )
            }
        }
    }

    /**
     * Lets the view reset the flag once it has cleared its input field.
     */
    fun updateGiftCardFieldClearState(state: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            mutableUiState.update {
                it.copy(
                    clearGiftCardNumber = state
                )
            }
        }
    }

    /**
     * The change is applied in a new coroutine, not inline, so it lands after the caller moves on.
     */
    fun setLoadingState(state: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            mutableLoadingState.update {
                it.copy(isLoading = state)
            }
        }
    }

    fun setShouldUpdateUi(shouldUpdateUI: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            mutableUpdateUiState.update {
                it.copy(shouldUpdateUI = shouldUpdateUI)
            }
        }
    }

    /**
     * Flips isChecked for the card with the given number, which must be present in the list. The
     * card is rebuilt from its GiftCard alone, so its other fields take GiftCardUiModel's
     * defaults.
     */
    fun updateSelection(code: String) {
        viewModelScope.launch(Dispatchers.Default) {

            mutableUiState.update {
                var updatedselection = it.giftCards.orEmpty().toMutableList()

                val item = updatedselection.any { item ->
                    item.giftCard?.cardNumber == code && item.isChecked
                }

                var index =
                    updatedselection.indexOfFirst { it.giftCard?.cardNumber == code }
                val giftCard = updatedselection[index].giftCard

                // Both branches leave the card uncheckable and hide its reset button, even for a
                // card the cart observer had locked; the next cart emission restores that.
                if (item) {
                    updatedselection.removeAt(index)
                    updatedselection.add(
                        index,
                        GiftCardUiModel(
                            giftCard = giftCard,
                            isChecked = false,
                            canUncheck = true,
                            showResetButton = false
                        )
                    )
                } else {
                    updatedselection.removeAt(index)
                    updatedselection.add(
                        index,
                        GiftCardUiModel(
                            giftCard = giftCard,
                            isChecked = true,
                            canUncheck = true,
                            showResetButton = false
                        )
                    )
                }

                it.copy(
                    giftCards = updatedselection.toMutableList()
                        .sortedBy { model -> model.giftCard?.cardNumber }
                )
            }
        }
    }

    /**
     * Edits only the local list and makes no cart call. The amount must parse as a number once
     * commas are removed: "1,250.5" becomes 1250.5, and a non-numeric amount makes BigDecimal
     * throw.
     */
    fun updateCurrentAmount(giftCardNumber: String, amount: String) {
        viewModelScope.launch(Dispatchers.Default) {
            // The lambda maps the list in the state current at update time.
            mutableUiState.update {
                it.copy(
                    giftCards = (it.giftCards.orEmpty().map { model ->
                        return@map if (model.giftCard?.cardNumber == giftCardNumber) {
                            model.copy(
                                appliedAmount = Price(
                                    value = BigDecimal(amount.replace(",", "")).toDouble()
                                )
                            )
                        } else
                            model

                    })
                )
            }
        }

    }

}
