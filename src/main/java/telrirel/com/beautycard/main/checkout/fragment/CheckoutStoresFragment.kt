/*
 * Lets the user pick a pickup store during checkout by reusing the StoresFragment list with
 * selectable items and the delivery mode passed in the navigation arguments. Tapping an item calls
 * trySelectStore, which saves that mode and the store's name through checkoutManager while a
 * progress overlay is shown. When the save succeeds, the back stack is popped to the checkout
 * screen; otherwise any error in the response is shown in a dialog.
 */
package telrirel.com.beautycard.main.checkout.fragment

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryMode
import com.gartetra.asw.consumer2.network.model.store.StoreStock
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.more.stores.StoresFragment
import telrirel.com.beautycard.main.more.stores.holder.StoreItemHolder.Model as StoreItemModel
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.checkoutManager
import telrirel.com.beautycard.manager.ext.storeCheckoutManager
import telrirel.com.beautycard.manager.ext.storeLocatorManager
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.beautycard.utils.slideNavOptions

class CheckoutStoresFragment : StoresFragment() {
    private val args: CheckoutStoresFragmentArgs by navArgs()

    /**
     * Runs when the fragment is constructed, before any view exists, so the list starts without an
     * earlier finder result or selected store in the shared managers.
     */
    init {
        storeCheckoutManager.finderLiveData.value = null
        storeLocatorManager.storeLiveData.value = null
    }

    /**
     * Comes from the navigation arguments; when it is null, trySelectStore refuses every
     * selection.
     */
    override val deliveryMode: DeliveryMode?
        get() = args.deliveryMode

    override fun createStoreItem(
        storeStock: StoreStock,
        currentDistance: Float?
    ): StoreItemModel {
        return StoreItemModel(
            storeStock,
            currentDistance,
            isSelectable = true,
            onStoreDetailClicked = {
                openStoreDetail(store = it.store)
            },
            onItemClicked = {
                val position = adapter.items.indexOf(it)
                it.isSelected = trySelectStore(it.store)
                adapter.notifyItemChanged(position)
            }
        )
    }

    override fun openFilter() {
        navigateSafely(
            CheckoutStoresFragmentDirections.actionToFilterStoreFragment2(deliveryMode),
            slideNavOptions
        )
    }

    override fun isBottomBarEnabled(): Boolean = true

    /**
     * Returns true once the request is sent, whatever its outcome; false means nothing was sent.
     */
    private fun trySelectStore(store: StoreStock): Boolean {
        val deliveryMode = args.deliveryMode ?: return false

        binding.progressOverlay.setVisible(true)
        checkoutManager.setDeliveryMode(deliveryMode.code, storeCode = store.name) {
            // The result is handled in the fragment's lifecycle scope and only runs once the
            // lifecycle is at least CREATED.
            lifecycleScope.launchWhenCreated {
                binding.progressOverlay.setVisible(false)

                // Go back to the checkout once the store delivery mode is saved
                if (it.isSuccessful) {
                    // Passing false keeps checkoutFragment on the stack and removes every
                    // destination above it.
                    findNavController().popBackStack(R.id.checkoutFragment, false)
                } else {
                    it.showErrorDialogIfPresent(lifecycleScope, context)
                }
            }
        }

        return true
    }

    override fun openStoreDetail(store: StoreStock) {
        navigateSafely(CheckoutStoresFragmentDirections.actionToStoreDetailFragment2(store))
    }
}
