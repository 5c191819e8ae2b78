/*
 * Lists the user's shipping or billing addresses during checkout and applies the tapped one to the
 * cart. onViewCreated binds the list, observes the address manager's live data and then requests a
 * load, and each emission rebuilds the rows through fillAdapter. A tap sends the address to the
 * checkout manager, with a postal code check first for marketplace or home delivery. A successful
 * response pops back to the checkout step. The last row opens the address form, and saving that
 * form returns straight to checkout.
 */
package telrirel.com.beautycard.main.checkout.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gartetra.asw.consumer2.network.model.address.Address
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.widget.ProgressOverlay
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.fragment.AbsPurchaseFragment
import telrirel.com.beautycard.app.modelext.DeliveryType
import telrirel.com.beautycard.app.modelext.filterByCountry
import telrirel.com.beautycard.app.modelext.getDeliveryType
import telrirel.com.beautycard.databinding.SearchResultsBinding
import telrirel.com.beautycard.main.common.ButtonItemViewHolder
import telrirel.com.beautycard.main.more.address.holder.AddressViewHolder
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.addressManager
import telrirel.com.beautycard.manager.ext.cartManager
import telrirel.com.beautycard.manager.ext.checkoutManager
import telrirel.com.beautycard.manager.model.AddressContainer
import telrirel.com.beautycard.utils.defaultNavOptionsBuilder
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.beautycard.widget.ErrorView

/**
 * Address list from where you can choose between your predefined addresses
 */
class CheckoutAddressesListFragment : AbsPurchaseFragment(R.layout.fragment_addresses) {

    /**
     * This is assigned in onViewCreated, so progressOverlay and the click handlers must not run
     * before then.
     */
    lateinit var binding: SearchResultsBinding
    private val args: CheckoutAddressesListFragmentArgs by navArgs()
    override val progressOverlay: ProgressOverlay
        get() = binding.progressOverlay
    override fun isBottomBarEnabled(): Boolean =
        showsAddressSelection

    private val showsAddressSelection = true
    private val adapter = AddressAdapter()

    /**
     * An address without an id is ignored: no request is sent and the overlay is not shown.
     */
    private val onItemSelected: (AddressViewHolder.Model) -> Unit = { item ->
        val address = item.address

        if (address.id != null) {
            binding.progressOverlay.setVisible(true)

            // The same completion serves every request type: it hides the overlay, shows any
            // error, and leaves the list only on success, so a failure keeps the user here to
            // retry.
            val onCompletion: (ApiResponse<*, *>) -> Unit = { response ->
                binding.progressOverlay.setVisible(false)
                response.showErrorDialogIfPresent(lifecycleScope, requireContext())
                if (response.isSuccessful) {
                    findNavController().popBackStack()
                }
            }

            if (args.isShippingAddress) {
                applyAddressSelection(item.address, onCompletion)
            } else {
                checkoutManager.setBillingAddress(lifecycleScope, address, onCompletion)
            }
        }
    }

    private fun applyAddressSelection(
        address: Address,
        onCompletion: (ApiResponse<*, *>) -> Unit
    ) {
        val deliveryMode = cartManager.cartLiveData.value?.deliveryMode
        // Marketplace is checked first, so a marketplace checkout always writes the marketplace
        // address, whatever the delivery type.
        if (deliveryMode != null && args.isMarketplace) {
            // The address is sent only when checkPostalCode reports true.
            checkPostalCode(deliveryMode, address.postalCode) {
                if (it) {
                    checkoutManager.setMarketplaceAddress(lifecycleScope, address, onCompletion)
                }
            }
        } else if (deliveryMode != null && deliveryMode.getDeliveryType() == DeliveryType.HOME) {
            checkPostalCode(deliveryMode, address.postalCode) {
                if (it) {
                    checkoutManager.setDeliveryAddress(lifecycleScope, address, onCompletion)
                }
            }
        } else {
            // With no cart delivery mode, or a non-home mode outside marketplace, the address is
            // sent without a postal code check.
            checkoutManager.setDeliveryAddress(lifecycleScope, address, onCompletion)
        }
    }

