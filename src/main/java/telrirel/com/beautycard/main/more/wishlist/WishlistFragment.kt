/*
 * Shows the wishlist through a Compose view inside a fragment layout, fed by WishlistViewModel's
 * uiState flow and responseLiveData. Every user action in the composable is passed on to a view
 * model call or to a navigation. Both the responseLiveData observer and a composition that has a
 * wishlist hide the progress overlay, and an error in a response is shown as a dialog. Once a
 * share request has answered, an alert reports success or the API error until updateUiState
 * dismisses it.
 */
package telrirel.com.beautycard.main.more.wishlist

import android.os.Bundle
import android.view.View
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.gartetra.widget.ProgressOverlay
import org.koin.androidx.viewmodel.ext.android.viewModel
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.analytics.ItemListIdType
import telrirel.com.beautycard.app.fragment.AbsProductHandlerFragment
import telrirel.com.beautycard.core.ui.composable.theme.AppTheme
import telrirel.com.beautycard.databinding.WishlistBinding
import telrirel.com.beautycard.main.MainFragmentDirections
import telrirel.com.beautycard.main.more.wishlist.composable.WishlistComposable
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.utils.navigateIfReady

/**
 * The user's own wishlist (More and Cart tabs): lists the entries, removes them by swipe, adds
 * them to the basket, opens their detail and shares the list by email.
 */
class WishlistFragment : AbsProductHandlerFragment(R.layout.fragment_wishlist) {

    private lateinit var binding: WishlistBinding

    /**
     * Obtained through Koin's viewModel delegate, so it outlives view recreation within the
     * fragment's ViewModel scope.
     */
    private val viewModel: WishlistViewModel by viewModel()

    /**
     * Lets the base product-handler fragment show and hide the overlay that belongs to this
     * layout.
     */
    override val progressOverlay: ProgressOverlay
        get() = binding.progressOverlay

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = WishlistBinding.bind(view)

        // Every response hides the overlay, whether it succeeded or failed; error dialogs are
        // launched on lifecycleScope.
        viewModel.responseLiveData.observe(viewLifecycleOwner) { response ->
            progressOverlay.setVisible(false)
            response.showErrorDialogIfPresent(lifecycleScope, context)
        }

        binding.wishlistComposeView.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it is
            // rebuilt each time the fragment view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Collection only runs while the lifecycle is at least STARTED, so state
                    // changes while the screen is stopped are picked up on return.
                    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                    // Until the wishlist arrives nothing is drawn, and the overlay stays as it
                    // was.
                    uiState.wishlist?.let { wishlist ->
                        progressOverlay.setVisible(false)
                        // The nullable state flags count as false unless they are exactly true,
                        // and a missing email placeholder becomes an empty string.
                        WishlistComposable(
                            wishlist = wishlist,
                            isEmailEnabled = uiState.isEmailValid == true,
                            isEmailSent = uiState.showMailDialog == true,
                            emailResponse = uiState.emailPlaceholder ?: "",
                            isEmpty = wishlist.entries.isNullOrEmpty(),
                            onEmailSent = { email -> viewModel.shareWishlist(email) },
                            onRemove = { entry ->
                                entry.product?.code?.let { productCode ->
                                    progressOverlay.setVisible(true)
                                    // The overlay appears only when the entry has a product code;
                                    // entries without one are not removed.
                                    viewModel.removeFromWishlist(productCode)
                                }
                            },
                            onAddToCart = { product ->
                                addOrNotify(attribute = ItemListIdType.Product.value, option = TAG, product = product)
                            },
                            onNavigateToDetail = { product ->
                                navigateIfReady(
                                    MainFragmentDirections.actionToProductDetail(
                                        product.code,
                                        productName = product.name
                                    )
                                )
                            },
                            onWishlistEntryReservation = { productCode, isReserved ->
                                wishlist.code?.let { wishlistCode ->
                                    viewModel.updateReservationStatus(productCode, wishlistCode, null, isReserved)
                                }
                            },
                            onEmailTextChange = { email -> viewModel.validateEmail(email) },
                        )
                    }

                    // Shown after the share request answers: success with the shared-dialog
                    // texts, failure with the API error.
                    if (uiState.showMailDialog == true || uiState.apiError != null) {
                        // The title depends only on whether apiError is null. The text falls back
                        // from the API error, to the receiver's message, to the default shared
                        // text.
                        AlertDialog(
                            onDismissRequest = { viewModel.updateUiState() },
                            confirmButton = {
                                TextButton(
                                    onClick = { viewModel.updateUiState() },
                                    content = wishlistSharedOkButtonContent
                                )
                            },
                            title = {
                                Text(
                                    text = stringResource(
                                        if (uiState.apiError == null) R.string.WishlistSharedDialogTitle
                                        else R.string.WishlistNotSharedDialogTitle
                                    )
                                )
                            },
                            text = {
                                Text(
                                    text = uiState.apiError
                                        ?: uiState.wishlistReceiverDetails?.message
                                        ?: stringResource(R.string.WishlistSharedDialogText)
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Sent as the option when a product is added to the basket from this screen.
         */
        const val TAG = "WishlistFragment"
    }
}
