/*
 * Shows checkout delivery options in one of two layouts, chosen by the isMarketplace navigation
 * argument. In the regular layout, delivery modes are grouped under headers and shown as radio
 * rows. In the marketplace layout, the list is a single address card that collects per-entry
 * method choices into selectedMethods. onViewCreated starts a load only when the adapter is empty.
 * The two live-data observers then render the results and hide the progress overlay. A
 * home-delivery pick is saved through the checkout manager and the postal code is checked before
 * navigating back, while pickup picks open a store screen.
 */
package telrirel.com.beautycard.main.checkout.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.gartetra.asw.consumer2.network.model.cart.Cart
import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryMode
import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryModeList
import com.gartetra.widget.ProgressOverlay
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.fragment.AbsPurchaseFragment
import telrirel.com.beautycard.app.modelext.DeliveryType
import telrirel.com.beautycard.app.modelext.formatDeliveryDescription
import telrirel.com.beautycard.app.modelext.getDeliveryCostText
import telrirel.com.beautycard.app.modelext.getDeliveryType
import telrirel.com.beautycard.app.setBottomPadding
import telrirel.com.beautycard.app.whenLaidOut
import telrirel.com.beautycard.databinding.FragmentCartBinding
import telrirel.com.beautycard.main.checkout.holder.CheckoutDeliveryAddressHolder
import telrirel.com.beautycard.main.checkout.holder.RadioOptionHolder
import telrirel.com.beautycard.main.checkout.holder.TextHolder
import telrirel.com.beautycard.main.checkout.toDeliveryMethodUiModels
import telrirel.com.beautycard.main.checkout.updateDeliveryMethods
import telrirel.com.beautycard.manager.CheckoutManager
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.getCartManager
import telrirel.com.beautycard.manager.ext.getCheckoutManager
import telrirel.com.beautycard.utils.executeIfVisible
import telrirel.com.beautycard.utils.getAppCompatActivity
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.beautycard.utils.toStringOrEmpty
import timber.log.Timber

class DeliveryMethodsFragment : AbsPurchaseFragment(R.layout.fragment_cart) {
    private val canGoBack = true

    /**
     * Assigned in onViewCreated; progressOverlay and every handler read it, so none of them may
     * run before the view exists.
     */
    lateinit var binding: FragmentCartBinding

    val navArgs: DeliveryMethodsFragmentArgs by navArgs()

    override val progressOverlay: ProgressOverlay get() = binding.progressOverlay

    /**
     * Created with the fragment instance rather than the view, so its items survive a view
     * rebuild; onViewCreated uses isItemsEmpty to skip reloading in that case.
     */
    val adapter = DeliveryMethodsAdapter()

    /**
     * Rows whose value is not a DeliveryMode are ignored; the mode's group code decides whether
     * the pick is saved here or handed to a store-selection screen.
     */
    private val itemClickListener: (RadioOptionHolder.Model) -> Unit =
        { model ->
            val deliveryMode = model.value as? DeliveryMode
            if (deliveryMode != null) {
                when (getCheckoutManager().findDeliveryMode(deliveryMode.deliveryModeGroup?.code)) {
                    CheckoutManager.DeliveryModes.HOME_DELIVERY -> {
                        // All radio rows are unchecked and the clicked one checked before the
                        // server answers, so the list shows the new choice while the overlay
                        // blocks further taps.
                        binding.progressOverlay.setVisible(true)
                        adapter.items.filterIsInstance<RadioOptionHolder.Model>()
                            .forEach { radioOptionModel ->
                                radioOptionModel.isChecked = false
                            }
                        model.isChecked = true
                        adapter.refresh()
                        setDeliveryMode(deliveryMode)
                    }
                    CheckoutManager.DeliveryModes.PICKUP_DELIVERY -> {
                        // Navigation failures are logged to Crashlytics instead of crashing;
                        // delivery types other than the two pickup kinds do nothing on click.
                        try {
                            when (deliveryMode.getDeliveryType()) {
                                DeliveryType.PICKUP_EXPRESS -> {
                                    navigateSafely(
                                        DeliveryMethodsFragmentDirections.actionToStoreAvailabilityRTSFragment(
                                            deliveryMode
                                        )
                                    )
                                }
                                DeliveryType.PICKUP_IN_STORE -> {
                                    navigateSafely(
                                        DeliveryMethodsFragmentDirections.actionToCheckoutStoresFragment(
                                            deliveryMode
                                        )
                                    )
                                }
                                else -> { }
                            }
                        } catch (e: Exception) {
                            Firebase.crashlytics.log("Error while opening delivery: ${e.message.orEmpty()}")
                        }
                    }
                }
            }
        }

