/*
 * Shows another user's shared wishlist in a bottom sheet and lets the viewer add its products to
 * the cart, reserve them or remove them. The wishlist code and token come in through the fragment
 * arguments set by newInstance. onViewCreated asks WishlistViewModel to load the list, and a
 * Compose view redraws from its uiState whenever that state changes. Add-to-cart goes through
 * addOrNotify, which chooses between a stock notification and an add that runs only after
 * checkAgeThenRun passes. Both paths hand the progress overlay's visibility to a callback.
 */
package telrirel.com.beautycard.main.more.wishlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gartetra.asw.consumer2.network.extension.user.hasVerifiedAge
import com.gartetra.asw.consumer2.network.extension.user.isUserBlocked
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.store.StoreStock
import com.gartetra.asw.consumer2.network.model.user.User
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.LoginEventSharedViewModel
import telrirel.com.beautycard.app.analytics.ItemListIdType
import telrirel.com.beautycard.app.fragment.AgeVerificationDialogFragment
import telrirel.com.beautycard.app.modelext.StockStatus
import telrirel.com.beautycard.app.modelext.resolveStockStatus
import telrirel.com.beautycard.databinding.SharedWishlistDialogBinding
import telrirel.com.beautycard.main.more.wishlist.composable.EmptyWishlistComposable
import telrirel.com.beautycard.main.more.wishlist.composable.WishlistComposable
import telrirel.com.beautycard.main.more.wishlist.composable.WishlistOwnerComposable
import telrirel.com.beautycard.main.more.wishlist.composable.WishlistShareHintComposable
import telrirel.com.beautycard.manager.ext.authManager

class SharedWishlistDialog : BottomSheetDialogFragment() {
    // Kept in the arguments, so the framework can recreate the dialog with them.
    private val wishlistCode: String get() = requireArguments().getString("ARG_WISHLIST_CODE").orEmpty()
    private val token: String get() = requireArguments().getString("ARG_TOKEN").orEmpty()
    lateinit var binding: SharedWishlistDialogBinding
    /**
     * Assigned only inside the show listener, and only when the sheet view is found, so it must
     * not be read before the dialog is shown.
     */
    lateinit var behavior: BottomSheetBehavior<View>

    override fun getTheme() = R.style.SharedWishlistBottomSheetDialog

