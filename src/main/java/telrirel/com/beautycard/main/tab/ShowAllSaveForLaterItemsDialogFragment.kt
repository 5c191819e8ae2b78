/*
 * Shows the save-for-later wishlist in a full-height bottom sheet where each row can be moved to
 * the basket, sent to store availability, or removed. The first list comes from the save-for-later
 * manager when the view is created. Once the sheet reports that it is expanded, the view model's
 * uiState stream takes over and feeds updateAdapter with items and the loading flag. Removal goes
 * through the view model. Moving to the basket chains addOrNotifyAsync and then
 * removeFromSaveForLaterAsync, each wrapping a callback API in a CompletableDeferred so both run
 * in order inside one coroutine.
 */
package telrirel.com.beautycard.main.tab

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.wishlist.WishListEntry
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.widget.ProgressOverlay
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.LoginEventSharedViewModel
import telrirel.com.beautycard.app.modelext.StockStatus
import telrirel.com.beautycard.app.modelext.resolveStockStatus
import telrirel.com.beautycard.databinding.ShowAllSaveForLaterItemsBinding
import telrirel.com.beautycard.main.cart.holder.CartProductHolder
import telrirel.com.beautycard.main.utils.toCartItem
import telrirel.com.beautycard.manager.error.showErrorDialog
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.getCartManager
import telrirel.com.beautycard.manager.ext.getSaveForLaterManager
import telrirel.com.beautycard.utils.navigateSafely
import java.util.concurrent.atomic.AtomicBoolean

class ShowAllSaveForLaterItemsDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {
    private var _binding: ShowAllSaveForLaterItemsBinding? = null

    /**
     * Scoped to the activity, so it is shared with other screens; here it is used only to send
     * notify-me requests for products that do not go straight into the cart.
     */
    private val appViewModel: LoginEventSharedViewModel by lazy {
        ViewModelProvider(requireActivity())[LoginEventSharedViewModel::class.java]
    }

