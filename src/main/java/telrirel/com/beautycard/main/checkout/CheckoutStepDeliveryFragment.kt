/*
 * Runs the delivery step of checkout. It shows checkout rows in a multi-type adapter, sends row
 * taps to the address, delivery-method and pickup screens, and decides the label and enabled state
 * of the continue button. When the view is created, reloadCart may set or remove an email delivery
 * mode, delete a delivery address outside the country, fetch marketplace delivery modes and sync
 * the cart, then check marketplace adjustments. Cart emissions and fragment results rebuild the
 * list through fillAdapterDelivery. Continue runs a chain: postal code check for home delivery,
 * age verification, marketplace adjustment check, invalid-cart adjustment, then the payment step,
 * with adjustmentInProgress shared between the chain and the cart observer.
 */
package telrirel.com.beautycard.main.checkout

import androidx.core.view.isVisible
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.marginBottom
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.gartetra.asw.consumer2.network.model.address.Address
import com.gartetra.asw.consumer2.network.model.cart.MarketplaceAdjustmentResponse
import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryMode
import com.gartetra.asw.consumer2.network.network.NetworkResponse
import com.gartetra.widget.ProgressOverlay
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.app.fragment.AbsPurchaseFragment
import telrirel.com.beautycard.app.modelext.DeliveryType
import telrirel.com.beautycard.app.modelext.filterByCountry
import telrirel.com.beautycard.app.modelext.getDeliveryType
import telrirel.com.beautycard.app.modelext.getAdjustmentCode
import telrirel.com.beautycard.app.modelext.getEntriesRequiringAdjustment
import telrirel.com.beautycard.app.modelext.isAddressInCountry
import telrirel.com.beautycard.app.modelext.isAmountToPayZero
import telrirel.com.beautycard.app.modelext.isEgiftOnly
import telrirel.com.beautycard.app.modelext.isEmailDelivery
import telrirel.com.beautycard.app.modelext.isMarketplaceOnly
import telrirel.com.beautycard.app.setBottomPadding
import telrirel.com.beautycard.app.whenLaidOut
import telrirel.com.beautycard.databinding.CartContentBinding
import telrirel.com.beautycard.main.cart.holder.CartSummaryHolder
import telrirel.com.beautycard.main.checkout.holder.CheckoutItemHolder
import telrirel.com.beautycard.main.checkout.holder.CheckoutStepsHeaderHolder
import telrirel.com.beautycard.main.checkout.holder.MarketplaceCheckoutItemHolder
import telrirel.com.beautycard.main.checkout.model.MarketplaceAvailabilityParam
import telrirel.com.beautycard.main.storeavailability.MessageHolder
import telrirel.com.beautycard.main.storeavailability.StockCartViewHolder
import telrirel.com.beautycard.manager.CheckoutManager
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.addressManager
import telrirel.com.beautycard.manager.ext.cartController
import telrirel.com.beautycard.manager.ext.cartManager
import telrirel.com.beautycard.manager.ext.checkoutManager
import telrirel.com.beautycard.manager.ext.isCartNotEmpty
import telrirel.com.beautycard.manager.ext.isCartNullOrEmpty
import telrirel.com.beautycard.manager.ext.saveForLaterManager
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.beautycard.utils.setVisibilityOrGone
import timber.log.Timber

class CheckoutStepDeliveryFragment : AbsPurchaseFragment(R.layout.fragment_checkout) {

    /**
     * Kept as a fragment field, so it outlives the view and still holds the previous rows when the
     * view is recreated; fillAdapterDelivery replaces its whole item list each time.
     */
    val adapter: MultiTypeAdapter = DeliveryAdapter()

    override val showBackButton: Boolean = true

    /**
     * Set only from the save_for_later_banner_keys result; while true, fillAdapterDelivery checks
     * the save-for-later wishlist for entries and passes that to fillAdapter.
     */
    var unavailableMovedToSavedForLater = false
        private set

    companion object

