/*
 * Shows a checkout screen where the user enters a gift card number, reviews saved gift cards, sets
 * how much of each card to apply, and then returns to the previous screen. The fragment inflates a
 * view-binding layout whose ComposeView hosts the whole UI. The view model is started in onCreate,
 * and its uiState flow drives the error dialog, the input reset, the saved card list, the cart
 * total hint and the pay button, while each user action calls back into the view model. A layout
 * listener clears focus whenever the soft keyboard is hidden. A separate loadingState flow feeds a
 * progress loader drawn over the content.
 */
package telrirel.com.beautycard.main.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController

import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.fragment.AbsBottomBarHandlerFragment
import telrirel.com.beautycard.databinding.FragmentPayWithGiftcardBinding
import telrirel.com.beautycard.widget.fontFamily as appFontFamily

/**
 * The layout id is handed to the parent constructor, while onCreateView inflates the same layout
 * itself through the generated binding.
 */
class CheckoutPayWithGiftCardFragment : AbsBottomBarHandlerFragment(R.layout.fragment_pay_with_giftcard) {

    /**
     * viewModels() scopes the view model to this fragment and creates it lazily on first access,
     * so it outlives view recreation and configuration changes.
     */
    private val viewModel: CheckoutPayWithGiftCardViewModel by viewModels()

    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPayWithGiftcardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, not on every view recreation. After a
        // configuration change the fragment is rebuilt and this call runs again against the
        // retained view model.
        viewModel.initPayWithGiftCard()
    }

    /**
     * Reports to AbsBottomBarHandlerFragment that this screen has its bottom bar enabled.
     */
    override fun isBottomBarEnabled(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPayWithGiftcardBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed, for example when the fragment goes onto the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {

                // The hosting ComposeView, used both for the root window insets and for its tree
                // observer.
                val view = LocalView.current
                val viewTreeObserver = view.viewTreeObserver

                val focusManager = LocalFocusManager.current

                // Clear focus whenever the keyboard is hidden
                DisposableEffect(viewTreeObserver) {

                    // Runs on every global layout pass of the view tree. If root insets are null,
                    // as when the view is not attached, nothing happens. Otherwise focus is
                    // cleared only while the IME is not visible, with force set to true so the
                    // clear goes through.
                    val listener = ViewTreeObserver.OnGlobalLayoutListener {
                        val insets = ViewCompat.getRootWindowInsets(view)
                        if (insets != null && !insets.isVisible(WindowInsetsCompat.Type.ime())) {
                            focusManager.clearFocus(true)
                        }
                    }

                    //subscribe to changes
                    viewTreeObserver.addOnGlobalLayoutListener(listener)

                    //remove listener after composable is no longer in the screen
                    onDispose {
                        // Removes the same listener instance from the same observer captured at
                        // registration. If the observer key changes, the effect is disposed and
                        // registered again.
                        viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    }
                }

                // Delegated local state: each emission triggers recomposition. Collection pauses
                // while the lifecycle is below STARTED.
                val uiState: CheckoutPayWithGiftCardViewModel.CheckoutPayWithGiftCardUiState by viewModel.uiState.collectAsStateWithLifecycle()

                // The dialog stays on screen as long as error is non-null. Back press and outside
                // taps are disabled, so the OK button's call to toggleErrorDialogVisibility is the
                // only way out here. onDismissRequest only clears focus.
                if (uiState.error != null) {
                    AlertDialog(
                        onDismissRequest = {
                            // Clear focused fields
                            focusManager.clearFocus(true)
                        },
                        buttons = {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Divider(
                                    thickness = 1.dp,
                                    color = Color.Black.copy(alpha = 0.2f)
                                )
                                // A transparent container makes this button look like a plain text
                                // action under the divider.
                                Button(
                                    onClick = {
                                        // Dismiss alert and clear focused fields
                                        viewModel.toggleErrorDialogVisibility()
                                        focusManager.clearFocus(true)
                                    },
                                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
                                ) {
                                    Text(
                                        text = stringResource(id = R.string.ok).uppercase()
                                    )
                                }
                            }
                        },
                        title = {
                            Text(
                                text = stringResource(id = R.string.TryAgain)
                            )
                        },
                        text = {
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                // Shows the first message of the error's list. If that list is
                                // null or empty, the text is empty and only the title remains.
                                Text(
                                    text = uiState.error?.errors?.firstOrNull()?.message ?: "",
                                    style = TextStyle(
                                        color = Color.Black,
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = appFontFamily,
                                        textAlign = TextAlign.Center
                                    )
                                )
                            }
                        },
                        shape = RoundedCornerShape(0.dp),
                        properties = DialogProperties(
                            dismissOnBackPress = false,
                            dismissOnClickOutside = false
                        )
                    )
                }

                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        TitleComposable(
                            label = stringResource(id = R.string.AddNewGiftCard),
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = 16.dp
                            )
                        )

                        // reset mirrors uiState.clearGiftCardNumber. Once the field reports it has
                        // cleared, the flag is set back to false so a later true can clear it
                        // again.
                        AddCardNumberEditText(
                            modifier = Modifier
                                .padding(
                                    start = 16.dp,
                                    top = 32.dp,
                                    end = 16.dp,
                                    bottom = 35.dp
                                ),
                            reset = uiState.clearGiftCardNumber,
                            onClick = { cardNumber ->
                                viewModel.addGiftCard(cardNumber)
                            },
                            onTextFieldCleared = {
                                viewModel.updateGiftCardFieldClearState(false)
                            }
                        )

                        // True only when giftCards is non-null and has at least one card.
                        // Otherwise the saved-cards title and list are not composed at all.
                        if (uiState.giftCards.isNullOrEmpty().not()) {

                            TitleComposable(
                                label = stringResource(id = R.string.SavedGiftCard),
                                modifier = Modifier.padding(
                                    start = 16.dp
                                )
                            )

                            //  This is where the gift cards will appear
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = 16.dp,
                                        end = 8.dp,
                                        bottom = 100.dp
                                    )
                            ) {
                                // The null fallback cannot be reached after the check above. It is
                                // still needed because a delegated property such as uiState cannot
                                // be smart cast.
                                val giftCardList = uiState.giftCards ?: emptyList()

                                // Items are keyed by position only, so a deleted card shifts the
                                // remaining rows to new indices.
                                items(giftCardList.size) { itemIndex ->
                                    SavedGiftCardsList(
                                        giftCard = giftCardList[itemIndex],
                                        modifier = Modifier,
                                        onCheckedChange = { cardNumber ->
                                            viewModel.updateSelection(cardNumber)
                                        },
                                        onUseAmount = { giftCardNumber, amount ->
                                            viewModel.updateCurrentAmount(
                                                giftCardNumber,
                                                amount
                                            )

                                            // check if the amount is 0, to delete the card, else update it
                                            if (amount == "0.00") {
                                                // updateCurrentAmount has already run in both
                                                // branches. Only the exact string "0.00" removes the
                                                // card: "0.00" deletes it, while "0" or "5.00" goes
                                                // to updateGiftCardTransaction.
                                                viewModel.deleteGiftCardFromCart(giftCardNumber)
                                            } else {
                                                viewModel.updateGiftCardTransaction(
                                                    amountToUse = amount,
                                                    giftCardNumber = giftCardNumber
                                                )
                                            }
                                        },
                                        onRemoveFromCart = { giftCardNumber ->
                                            viewModel.deleteGiftCardFromCart(giftCardNumber)
                                        }
                                    )
                                }

                                // The hint is appended as the last row after all cards. A null
                                // cartTotalAmount is passed as an empty string.
                                item {
                                    EnteredAmountHint(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = 8.dp),
                                        cartFormattedTotal = uiState.cartTotalAmount ?: ""
                                    )
                                }
                            }
                        }
                    }

                    // Aligned to the bottom of the Box, so it is drawn over the column. The list's
                    // 100 dp bottom padding leaves space at the end for it. The click makes no
                    // view model call and only navigates up.
                    PayWithGiftCardButton(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(
                                start = 16.dp,
                                end = 16.dp,
                                bottom = 16.dp,
                            ),
                        enabled = uiState.enablePayWithGiftCardButton,
                        onClick = {
                            findNavController().navigateUp()
                        }
                    )

                    // Reads a separate loadingState flow inline. As the last child of the Box it
                    // is drawn above the list and the button.
                    ProgressLoader(loading = viewModel.loadingState.collectAsStateWithLifecycle().value.isLoading)
                }
            }
        }
    }
}
