/*
 * Shows the user's shipping and billing addresses in one list, fed by the address manager's
 * LiveData. The view setup observes that LiveData, fetches addresses only when nothing is cached,
 * and installs swipe-to-delete. Deleting an address or making it the default calls the manager
 * with a progress overlay shown. On success it re-requests only the shipping or the billing list
 * for that address; on failure it hides the overlay and shows an error dialog. Tapping a row or
 * one of the add buttons opens the detail form with a matching title and a shipping or billing
 * flag.
 */
package telrirel.com.beautycard.main.more.address

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.viewbinding.ViewBinding
import com.gartetra.asw.consumer2.network.model.address.Address
import com.gartetra.asw.consumer2.network.model.address.AddressList
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.utils.swipe.SwipeHelperFactory
import com.gartetra.utils.swipe.SwipeToDeleteCallback
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import retrofit2.Response
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.app.analytics.interaction.AppSection
import telrirel.com.beautycard.app.analytics.interaction.InteractionId
import telrirel.com.beautycard.app.analytics.interaction.InteractionType
import telrirel.com.beautycard.app.analytics.interaction.ScreenSection
import telrirel.com.beautycard.databinding.SearchResultsBinding2
import telrirel.com.beautycard.main.common.ButtonItemViewHolder
import telrirel.com.beautycard.main.more.address.holder.AddressViewHolder
import telrirel.com.beautycard.main.more.address.holder.SectionTitleViewHolder
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.getAddressManager
import telrirel.com.beautycard.manager.model.AddressContainer
import telrirel.com.beautycard.utils.TextFormatUtils
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.beautycard.widget.ErrorView

class AddressesListFragment: Fragment(R.layout.fragment_addresses) {
    /**
     * Assigned in onViewCreated; the click, swipe and network callbacks all use it, so none may
     * run before the view exists.
     */
    private lateinit var binding: SearchResultsBinding2
    private val adapter = AddressAdapter()
    /**
     * Kept so that fillAdapter can tell the swipe callback which positions to block each time the
     * list is rebuilt.
     */
    private var swipeHelper: SwipeToDeleteCallback? = null
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Only shippingAddress == true opens the shipping form; both false and null open the billing
     * form.
     */
    private val onItemClicked: (AddressViewHolder.Model) -> Unit = { item ->
        Analytics.trackUserInteraction(
            AppSection.ACCOUNT,
            InteractionId.ADDRESS_INFO,
            InteractionType.SELECT_CONTENT, ScreenSection.BODY
        )
        if (item.address.shippingAddress == true) {
            openShippingAddressForm(item.address)
        } else {
            openBillingAddressForm(item.address)
        }
    }

