/*
 * Shows a form for adding or editing one shipping or billing address and sends the result to the
 * address manager. The navigation arguments choose the form, the prefilled address, the analytics
 * page and whether an update or an add request is sent. When Apply is tapped, validate sends the
 * request and handleResult checks the reply. On success, reloadAddresses fetches the matching
 * address list. After that reload succeeds, the screen pops itself, first posting a checkout
 * result when opened from checkout. The progress overlay stays visible from submit until one of
 * these steps ends.
 */
package telrirel.com.beautycard.main.more.address

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gartetra.asw.consumer2.network.model.address.Address
import com.gartetra.asw.consumer2.network.model.address.AddressList
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.form.FormContainer
import com.gartetra.widget.ProgressOverlay
import retrofit2.Response
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.analytics.BloomreachAnalytics
import telrirel.com.beautycard.app.analytics.bloomreachAnalytics
import telrirel.com.beautycard.databinding.FormListBinding2
import telrirel.com.beautycard.forms.list.FormListFragment
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.addressManager

class AddressDetailFragment :
    FormListFragment(R.layout.fragment_address) {

    lateinit var binding: FormListBinding2

    private val args by navArgs<AddressDetailFragmentArgs>()

    override val formContainer: FormContainer
        get() = binding.formListContainer.form

    /**
     * Picks the form from the two flags; for example, shipping without checkout gives
     * "my-shipping-address-form", and neither flag gives the billing form.
     */
    override val formName: String
        get() = when {
            args.isShippingAddress && args.isCheckout -> "shipping-address-logged-in-user-form"
            args.isShippingAddress -> "my-shipping-address-form"
            args.isCheckout -> "billing-address-logged-in-user-form"
            else -> "my-billing-address-form"
        }

    override fun showForm() {
        // The form is prefilled with the address passed in the navigation arguments.
        binding.formListContainer.form.render(
            formAction,
            args.address
        )
    }

    override val progressOverlay: ProgressOverlay
        get() = binding.progressOverlay

    override fun bindViews(view: View) {
        binding = FormListBinding2.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FormListBinding2.bind(view)
        setHasOptionsMenu(true)
        // A page view is tracked only for a new address. It is logged as a new delivery address
        // when the shipping flag is set and as a new billing address otherwise.
        if (args.address == null) {
            val pageName = when {
                args.isShippingAddress && args.address == null -> BloomreachAnalytics.MorePageTitle.NewDeliveryAddress
                args.address == null -> BloomreachAnalytics.MorePageTitle.NewBillingAddress
                args.isShippingAddress -> BloomreachAnalytics.MorePageTitle.UpdateDeliveryAddress
                else -> BloomreachAnalytics.MorePageTitle.UpdateBillingAddress
            }
            bloomreachAnalytics.trackPage(pageName.value, BloomreachAnalytics.PageType.Other)
        }
    }

    /**
     * On success the overlay is left visible because reloadAddresses hides it when the list fetch
     * ends. On failure it is hidden here and any error is shown in a dialog.
     */
    private fun handleResult(
        it: ApiResponse<*, *>,
        address: Address? = null
    ) {
        if (it.isSuccessful()) {
            reloadAddresses(address)
        } else {
            binding.progressOverlay.isVisible = false
            it.showErrorDialogIfPresent(lifecycleScope, context)
        }
    }

    /**
     * The list fetched matches the address kind being edited. If that fetch fails, the overlay is
     * hidden but the screen stays open and no dialog is shown.
     */
    private fun reloadAddresses(address: Address?) {

        val onCompleted = { completed: ApiResponse<AddressList, Response<AddressList>> ->
            binding.progressOverlay.isVisible = false
            if (completed.isSuccessful()) {
                if (args.isCheckout) {
                    // Tell the checkout which address was saved, whether it is the shipping one and
                    // whether it is for the marketplace items
                    val addressId = args.address?.id ?: address?.id
                    setFragmentResult(
                        "SET_CHECKOUT_ADDRESS",
                        bundleOf(
                            "ADDRESS_ID" to addressId,
                            "SHIPPING_ADDRESS" to args.isShippingAddress,
                            "MARKETPLACE" to args.isMarketplace
                        )
                    )
                }
                findNavController().popBackStack()
            }
        }

        if (args.isShippingAddress) {
            addressManager.getUserShippingAddress(
                lifecycleScope,
                onCompleted
            )
        } else {
            addressManager.getUserBillingAddress(
                lifecycleScope,
                onCompleted
            )
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        menuInflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, menuInflater)
        menuInflater.inflate(R.menu.menu_address_detail, menu)
    }

    private fun validate() {
        // The block runs only with the fields that validateStep passes to it. It shows the
        // overlay, then updates the address if one was passed in and adds a new one otherwise.
        validateStep { fields ->
            binding.progressOverlay.isVisible = true
            val address = args.address
            when {
                address != null ->
                    addressManager.updateAddress(
                        lifecycleScope,
                        address.id.toString(),
                        fields
                    ) {
                        handleResult(it)
                    }
                else -> {
                    // The fields are copied into a mutable map so a flag naming the address as
                    // shipping or billing can be added to the add request.
                    val payload = fields.toMutableMap()
                    if (args.isShippingAddress) payload["shippingAddress"] = true
                    else payload["billingAddress"] = true
                    addressManager.addAddress(
                        lifecycleScope,
                        payload
                    ) {
                        // The response body is passed on as the saved address so its id can reach
                        // the checkout result.
                        handleResult(it, it.response?.body())
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Apply starts validation and still returns whatever the superclass returns for the item.
        R.id.btnApply -> {
            validate()
            super.onOptionsItemSelected(item)
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }
}