    /**
     * Dispatches on the row's action; any action not listed below does nothing.
     */
    val onItemClicked: (CheckoutItemHolder.Model) -> Unit = { model ->
        when (model.action) {
            CheckoutItemHolder.Action.DELIVERY_METHOD -> {
                navigateSafely(
                    CheckoutFragmentDirections.actionFactory.actionToDeliveryMethods()
                )
            }
            CheckoutItemHolder.Action.DELIVERY_ADDRESS, CheckoutItemHolder.Action.DELIVERY_ADDRESS_MARKETPLACE -> {
                // The marketplace variant reads the cart's marketplaceDeliveryAddress; the regular
                // one reads deliveryAddress, and the same flag is passed on to the next screen.
                val isMarketplace = model.action == CheckoutItemHolder.Action.DELIVERY_ADDRESS_MARKETPLACE
                val cart = cartManager.cartLiveData.value
                var noAddresses = false
                // Without a postal code and with no saved shipping addresses the address form
                // is opened instead of the address list
                val deliveryAddress: Address? =
                    if (isMarketplace) {
                        cart?.marketplaceDeliveryAddress
                    }
                    else {
                        cart?.deliveryAddress
                    }
                if (deliveryAddress?.postalCode.isNullOrEmpty()) {
                    val addresses = addressManager.addressLiveData.value
                        ?.shipping?.addresses
                    // The == true check makes a missing address list count as having addresses.
                    // For example, no postal code and a null shipping list keeps noAddresses
                    // false, so the list screen opens rather than the form.
                    noAddresses = addresses?.filterByCountry()?.isEmpty() == true
                }

                val title = getString(R.string.CheckoutDeliveryAddresses)
                if (noAddresses) {
                    // The form is prefilled with the current delivery address, which may be null
                    // or lack a postal code.
                    navigateSafely(
                        CheckoutFragmentDirections.actionFactory.actionToAddressDetail(
                            isCheckout = true,
                            title = title,
                            isShippingAddress = true,
                            deliveryAddress,
                            isMarketplace = isMarketplace
                        )
                    )
                } else {
                    navigateSafely(
                        CheckoutFragmentDirections.actionFactory.actionToCheckoutAddressesList(
                            title,
                            isShippingAddress = true,
                            isMarketplace = isMarketplace
                        )
                    )
                }
            }
            CheckoutItemHolder.Action.BILLING_ADDRESS -> {
                // Unlike shipping, this does not look at the postal code and does not filter by
                // country; only a non-null, empty billing list opens the form.
                val noAddresses = addressManager.addressLiveData.value?.billing?.addresses?.isEmpty() == true
                if (noAddresses) {
                    navigateSafely(
                        CheckoutFragmentDirections.actionFactory.actionToAddressDetail(
                            isCheckout = true,
                            title = getString(R.string.CheckoutBillingAddress),
                            isShippingAddress = false,
                            null
                        )
                    )
                } else {
                    navigateSafely(
                        CheckoutFragmentDirections.actionFactory.actionToCheckoutAddressesList(
                            getString(R.string.CheckoutBillingAddresses),
                            isShippingAddress = false
                        )
                    )
                }
            }
            // The screen depends on the cart's current delivery type; any type other than the two
            // pickup kinds ignores the tap.
            CheckoutItemHolder.Action.STORE_PICKUP -> {
                val cart = cartManager.cartLiveData.value
                val delivery = cart?.deliveryMode?.getDeliveryType()
                when (delivery) {
                    DeliveryType.PICKUP_IN_STORE -> {
                        navigateSafely(
                            CheckoutFragmentDirections.actionFactory.actionToCheckoutStores(
                                cart?.deliveryMode
                            )
                        )
                    }
                    DeliveryType.PICKUP_EXPRESS -> {
                        navigateSafely(
                            CheckoutFragmentDirections.actionFactory.actionToStoreAvailabilityRTS(
                                cart?.deliveryMode
                            )
                        )
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Only the marketplace delivery method row acts; it opens the delivery methods screen with the
     * true argument.
     */
    val onMarketplaceItemClicked: (MarketplaceCheckoutItemHolder.Model) -> Unit = { model ->
        when (model.action) {
            MarketplaceCheckoutItemHolder.Action.MARKETPLACE_DELIVERY_METHOD -> {
                navigateSafely(
                    CheckoutFragmentDirections.actionFactory.actionToDeliveryMethods(true)
                )
            }
            else -> {
            }
        }
    }

    /**
     * Set in onViewCreated; progressOverlay reads through it, so touching either one before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CartContentBinding

    /**
     * Raised by checkMarketplaceDeliveryAdjustment while it syncs and decides where to go; during
     * that time the cart observer does not pop the screen when the cart is empty.
     */
    var adjustmentInProgress = false

    override fun onDestroy() {
        // Publishes false under the banner key, so a listener registered for it on this fragment
        // manager sees the flag cleared when this fragment is destroyed.
        val arg = bundleOf("unavailable_moved_to_saved_for_later" to false)
        setFragmentResult("save_for_later_banner_keys", arg)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, including when returning to this screen from the
        // back stack.
        Analytics.trackBeginCheckout(cartManager.cartLiveData.value)
        binding = CartContentBinding.bind(view).apply {
            recyclerViewCart.adapter = adapter
            // Fills the list from the current cart right away, before any reload finishes.
            fillAdapterDelivery()
        }

        // Registered on the parent fragment manager for the view's lifetime; each result updates
        // the flag and rebuilds the rows.
        parentFragmentManager.setFragmentResultListener(
            "save_for_later_banner_keys",
            viewLifecycleOwner
        ) { _, bundle ->
            unavailableMovedToSavedForLater =
                bundle.getBoolean("unavailable_moved_to_saved_for_later")
            fillAdapterDelivery()
        }

        cartManager.cartLiveData.observe(viewLifecycleOwner) { cart ->
            if (cart.isCartNullOrEmpty() && !adjustmentInProgress) {
                findNavController().popBackStack()
            }
            // Runs even after popBackStack, so the list is rebuilt on every emission.
            fillAdapterDelivery()
        }

        binding.btnContinue.whenLaidOut {
            // Padding is the button height plus twice its bottom margin, so the last rows can
            // scroll clear of the button; for example, a 48 px button with a 16 px margin gives 80
            // px.
            binding.recyclerViewCart.setBottomPadding(it.height + it.marginBottom * 2)
        }
        binding.btnContinue.setOnClickListener { onContinueClicked() }

        // The chosen address id is looked up in the saved shipping or billing list. The overlay is
        // shown only when a match is found; an unknown id sends nothing and hides the overlay.
        setFragmentResultListener("SET_CHECKOUT_ADDRESS") { requestKey, bundle ->
            if (requestKey == "SET_CHECKOUT_ADDRESS") {
                val addressId = bundle.getString("ADDRESS_ID")
                val shipping = bundle.getBoolean("SHIPPING_ADDRESS")
                val addresses = addressManager.addressLiveData.value
                val address =
                    if (shipping)
                        addresses?.shipping?.addresses?.find { it.id == addressId }
                    else
                        addresses?.billing?.addresses?.find { it.id == addressId }
                progressOverlay.isVisible = address != null

                // Each setter reloads the cart with marketplace false when it completes, whatever
                // the response, which hides the overlay again after the sync.
                val reloadOnCompletion: (NetworkResponse<*, *>) -> Unit = {
                    reloadCart(false)
                }

                when {
                    // Branch order matters: the MARKETPLACE flag is only considered for shipping
                    // addresses and must be tested before the plain shipping case.
                    address != null && shipping && bundle.getBoolean("MARKETPLACE") -> {
                        checkoutManager.setMarketplaceAddress(
                            lifecycleScope, address, reloadOnCompletion
                        )
                    }
                    address != null && shipping -> {
                        checkoutManager.setDeliveryAddress(
                            lifecycleScope, address, reloadOnCompletion
                        )
                    }
                    address != null -> {
                        checkoutManager.setBillingAddress(
                            lifecycleScope, address, reloadOnCompletion
                        )
                    }
                }
            }
        }
        // On first creation, the adapter is still empty here, because fillAdapterDelivery's
        // main-thread update cannot run until this method returns, so marketplace delivery modes
        // are fetched. A recreated view still has the earlier rows, so that fetch is skipped.
        reloadCart(adapter.isItemsEmpty)
    }

    override val progressOverlay: ProgressOverlay
        get() = binding.progressOverlay

    private fun checkAgeRestricted() {
        // The first callback continues the continue chain with the marketplace check; the second
        // only rebuilds the rows.
        checkAgeVerification(
            {
                checkMarketplaceDeliveryAdjustment(true)
            },
            {
                fillAdapterDelivery()
            }
        )
    }

    private fun checkInvalidCart() {
        // Only entries flagged with the missing marketplace shipping details code are considered;
        // when any exist, the cart is adjusted for that code first.
        val data = cartManager.cartLiveData.value.getEntriesRequiringAdjustment(
            getAdjustmentCode("INVALID_OR_MISSING_MP_SHIPPING_DETAILS")
        )
        if (!data.isNullOrEmpty()) {
            cartManager.adjustCart(getAdjustmentCode("INVALID_OR_MISSING_MP_SHIPPING_DETAILS")) {
                showError(it)
                // Any error is shown, and the step advances only after a successful adjustment;
                // with no such entries it advances at once.
                if (it.isSuccessful)
                    navigateToDeliveryMethods()
            }
        }
        else {
            navigateToDeliveryMethods()
        }
    }

    private fun navigateToDeliveryMethods() {
        // Opens the payment step, passing whether the cart has pmed entries.
        navigateSafely(
            CheckoutFragmentDirections.actionFactory.actionToCheckoutStep2Payment(
            cartManager.hasPmedEntries
            )
        )
    }

    private fun updateContinueButton(hasPmedProducts: Boolean) {
        // With no cart, it returns before touching the button, so the button keeps its earlier
        // state.
        val cart = cartManager.cartLiveData.value ?: return
        // Disabled first; only the last two branches enable it again.
        binding.btnContinue.isEnabled = false
        val deliveryModes = checkoutManager.findDeliveryMode(cart.deliveryMode?.deliveryModeGroup?.code)
        // A null entry list gives false, but an empty list gives true, because all on an empty
        // collection is true.
        val egiftCardOnly = cart.entries?.all { it.product?.egiftCard == true } ?: false
        if (hasPmedProducts) {
            // The label shows the formatted amount to pay.
            binding.btnContinue.text = getString(
                R.string.CheckoutProceedToPayment, cart.amountToPay?.formattedValue)
        } else {
            // A missing delivery mode or mode name stops here with the select-method label, unless
            // the cart is marketplace-only or egift-only.
            if ((cart.deliveryMode == null || cart.deliveryMode?.name == null) &&
                !cart.isMarketplaceOnly() && !cart.isEgiftOnly()) {
                binding.btnContinue.setText(R.string.CheckoutSelectDeliveryMethod)
                binding.btnContinue.setVisibilityOrGone(true)
                return
            }

            // The checks run in priority order: delivery address, its postal code, billing postal
            // code, zero amount, then normal payment. For example, a home delivery with a full
            // address but no billing postal code ends on the select-billing label, still disabled.
            if (cart.deliveryAddress == null && egiftCardOnly.not()) {
                binding.btnContinue.setText(
                    if (deliveryModes == CheckoutManager.DeliveryModes.PICKUP_DELIVERY)
                        R.string.CheckoutSelectPickupStore
                    else R.string.CheckoutSelectDeliveryAddress
                )
            } else if (cart.deliveryAddress?.postalCode.isNullOrEmpty() &&
                egiftCardOnly.not()) {
                binding.btnContinue.setText(R.string.CheckoutUpdateDeliveryAddress)
            } else if (cart.paymentAddress?.postalCode.isNullOrEmpty()) {
                binding.btnContinue.setText(R.string.CheckoutSelectBillingAddress)
            } else if (
                cart.isAmountToPayZero
            ) {
                binding.btnContinue.setText(R.string.CheckoutProceedToPaymentFree)
                binding.btnContinue.isEnabled = true
            } else {
                binding.btnContinue.text = getString(
                    R.string.CheckoutProceedToPayment, cart.amountToPay?.formattedValue)
                binding.btnContinue.isEnabled = true
            }
        }
        // Reached by every path except the early return, so the button is always visible here.
        binding.btnContinue.setVisibilityOrGone(true)
    }

    private fun onContinueClicked() {
        val cart = cartManager.cartLiveData.value
        val deliveryMode = cart?.deliveryMode
        // Only non-marketplace entries are checked, and entries with a null product are dropped by
        // the == false filter. A cart holding only marketplace products therefore counts as
        // gift-card-only, because all on an empty list is true.
        val isOnlyGiftCardCart = cart.isCartNotEmpty() &&
                cart?.entries?.filter { it.product?.marketplaceProduct == false }
                    ?.all { it.product?.egiftCard == true } == true
        if (isOnlyGiftCardCart)
            checkAgeRestricted()
        else if (cart != null && deliveryMode != null) {
            if (deliveryMode.getDeliveryType() == DeliveryType.HOME) {
                progressOverlay.isVisible = true
                // Only home delivery checks the postal code against the mode. A false result ends
                // the chain and hides the overlay; a true result leaves the overlay showing for
                // the next steps.
                checkPostalCode(
                    deliveryMode,
                    cart.deliveryAddress?.postalCode
                ) {
                    if (it)
                        checkAgeRestricted()
                    else
                        progressOverlay.isVisible = false
                }
            }
            else
                checkAgeRestricted()

        }
    }

    /**
     * fromAge is true only when called from the continue chain; from reloadCart it just looks for
     * adjustments and never advances the step.
     */
    private fun checkMarketplaceDeliveryAdjustment(fromAge: Boolean) {
        val cart = cartManager.cartLiveData.value
        adjustmentInProgress = true
        // Without marketplace entries, nothing is fetched and the flag is cleared at once after an
        // optional checkInvalidCart.
        if (cart?.hasMarketplaceEntries == true) {
            progressOverlay.isVisible = true
            lifecycleScope.launch(Dispatchers.IO) {
                // Runs on the IO dispatcher; after a successful validation call the cart is synced
                // twice before any decision, so later screens see the updated cart.
                val response = cartController.getOffersValidationMessageMarketplace()
                val adjustments = response.body
                if (response.isSuccessful) {
                    cartManager.sync()
                    cartManager.suspendSyncCart()
                }
                withContext(Dispatchers.Main) {
                    when {
                        // An empty adjustment map continues the chain only when fromAge is set. A
                        // non-empty map always opens the availability screen, and a failed call
                        // only hides the overlay.
                        response.isSuccessful && adjustments?.isEmpty() == true && fromAge -> {
                            checkInvalidCart()
                        }
                        response.isSuccessful -> {
                            if (!adjustments.isNullOrEmpty()) {
                                navigateToMarketplaceAvailability(adjustments)
                            }
                        }

                    }
                    progressOverlay.isVisible = false
                    // Cleared only after the navigation decision, so a cart emptied by the sync
                    // does not pop the screen first.
                    adjustmentInProgress = false
                }
                // Logged on the IO coroutine after the main-thread block has finished.
                Timber.d("checkMarketplaceDeliveryAdjustment $response")
            }
        }
        else {
            if (fromAge) {
                checkInvalidCart()
            }
            adjustmentInProgress = false
        }
    }

    private fun deleteDeliveryMode() {
        // On success the cart is synced with true to refresh the rows; on failure the screen is
        // popped, but only if the fragment is still added.
        checkoutManager.deleteDeliveryMode { result ->
            binding.progressOverlay.isVisible = true
            result.showErrorDialogIfPresent(lifecycleScope, context)
            if (result.isSuccessful) {
                // After delete it needs sync to update.
                binding.progressOverlay.isVisible = false
                cartManager.sync(true)
            }
            else {
                binding.progressOverlay.isVisible = false
                if (isAdded) findNavController().popBackStack()
            }
        }
    }

    private fun setDeliveryMode(deliveryMode: DeliveryMode) {
        // requireContext throws if the fragment is detached when the response arrives; a failed
        // response pops the screen.
        checkoutManager.setDeliveryMode(deliveryMode.code) { response ->
            binding.progressOverlay.isVisible = true
            response.showErrorDialogIfPresent(lifecycleScope, requireContext())
            if (response.isSuccessful) {
                binding.progressOverlay.isVisible = false
            }
            else {
                binding.progressOverlay.isVisible = false
                findNavController().popBackStack()
            }
        }
    }

    private fun navigateToMarketplaceAvailability(adjustments: HashMap<String, List<MarketplaceAdjustmentResponse>>) {
        // The adjustments go through checkoutManager's LiveData rather than navigation arguments,
        // so they are stored before navigating.
        checkoutManager.marketplaceAvailabilityLiveData.value = MarketplaceAvailabilityParam(adjustments)
        navigateSafely(
            CheckoutFragmentDirections.actionFactory.actionToMarketplaceAvailability()
        )
    }

    /**
     * Opens the items availability dialog.
     */
    fun navigateToCartSummary() {
        navigateSafely(
            CheckoutFragmentDirections.actionFactory.actionToItemsAvailabilityDialog()
        )
    }

    private fun fillAdapterDelivery() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Save-for-later items count only when the banner flag is set and the wishlist has at
            // least one entry; a null wishlist counts as none.
            val saveForLaterItemsExist = if (unavailableMovedToSavedForLater)
                saveForLaterManager.wishlist.value?.entries?.isNullOrEmpty()?.not() ?: false
            else
                false
            val cartItemsModels = fillAdapter(saveForLaterItemsExist)
            // fillAdapter returns the row models and the pmed-only flag that drives the continue
            // button label.
            val (deliveryItemsList, hasOnlyPmedProducts) = cartItemsModels

            withContext(Dispatchers.Main) {
                // Null models are dropped and the whole list is replaced, which is why
                // notifyDataSetChanged is used rather than item-level updates.
                adapter.items = deliveryItemsList.filterNotNull().toMutableList()
                adapter.notifyDataSetChanged()
                updateContinueButton(hasOnlyPmedProducts)
            }
        }
    }

    /**
     * marketplace only decides whether marketplace delivery modes are fetched before the sync.
     */
    private fun reloadCart(marketplace: Boolean) {
        progressOverlay.isVisible = true
        lifecycleScope.launch(Dispatchers.IO) {
            val cart = cartManager.cartLiveData.value
            if (cart != null) {
                val isOnlyGiftCardCart = cart.isCartNotEmpty() &&
                        cart.entries?.filter { it.product?.marketplaceProduct == false }
                            ?.all { it.product?.egiftCard == true } == true
                Timber.d("isOnlyGiftCardCart -> $isOnlyGiftCardCart")
                // A gift-card-only cart is forced onto the uk-email-sd mode when either its
                // delivery mode or its digital delivery mode is not email. Any other cart with an
                // email mode has that mode deleted, and no change is made otherwise.
                when {
                    (isOnlyGiftCardCart && (!cart.deliveryMode.isEmailDelivery() ||
                            !cart.digitalDeliveryMode.isEmailDelivery())) -> {
                        Timber.d("DeliveryMode -> uk-email-sd")
                        setDeliveryMode(DeliveryMode(code = "uk-email-sd"))
                    }
                    !isOnlyGiftCardCart && cart.deliveryMode.isEmailDelivery() -> {
                        deleteDeliveryMode()
                    }
                }
            }

            // A null result, meaning no address, is left alone; only an address known to be
            // outside the country is deleted.
            val deliveryAddressInCountry = cart?.deliveryAddress?.isAddressInCountry()
            if (deliveryAddressInCountry == false) {
                cartController.deleteDeliveryAddress()
            }
            if (cart?.hasMarketplaceEntries == true && marketplace) {
                cartController.getMarketplaceDeliveryModes()
            }

            // The sync runs after those changes so the rows and button reflect them. On failure,
            // the error's action pops the screen, and on success adjustments are checked without
            // advancing.
            val response = cartManager.suspendSyncCart()
            withContext(Dispatchers.Main) {
                progressOverlay.isVisible = false
                showError(response) {
                    // The isAdded check keeps this from popping after the fragment has been detached
                    // while the sync ran.
                    if (isAdded) {
                        findNavController().popBackStack()
                    }
                }
                if (response.isSuccessful) {
                    checkMarketplaceDeliveryAdjustment(false)
                }
            }
        }
    }

    /**
     * Lists the view holder factories this adapter can bind; provideFactories returns that same
     * list.
     */
    private class DeliveryAdapter : MultiTypeAdapter() {

        override val factories = listOf(
            CartSummaryHolder,
            CheckoutStepsHeaderHolder,
            CheckoutItemHolder,
            MarketplaceCheckoutItemHolder,
            MessageHolder,
            StockCartViewHolder
        )

        override fun provideFactories(): List<BindingViewHolder.ItemFactory<*, *, *>> = factories
    }
}