    /**
     * On success the overlay stays visible here and is hidden by the LiveData observer; on failure
     * it is hidden right away and the error is shown.
     */
    private val onMakeDefault: (AddressViewHolder.Model) -> Unit = { item ->
        itemTouchHelper?.attachToRecyclerView(null)
        binding.progressOverlay.setVisible(true)
        getAddressManager().setDefaultAddress(lifecycleScope, item.address) { response ->
            if (response.isSuccessful()) {
                reloadAddresses(item.address)
            } else {
                binding.progressOverlay.setVisible(false)
                response.showErrorDialogIfPresent(lifecycleScope, context)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SearchResultsBinding2.bind(view)
        binding.recyclerView.adapter = adapter
        // The overlay is hidden on every emission, a null one included, but only a non-null
        // container rebuilds the list.
        getAddressManager().addressLiveData.observe(viewLifecycleOwner) {
            binding.progressOverlay.setVisible(false)
            it?.let { fillAdapter(it) }
        }
        // Cached addresses are reused, so coming back to this screen does not refetch unless
        // nothing has been loaded yet.
        if (getAddressManager().addressLiveData.value == null) {
            loadAddresses()
        }
        // The callback receives the position of the swiped row within this adapter, which is used
        // as an index into adapter.items.
        val (helper, swipeHelper) = SwipeHelperFactory.createSwipeHelper { viewHolder, _ ->
            val position = viewHolder.bindingAdapterPosition
            deleteAddressAt(position)
        }
        this.swipeHelper = swipeHelper
        helper.attachToRecyclerView(binding.recyclerView)
    }

    /**
     * Only address rows are deleted; a swipe on a title or a button row does nothing here.
     */
    private fun deleteAddressAt(position: Int) {
        val item = adapter.items[position]
        if (item is AddressViewHolder.Model) {
            val address = item.address
            address?.let {
                binding.progressOverlay.setVisible(true)
                getAddressManager().deleteAddress(
                    lifecycleScope,
                    TextFormatUtils.toStringOrEmpty(address.id)
                ) {
                    if (!it.isSuccessful()) {
                        binding.progressOverlay.setVisible(false)
                        // Rebinds the swiped row so that it returns to view after a failed delete.
                        adapter.notifyItemChanged(position)
                        it.showErrorDialogIfPresent(lifecycleScope, context)
                    } else {
                        // Re-requests only the list matching the deleted address's kind, shipping
                        // or billing.
                        reloadAddresses(address)
                    }
                }
            }
        }
    }

    /**
     * Only failures are handled here. On success the overlay remains until the address LiveData
     * observer next fires and hides it.
     */
    private fun reloadAddresses(address: Address) {
        val loadingComplete: (ApiResponse<AddressList, Response<AddressList>>) -> Unit = {
            if (!it.isSuccessful()) {
                binding.progressOverlay.setVisible(false)
                it.showErrorDialogIfPresent(lifecycleScope, context)
            }
        }
        if (address.shippingAddress == true) {
            getAddressManager().getUserShippingAddress(
                lifecycleScope,
                loadingComplete
            )
        } else {
            getAddressManager().getUserBillingAddress(
                lifecycleScope,
                loadingComplete
            )
        }
    }

    /**
     * On failure an ErrorView is shown whose retry action calls this method again; view?.let skips
     * it if the view is already gone.
     */
    private fun loadAddresses() {
        binding.progressOverlay.setVisible(true)
        getAddressManager().getUserAddresses(lifecycleScope) { response ->
            if (!response.isSuccessful()) {
                binding.progressOverlay.setVisible(false)
                view?.let { ErrorView(it, response).show { loadAddresses() } }
            }
        }
    }

    /**
     * Builds one flat list: the shipping title, the shipping rows, the add-shipping button, the
     * billing title, the billing rows and the add-billing button. Titles, buttons and default
     * addresses are recorded as non-swipeable. Example: two shipping addresses with the second as
     * default and one default billing address give positions 0 title, 1–2 shipping, 3 button, 4
     * title, 5 billing and 6 button. nonItems is then 0, 2, 3, 4, 5, 6, so only row 1 can be
     * swiped away.
     */
    private fun fillAdapter(addressContainer: AddressContainer) {
        val items = mutableListOf<Any>()
        // Positions of rows that cannot be swiped away
        val nonItems = mutableListOf<Int>()
        nonItems.add(items.size)
        items.add(
            SectionTitleViewHolder.Model(
                R.string.AddressesShippingAddress
            )
        )
        addressContainer.shipping?.addresses?.let {
            if (it.isNotEmpty()) {
                val modelsList = it.mapIndexed { index, address ->
                    if (address.defaultAddress == true) {
                        // items.size is still the position of the first address row because addAll
                        // runs after the mapping, so size plus index is this row's final position.
                        nonItems.add(items.size + index)
                    }
                    AddressViewHolder.Model(address, onItemClicked, onMakeDefault)
                }
                items.addAll(modelsList)
            }
        }
        nonItems.add(items.size)
        items.add(
            ButtonItemViewHolder.Model(
                R.string.AddressesNewShippingAddress
            ) { openShippingAddressForm() })

        nonItems.add(items.size)
        items.add(
            SectionTitleViewHolder.Model(
                R.string.AddressesBillingAddress
            )
        )
        addressContainer.billing?.addresses?.let {
            if (it.isNotEmpty()) {
                val modelsList = it.mapIndexed { index, address ->
                    if (address.defaultAddress == true) {
                        nonItems.add(items.size + index)
                    }
                    AddressViewHolder.Model(address, onItemClicked, onMakeDefault)
                }
                items.addAll(modelsList)
            }
        }
        nonItems.add(items.size)
        items.add(
            ButtonItemViewHolder.Model(
                R.string.AddressesNewBillingAddress
            ) { openBillingAddressForm() })
        adapter.items = items
        adapter.notifyDataSetChanged()
        // Replaces the blocked positions on every rebuild, since adding or removing addresses
        // shifts every later index.
        swipeHelper?.nonSwipeableTypes = nonItems
    }

    /**
     * A null address means a new shipping address and picks the "new" title; otherwise the form
     * edits the given address. The flag passed is true here and false in the billing variant.
     */
    private fun openShippingAddressForm(address: Address? = null) {
        val title = getString(
            if (address == null) {
                R.string.AddressNewShippingAddressTitle
            } else {
                R.string.AddressUpdateShippingAddressTitle
            }
        )
        navigateSafely(
            AddressesListFragmentDirections.toAddressDetail(title, true, address)
        )
    }

    private fun openBillingAddressForm(address: Address? = null) {
        val title = getString(
            if (address == null) {
                R.string.AddressNewBillingAddressTitle
            } else {
                R.string.AddressUpdateBillingAddressTitle
            }
        )
        navigateSafely(
            AddressesListFragmentDirections.toAddressDetail(title, false, address)
        )
    }

    /**
     * Registers the three row factories that match the model types fillAdapter puts into items:
     * address, section title and button.
     */
    class AddressAdapter : MultiTypeAdapter() {

        private val itemTypes = listOf(
            AddressViewHolder.FACTORY,
            SectionTitleViewHolder.FACTORY,
            ButtonItemViewHolder.FACTORY
        )

        override fun provideFactories(): List<BindingViewHolder.ItemFactory<out ViewBinding, out BindingViewHolder<out Any, out ViewBinding>, out Any>> {
            return itemTypes
        }
    }

}