    private fun fillAdapter(data: AddressContainer) {
        val items = mutableListOf<Any>()
        val addresses = when {
            // Shipping addresses are filtered by filterByCountry, but billing addresses are shown
            // unfiltered.
            args.isShippingAddress -> data.shipping?.addresses?.filterByCountry()
            else -> data.billing?.addresses
        }
        // This picks which cart address should appear selected, so it matches the setter that a
        // tap will call.
        val selectedDeliveryAddress = when {
            args.isShippingAddress && args.isMarketplace -> cartManager.cartLiveData
                .value?.marketplaceDeliveryAddress
            args.isShippingAddress -> cartManager.cartLiveData.value?.deliveryAddress
            else -> cartManager.cartLiveData.value?.paymentAddress
        }
        if (!addresses.isNullOrEmpty()) {
            val addressModels = addresses
                .map {
                    // Rows are matched by id alone. For example, if the cart's delivery address
                    // has id 7, only the row with id 7 is marked as selected.
                    val isSelected = selectedDeliveryAddress?.id == it.id
                    AddressViewHolder.Model(
                        address = it,
                        isSelectable = true,
                        onItemClicked = onItemSelected,
                        isSelected = isSelected,
                    )
                }
            items.addAll(addressModels)
        }
        // The add button is always the last row, even when there are no addresses.
        items.add(
            ButtonItemViewHolder.Model(
                textRes = if (args.isShippingAddress) R.string.AddressesNewShippingAddress else R.string.AddressesNewBillingAddress
            ) {
                navigateToNewAddress()
            }
        )
        adapter.items = items
        // The whole list is redrawn, because items are replaced rather than diffed.
        adapter.notifyDataSetChanged()
    }

    private fun loadAddresses() {
        binding.progressOverlay.setVisible(true)
        // On success the callback does nothing, because the rows and the hidden overlay come from
        // the addressLiveData observer.
        addressManager.getUserAddresses(lifecycleScope) {
            if (!it.isSuccessful) {
                binding.progressOverlay.setVisible(false)
                // view may be null if the callback arrives after the view is destroyed. The retry
                // action calls loadAddresses again.
                view?.let { root -> ErrorView(root, it).show { loadAddresses() } }
            }
        }
    }

    private fun navigateToNewAddress() {
        val isShipping = args.isShippingAddress
        val action =
            ActionCheckoutAddressesListFragmentDirections.actionToAddressDetailFragment(
                title = getString(if (isShipping) R.string.AddressNewShippingAddressTitle else R.string.AddressNewBillingAddressTitle),
                isCheckout = true,
                isShippingAddress = isShipping,
                isMarketplace = args.isMarketplace
            )
        // The list is popped too, so saving the form returns to the checkout step with the new address
        navigateSafely(action, defaultNavOptionsBuilder().setPopUpTo(R.id.checkoutAddressesListFragment, true).build())
    }

    /* Lifecycle Methods */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SearchResultsBinding.bind(view)
        binding.recyclerView.adapter = adapter
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. A
        // null value still hides the overlay but leaves the rows unchanged.
        addressManager.addressLiveData.observe(viewLifecycleOwner, Observer { data ->
            binding.progressOverlay.setVisible(false)
            data?.let { fillAdapter(it) }
        })
        // The load runs after the observer is registered, so its result reaches fillAdapter.
        loadAddresses()
    }

    /**
     * It renders only address models and button models. These are the only two kinds of item that
     * fillAdapter adds.
     */
    class AddressAdapter : MultiTypeAdapter() {
        override val factories: List<BindingViewHolder.ItemFactory<*, *, *>> = listOf(
            AddressViewHolder.FACTORY,
            ButtonItemViewHolder,
        )

        override fun provideFactories(): List<BindingViewHolder.ItemFactory<*, *, *>> = factories
    }
}