    private val wishlistViewModel: WishlistViewModel by viewModels()
    val appViewModel: LoginEventSharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LoginEventSharedViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A DialogFragment creates its dialog before onCreateView, so it is normally present here.
        // The sheet view only exists once the dialog is shown, which is why the behavior is taken
        // in the show listener.
        dialog?.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                // The half-expanded stop sits at 40% of the available height; the sheet opens
                // collapsed.
                behavior.halfExpandedRatio = 0.4f
            }
        }
        binding = SharedWishlistDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The load starts before the content is set; until uiState carries a non-null
        // sharedWishlist, the composition draws nothing.
        wishlistViewModel.getSharedWishlist(wishlistCode, token)
        binding.sharedWishlistContainer.apply {
            // Dispose of the Composition when the view is detached from the window
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                // Each new uiState recomposes this block, so the whole list is rebuilt from the
                // latest state.
                val state = wishlistViewModel.uiState.collectAsStateWithLifecycle()

                // Whenever the state holds a wishlist, the overlay is hidden during composition.
                // This is what clears the overlay that remove and reserve turn on, once their
                // result arrives as new state.
                state.value.sharedWishlist?.let { wishlist ->
                    binding.progressOverlay.setVisible(false)
                    // A wishlist with null or empty entries falls to the else branch and shows the
                    // share hint and the empty placeholder instead of the list.
                    if (state.value.sharedWishlist?.entries.isNullOrEmpty().not()) {
                    Surface(
                        modifier = androidx.compose.ui.Modifier
                            .nestedScroll(rememberNestedScrollInteropConnection())
                            .clip(
                                RoundedCornerShape(
                                    topStart = 16.dp,
                                    topEnd = 16.dp
                                )
                            )
                    ) {
                        Column(
                            modifier = androidx.compose.ui.Modifier.fillMaxSize()
                        ) {
                            // A missing owner name is shown as an empty string; the trailing
                            // lambda closes the dialog.
                            WishlistOwnerComposable(
                                state.value.wishlistOwner ?: ""
                            ) {
                                dismiss()
                            }
                            // Email controls are off and detail navigation is a no-op, so only
                            // remove, add-to-cart and reservation do anything here.
                            WishlistComposable(
                                wishlist,
                                isEmailEnabled = false,
                                isEmailSent = false,
                                isCompactVersion = true,
                                onEmailSent = { },
                                onRemove = { entry ->
                                    binding.progressOverlay.setVisible(true)
                                    wishlistViewModel.removeFromWishlist(entry.product?.code ?: "")
                                },
                                onAddToCart = {
                                    addOrNotify(
                                        ItemListIdType.Product.value,
                                        "SharedWishlistDialog",
                                        it
                                    )
                                },
                                onNavigateToDetail = { },
                                onWishlistEntryReservation = { productCode, reserved ->
                                    binding.progressOverlay.setVisible(true)
                                    wishlistViewModel.reserveSharedProduct(productCode, wishlistCode, token, reserved)
                                },
                                onEmailTextChange = { }
                            )
                        }
                    }
                    } else {
                        Column(
                            modifier = androidx.compose.ui.Modifier.fillMaxSize()
                        ) {
                            WishlistShareHintComposable(modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp), true)
                            EmptyWishlistComposable(
                                modifier = Modifier.padding(top = 56.dp)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The product is the only argument this dialog passes, so storeStock stays null and status is
     * taken from product.resolveStockStatus(). It returns without action when the product is null
     * or no status can be resolved.
     */
    fun addOrNotify(
        itemListId: String,
        itemListName: String,
        product: Product?,
        quantity: Int = 1,
        flag: Boolean = false,
        storeStock: StoreStock? = null,
        status: StockStatus? = product?.let { product.resolveStockStatus() },
        primaryAction: (() -> Unit)? = null,
        secondaryAction: (() -> Unit)? = null
    ) {
        product ?: return
        status ?: return
        // The notify path is taken only when the status is NOTIFY or STORE_STOCK and no store
        // stock is supplied. For example, STORE_STOCK with storeStock null sends a notification
        // request, while STORE_STOCK with a StoreStock goes on to the age check and add.
        if ((status == StockStatus.NOTIFY || status == StockStatus.STORE_STOCK) && storeStock == null) {
            appViewModel.notifyProduct(lifecycleScope, context, product) {
                // The callback's Boolean drives the overlay directly, so the view model decides
                // when it shows and hides.
                binding.progressOverlay.setVisible(it)
            }
        } else {
            // The add call is wrapped as the action, so it may run at once, later from the age
            // dialog, or not at all.
            checkAgeThenRun(product) {
                appViewModel.addProduct(
                    itemListId,
                    itemListName,
                    lifecycleScope,
                    context,
                    product,
                    quantity,
                    storeStock,
                    flag,
                    primaryAction,
                    secondaryAction
                ) {
                    binding.progressOverlay.setVisible(it)
                }
            }
        }
    }

    /**
     * When no user is in authManager.userLiveData, it returns without running the action or
     * showing anything.
     */
    fun checkAgeThenRun(product: Product, action: () -> Unit) {
        val user = authManager.userLiveData.value as User? ?: return
        // Written as == true because ageRestricted is nullable: both null and false count as
        // unrestricted and run the action at once.
        if (product.ageRestricted == true) {
            if (user.isUserBlocked) {
                // A blocked user gets the BLOCKED status; the action is handed to the dialog
                // rather than run here.
                AgeVerificationDialogFragment.show(
                    childFragmentManager,
                    AgeVerificationDialogFragment.Status.BLOCKED,
                    action
                )
            } else {
                if (user.hasVerifiedAge.not()) {
                    // An unblocked user without a verified age is sent to the verification dialog,
                    // which receives the action to perform.
                    AgeVerificationDialogFragment.show(
                        childFragmentManager,
                        AgeVerificationDialogFragment.Status.ADD_PRODUCT_AGE_VERIFICATION,
                        action
                    )
                } else {
                    action.invoke()
                }
            }
        } else {
            action.invoke()
        }
    }

    companion object Factory {
        /**
         * The two values are stored under the same keys that wishlistCode and token read, so the
         * dialog gets them back when the framework recreates it.
         */
        fun newInstance(wishlistCode: String, token: String) = SharedWishlistDialog().apply {
            arguments = bundleOf("ARG_WISHLIST_CODE" to wishlistCode, "ARG_TOKEN" to token)
        }
    }
}