    /**
     * Saves the mode, then hides the overlay and shows any error. On success it shows the overlay
     * again and reads the first available postal code off the main thread. With a code, it
     * navigates back only if checkPostalCode reports true and the fragment is still visible. With
     * an empty code, it switches to the main thread and navigates back at once.
     */
    private fun setDeliveryMode(deliveryMode: DeliveryMode) {
        getCheckoutManager().setDeliveryMode(deliveryMode.code) { result ->
            binding.progressOverlay.setVisible(false)
            result.showErrorDialogIfPresent(lifecycleScope, context)
            if (result.isSuccessful()) {
                binding.progressOverlay.setVisible(true)
                lifecycleScope.launch(Dispatchers.IO) {
                    val postalCode = getCheckoutManager().getFirstAvailablePostalCode()
                    if (postalCode.isNotEmpty()) {
                        checkPostalCode(deliveryMode, postalCode) { response ->
                            binding.progressOverlay.setVisible(false)
                            if (response) {
                                executeIfVisible {
                                    findNavController().navigateUp()
                                }
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            findNavController().navigateUp()
                        }
                    }
                }
            }
        }
    }

    /**
     * groupBy keeps groups in the order their first mode appears. For example, modes A(home),
     * B(pickup), C(home) become: home header, A, C, pickup header, B. The when has no else, so
     * these two DeliveryModes values cover every result of findDeliveryMode.
     */
    fun showDeliveryModes(deliveryModeList: DeliveryModeList?) {
        if (deliveryModeList == null) return
        val items: MutableList<Any> = mutableListOf()
        // The row whose code equals the cart's current delivery mode code starts checked, which
        // restores the earlier choice.
        val deliveryModeCode: String? = getCartManager().cartLiveData.value?.deliveryMode?.code
        deliveryModeList.deliveryModes.groupBy { deliveryMode ->
            deliveryMode.deliveryModeGroup?.code
        }.forEach { (deliveryModeGroudCode, deliveryModes) ->
            items.add(
                TextHolder.TextModel(
                    getString(
                        when (CheckoutManager.getInstance()
                            .findDeliveryMode(deliveryModeGroudCode)) {
                            CheckoutManager.DeliveryModes.PICKUP_DELIVERY -> R.string.CollectFromStoreMethod
                            CheckoutManager.DeliveryModes.HOME_DELIVERY -> R.string.HomeDeliveryMethod
                        }
                    )
                )
            )
            val modes = deliveryModes.map { deliveryMode ->
                RadioOptionHolder.Model(
                    title = deliveryMode.name.toStringOrEmpty(),
                    text = deliveryMode.formatDeliveryDescription()
                        .toStringOrEmpty(),
                    price = deliveryMode.deliveryCost.getDeliveryCostText(context)
                        .toStringOrEmpty(),
                    isChecked = deliveryMode.code == deliveryModeCode,
                    value = deliveryMode,
                    onItemClicked = itemClickListener
                )
            }
            items.addAll(modes)
        }

        adapter.items = items
        adapter.refresh()
    }

    /**
     * Filled by the address card's listener; each event overwrites the entry for its key, so the
     * map keeps one choice per key. As a field it persists across repeated fillMarketplaceAdapter
     * calls and is fed back into the UI models.
     */
    private val selectedMethods = HashMap<String, Pair<String, Int>>()
    private val selectionListener: (Pair<String, Pair<String, Int>>) -> Unit = { model ->
        Timber.d("adapterDeliveryMethodsSelectionListener: $model")
        selectedMethods[model.first] = Pair(model.second.first, model.second.second)
    }

    /**
     * Replaces the whole list with one address card built from the cart, then turns the bottom
     * button into a confirm action. A null cart leaves the screen unchanged.
     */
    fun fillMarketplaceAdapter(cart: Cart?) {
        if (cart == null) return
        val items: MutableList<Any> = mutableListOf()
        // Non-home delivery modes ship to the marketplace address; otherwise use the regular delivery address
        val address = if (cart.deliveryMode?.getDeliveryType() != DeliveryType.HOME && cart.deliveryMode != null) {
            cart.marketplaceDeliveryAddress?.formattedAddress
        } else {
            cart.deliveryAddress?.formattedAddress
        }

        // A missing address is shown as an empty string rather than skipping the card.
        items.add(
            CheckoutDeliveryAddressHolder.Model(
                address ?: "",
                toDeliveryMethodUiModels(cart, selectedMethods),
                selectionListener
            )
        )

        Timber.d("fillMarketplaceAdapter: $selectedMethods")

        adapter.items = items
        adapter.refresh()

        binding.btnContinue.visibility = View.VISIBLE
        binding.btnContinue.text = requireContext().getText(R.string.CheckoutConfirmSelection)

        binding.btnContinue.whenLaidOut {
            // Multiplication binds first, so only the margin is doubled: a 48px button with a 16px
            // bottom margin gives 48 + 32 = 80px of padding, keeping the last row clear of the
            // button.
            binding.recyclerViewCart.setBottomPadding((it.height + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) * 2))
        }

        // Submits every collected choice; on failure it shows a toast, but it navigates back
        // either way.
        binding.btnContinue.setOnClickListener {
            binding.progressOverlay.setVisible(true)
            updateDeliveryMethods(selectedMethods) { result ->
                binding.progressOverlay.setVisible(false)
                if (!result) Toast.makeText(requireContext(), requireContext().getString(R.string.CheckoutDeliveryMethodsError), Toast.LENGTH_SHORT).show()
                findNavController().navigateUp()
            }
        }
    }