    override fun getTheme(): Int {
        return R.style.ShowAllSaveForLaterItemsBottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built with the fragment's theme so that getTheme's style applies; the sheet's inner view
        // is looked up from the show listener because the dialog is configured once it is shown.
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener { dialog ->
                configureBottomSheet(dialog)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ShowAllSaveForLaterItemsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding
        get() = _binding!!

    val progressOverlay: ProgressOverlay
        get() = binding.progressOverlay

    private val saveForLaterViewModel: ShowAllSafeForAllItemsViewModel by viewModels()

    val viewModel get() = this.saveForLaterViewModel

    private val adapter = ItemAdapter()
    /**
     * Handed to every row, and the holder and position arguments are ignored. A MOVE_TO_BASKET on
     * a product whose stock status is STORE_STOCK opens store availability instead of adding to
     * the cart, and action types other than these two do nothing.
     */
    private val onActionEvent: (CartProductHolder, CartProductHolder.Model, CartProductHolder.CartAction, Int) -> Unit =
        { _, item, event, _ ->
            when (event) {
                CartProductHolder.CartAction.MOVE_TO_BASKET -> {
                    if (item.entry.product?.resolveStockStatus() == StockStatus.STORE_STOCK) {
                        navigateToProduct(item)
                    } else {
                        moveFromSaveForLaterWishlistToBasket(item.entry.product)
                    }
                }

                CartProductHolder.CartAction.REMOVE_SAVE_FOR_LATER -> {
                    viewModel.dispatch(ShowAllSafeForAllItemsViewModel.Action.RemoveFromSaveToLaterWishlist(item.entry.product?.code ?: ""))
                }

                else -> {}
            }
        }

    private fun configureBottomSheet(dialog: DialogInterface) {
        (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)?.let {
            it.setBackgroundResource(R.drawable.bg_rounded_top_corners_background)

            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            setFullHeight(it)
            // The callback is registered before the state is set to expanded so that this
            // expansion can reach it. Every time the sheet reaches STATE_EXPANDED it asks to
            // observe, and observeViewModel ignores the request while its job is still active.
            bottomSheetBehavior.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        observeViewModel()
                    }
                }

            })
            // Not hideable, so dragging the sheet down cannot hide it.
            bottomSheetBehavior.isHideable = false
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.halfExpandedRatio = 0.9f
        }
    }

    private fun setFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
        // setPadding takes raw pixels, so the top padding is 10 px whatever the screen density.
        bottomSheet.setPadding(bottomSheet.paddingLeft, 10, bottomSheet.paddingRight, bottomSheet.paddingBottom)
    }

    /**
     * Rebuilds the whole list with no diffing: each entry becomes a cart row wired to the
     * product-notification error dialog and to onActionEvent, the items are replaced, and
     * notifyDataSetChanged redraws every row. It always hides the overlay, so a caller that wants
     * it shown afterwards must set it again, as observeViewModel does with isLoading.
     */
    private fun updateAdapter(items: List<WishListEntry>) {
        val mappedItems: MutableList<Any> = mutableListOf()
        mappedItems.addAll(items.map {
            it.toCartItem(AtomicBoolean(true),
                { showErrorDialog(context, R.string.ProductNotificationTitle, R.string.ProductNotificationMessage) },
                onActionEvent)
        })
        adapter.items = mappedItems
        adapter.notifyDataSetChanged()
        binding.progressOverlay.setVisible(false)
    }

    override fun onClick(v: View?) {
        // Close and done both just dismiss the sheet; clicks from any other view are ignored.
        when (v) {
            binding.closeButton -> {
                dismiss()
            }

            binding.doneButton -> {
                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The overlay shown here is hidden again by updateAdapter a few lines below, even when the
        // manager has no wishlist yet and the list is empty.
        binding.progressOverlay.setVisible(true)
        binding.recyclerView.adapter = adapter
        binding.closeButton.setOnClickListener(this)
        binding.doneButton.setOnClickListener(this)

        updateAdapter(getSaveForLaterManager().wishlist.value?.entries ?: emptyList())
    }

    //region Subscribe to viewModel
    private var observeJob: Job? = null

    /**
     * The guard keeps a single collector while one is running. The job lives in the view lifecycle
     * scope, so it pauses below STARTED and ends with the view, and a null isLoading counts as not
     * loading.
     */
    fun observeViewModel() {
        if (observeJob?.isActive == true) return
        observeJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect {
                updateAdapter(it.items)
                binding.progressOverlay.setVisible(it.isLoading ?: false)
            }
        }
    }
    //endregion

    fun navigateToProduct(item: CartProductHolder.Model) {
        // A row without a product does nothing; the directions carry whether the row is a
        // save-for-later item.
        item.entry.product?.let { product ->
            val directions =
                SaveForLaterDirections.toStoreAvailabilityAction(product, item.isSaveForLaterItem)
            navigateSafely(directions)
        }
    }

    private fun moveFromSaveForLaterWishlistToBasket(product: Product?) {
        // A null product does nothing, and the overlay is not shown.
        product?.apply {
            progressOverlay.setVisible(true)
            // The removal runs only after the add has succeeded; the list is refreshed only after
            // both have finished, so it reflects the manager's wishlist after the removal.
            lifecycleScope.launch {
                if (addOrNotifyAsync("", this@apply, 1)) removeFromSaveForLaterAsync(this@apply)
                updateAdapter(getSaveForLaterManager().wishlist.value?.entries ?: emptyList())
                progressOverlay.setVisible(false)
            }
        }
    }

    /**
     * Add product to the basket or send notify me
     */
    fun addOrNotify(itemListId: String, product: Product?, quantity: Int, onDone: ((Boolean) -> Unit)?) {
        if (product != null) {
            // NOTIFY and STORE_STOCK products are not added to the cart. Instead, a notify-me
            // request goes out through the shared view model, which drives the overlay itself and
            // reports success to onDone. A null product is skipped without calling onDone.
            if (product.resolveStockStatus() == StockStatus.NOTIFY ||
                product.resolveStockStatus() == StockStatus.STORE_STOCK
            ) {
                appViewModel.notifyProduct(lifecycleScope, context, product, onResult = { success, _ ->
                    onDone?.invoke(success)
                }, progressVisibility = { progressOverlay.setVisible(it) })

            } else {
                // onDone runs on both error and success, with whether the add succeeded, so a
                // caller waiting on it is released either way.
                getCartManager().addProduct(itemListId, product = product, quantity = quantity, onCompletion = {
                    onDone?.invoke(it?.isSuccessful() == true)
                }, onQuantityAdded = { response: Int ->
                    onDone?.invoke(false)
                })
            }
        }
    }

    suspend fun addOrNotifyAsync(itemListId: String, product: Product?, quantity: Int): Boolean {
        val deferred = CompletableDeferred<Boolean>()
        // Suspends until addOrNotify calls onDone, whether that comes from the notify path, the
        // cart error or the cart success, and returns whether it succeeded.
        addOrNotify(itemListId, product, quantity) {
            // complete ignores any call after the first, so if the cart reports both
            // onQuantityAdded with false and onCompletion, only whichever comes first decides the
            // result.
            deferred.complete(it)
        }
        return deferred.await()
    }

    /**
     * Removes the product through the manager and shows any error dialog when the request fails;
     * onResult receives the response either way. showLoader decides whether this call shows and
     * hides the overlay around the request, and a null product sends nothing and never calls
     * onResult.
     */
    fun removeFromSaveForLater(
        product: Product?,
        showLoader: Boolean,
        onResult: ((ApiResponse<Unit, Response<Unit>>) -> Unit)?
    ) {
        if (product != null) {
            if (showLoader)
                progressOverlay.setVisible(true)

            getSaveForLaterManager().removeFromSaveForLaterWishlist(
                product.code
            ) { responseApi ->
                if (!responseApi.isSuccessful) {
                    responseApi.showErrorDialogIfPresent(lifecycleScope, context)
                }
                if (showLoader)
                    progressOverlay.setVisible(false)
                onResult?.invoke(responseApi)
            }
        }
    }

    suspend fun removeFromSaveForLaterAsync(
        product: Product?
    ): ApiResponse<Unit, Response<Unit>> {
        val deferred = CompletableDeferred<ApiResponse<Unit, Response<Unit>>>()
        // Passes false for showLoader because its caller, moveFromSaveForLaterWishlistToBasket,
        // already shows and hides the overlay around the whole add-then-remove sequence.
        removeFromSaveForLater(product, false) { apiResponse ->
            deferred.complete(apiResponse)
        }
        return deferred.await()
    }


    companion object

    /**
     * Every row in this list is built by CartProductHolder.
     */
    class ItemAdapter : MultiTypeAdapter() {
        override val factories: List<CartProductHolder.Companion> = listOf(
            CartProductHolder
        )

        override fun provideFactories(): List<CartProductHolder.Companion> = factories
    }
}
