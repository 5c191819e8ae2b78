/*
 * Builds the saved-cards screen entirely from a UIState snapshot and hands every user action back
 * through caller-supplied callbacks, keeping no screen state of its own. A non-empty card list
 * becomes swipeable rows, an empty list shows a placeholder, and a null list shows neither.
 * Children of the outer Box are stacked in declaration order, so the progress overlay is drawn
 * above the list or placeholder. The error and delete-confirmation dialogs are driven only by
 * their state fields and can appear together.
 */
package telrirel.com.beautycard.main.more.savedcards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.core.ui.composable.DeleteSwipeLayout
import telrirel.com.beautycard.core.ui.composable.ErrorAlertDialog

@Composable
fun SavedCardScreen(
    uiState: SavedCardViewModel.UIState,
    onRetry: () -> Unit,
    navigateBack: () -> Unit,
    onDeleteCard: () -> Unit,
    onDeleteCardSwiped: (SavedCardViewModel.CardModel) -> Unit,
    onConfirmDialogDismissed: () -> Unit,
    onSetDefaultCard: (SavedCardViewModel.CardModel) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        val cards = uiState.cards
        // isNullOrEmpty plus the isEmpty check below split the three cases: null cards show no
        // list and no placeholder.
        if (!cards.isNullOrEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(vertical = 8.dp)
            ) {
                // Row keys come from cardId, so Compose follows each row's state by card rather
                // than by list position when cards are removed.
                items(
                    count = cards.size,
                    key = { index -> cards[index].cardId.orEmpty() }
                ) { index ->
                    val cardModel = cards[index]
                    // The swipe callback is remembered per callback and card, so a new lambda is
                    // built only when either of them changes.
                    DeleteSwipeLayout(
                        onDeleteCardSwiped = remember(onDeleteCardSwiped, cardModel) {
                            {
                                onDeleteCardSwiped(cardModel)
                            }
                        },
                        content = {
                            Column {
                                SavedCardComposableItem(
                                    cardModel = cardModel,
                                    onSetDefaultCard = onSetDefaultCard
                                )
                                Divider()
                            }
                        }
                    )
                }
            }
        }
        if (cards?.isEmpty() == true) {
            SavedCardComposableEmpty()
        }
        ProgressLoader(show = uiState.isInProgress)
        // Dismissing the error dialog triggers onRetry, while its confirm button leaves the screen
        // through navigateBack.
        if (!uiState.errorMessage.isNullOrEmpty()) {
            ErrorAlertDialog(
                message = uiState.errorMessage,
                onDismiss = onRetry,
                onConfirm = navigateBack
            )
        }
        // confirmMessageDelete is a string resource id; the positive button calls onDeleteCard
        // without passing a card.
        if (uiState.confirmMessageDelete != null) {
            // Both dismissing the dialog and pressing its negative button call
            // onConfirmDialogDismissed.
            ErrorAlertDialog(
                message = stringResource(uiState.confirmMessageDelete),
                onDismiss = onConfirmDialogDismissed,
                onConfirm = onDeleteCard,
                positiveMessageRes = R.string.DialogErrorPositiveMessage,
                retryMessageRes = R.string.DialogErrorNegativeMessage,
                onRetry = onConfirmDialogDismissed
            )
        }
    }
}

/**
 * When show is true, fills its parent with partly transparent white and centers a spinner; when
 * false, it emits nothing.
 */
@Composable
fun ProgressLoader(show: Boolean) {
    if (show) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x66FFFFFF))
                .clickable(
                    enabled = false
                ) {}
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