    /**
     * The overlay stays up on success until the deliveryModes observer receives a non-null list;
     * on failure the error dialog is given a callback that navigates back.
     */
    fun loadDeliveryModes() {
        binding.progressOverlay.setVisible(true)
        getCheckoutManager().getDeliveryModes(lifecycleScope) { result ->
            if (!result.isSuccessful()) {
                result.showErrorDialogIfPresent(
                    lifecycleScope,
                    context
                ) {
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * Same flow as loadDeliveryModes, but it requests the marketplace modes; in the marketplace
     * layout the cart observer is what hides the overlay.
     */
    fun loadMarketplaceDeliveryModes() {
        binding.progressOverlay.setVisible(true)
        getCheckoutManager().getMarketplaceDeliveryModes(lifecycleScope) { result ->
            if (!result.isSuccessful()) {
                result.showErrorDialogIfPresent(
                    lifecycleScope,
                    context
                ) {
                    findNavController().navigateUp()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCartBinding.bind(view)
        binding.recyclerViewCart.adapter = adapter

        val isMarketplace = navArgs.isMarketplace

        getAppCompatActivity()?.setTitle(
            if (isMarketplace) R.string.DeliveryMethodsMarketplaceTitle
            else R.string.DeliveryMethodsTitle
        )

        // Clearing the live data first means a list left over from an earlier screen is never
        // drawn, because the observer skips null.
        if (adapter.isItemsEmpty) {
            getCheckoutManager().getDeliveryModesLiveData().value = null
            if (isMarketplace) loadMarketplaceDeliveryModes()
            else loadDeliveryModes()
        }

        // Fires in both layouts; a non-null list always redraws the regular radio layout.
        getCheckoutManager().getDeliveryModesLiveData().observe(viewLifecycleOwner) { deliveryModes ->
            if (deliveryModes != null) {
                showDeliveryModes(deliveryModes)
                binding.progressOverlay.setVisible(false)
            }
        }

        // Only the marketplace layout reacts to cart updates, and it renders from the cart
        // manager's current cart rather than the emitted value.
        getCheckoutManager().cartLiveData.observe(viewLifecycleOwner) { cart ->
            if (cart != null && isMarketplace) {
                fillMarketplaceAdapter(getCartManager().cartLiveData.value)
                binding.progressOverlay.setVisible(false)
            }
        }
    }

    /**
     * canGoBack is fixed at true, so the bottom bar is always enabled on this screen.
     */
    override fun isBottomBarEnabled() = canGoBack

    /**
     * Registers the three row holders this screen uses, so the adapter can render text headers,
     * radio rows and the marketplace address card from the same item list.
     */
    class DeliveryMethodsAdapter : MultiTypeAdapter() {
        private val itemTypes = listOf(
            RadioOptionHolder,
            TextHolder,
            CheckoutDeliveryAddressHolder
        )

        override fun provideFactories() = itemTypes
    }
}
