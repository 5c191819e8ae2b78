/*
 * Runs the makeup try-on screen inside the app and answers its requests through a
 * MakeUpSettingsManager listener. The listener is registered in onViewCreated and unregistered in
 * onDestroyView, so it serves only while the view exists. Cart, wishlist and navigation requests
 * are handled with the app's managers and navigateSafely, tagged with AnalyticsEvents.INNOVATION
 * and listName. Picking a shade starts a load on the IO dispatcher whose result comes back through
 * productInfoCallback.
 */
package telrirel.com.beautycard.main.makeup

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.makeup.common.settings.MakeUpSettingsManager
import com.gartetra.makeup.models.arwen.ArwenProduct
import com.gartetra.makeup.selverel.SelverelFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import telrirel.com.beautycard.app.analytics.AnalyticsEvents
import telrirel.com.beautycard.manager.ext.containsProductCode
import telrirel.com.beautycard.manager.ext.getCartManager
import telrirel.com.beautycard.manager.ext.getWishListManager
import telrirel.com.beautycard.utils.navigateSafely

/**
 * The makeup try-on screen inside the app: it answers the makeup screen's requests (product info,
 * basket, wishlist, product page, looks, cart) with the app's managers and navigation.
 */
class SDSelverelFragment : SelverelFragment() {

    /**
     * The journey this screen was opened for, used as the analytics list name.
     */
    val listName: String?
        get() = trackingSource

    /**
     * Kept in a field so the same instance can be unregistered in onDestroyView.
     */
    private val listener = object : MakeUpSettingsManager.Listener() {
        override fun onAddToCart(product: ArwenProduct, shadeProduct: Any?, onCompletion: ((success: Boolean) -> Unit)?) {
            // The shade, not the product, is what goes into the cart; when shadeProduct is not an
            // app Product the request is dropped.
            val shade = shadeProduct as? Product ?: return
            val onResult = AddToCartResultHandler(onCompletion, this@SDSelverelFragment, shade)
            getCartManager().addProduct(AnalyticsEvents.INNOVATION.value, listName, shade) { response ->
                onResult(response?.isSuccessful != true)
            }
        }

        override fun onShowProductPDP(product: ArwenProduct) {
            navigateSafely(SelverelFragmentDirections.actionSelverelFragmentToProductDetailDialog(product.id, journeyVariant = listName))
        }

        override fun onGetWishlistStatus(product: ArwenProduct, onCompletion: (isInWishlist: Boolean) -> Unit) {
            // The wishlist is loaded first (the try-on may be the first screen that needs it); the answer comes on Main.
            val scope = viewLifecycleOwner.lifecycleScope
            getWishListManager().sync(true) { scope.launch { onCompletion(getWishListManager().wishlistLiveData.value.containsProductCode(product.id)) } }
        }

        override fun onChangeWishlistStatus(product: ArwenProduct, status: Boolean, onCompletion: (success: Boolean, wishStatus: Boolean) -> Unit) {
            // The shade comes from the screen's view model, and status is the current wishlist
            // state: true removes the shade, false adds it.
            val shade = viewModel.getSelectedExtra() as? Product ?: return
            if (status) {
                getWishListManager().removeFromWishList(shade, AnalyticsEvents.INNOVATION.value, listName, onCompletion = WishlistToggleHandler(onCompletion, product))
            } else {
                getWishListManager().addToWishList(shade, AnalyticsEvents.INNOVATION.value, listName, onCompletion = WishlistStatusHandler(onCompletion, product), onAdded = null)
            }
        }

        override fun onOpenCart() {
            AddToCartNavigation(this@SDSelverelFragment).invoke()
        }

        // The look is opened with the ids of its products in their given order, plus the look name
        // and listName.
        override fun onShowLook(lookName: String?, products: List<ArwenProduct>) {
            navigateSafely(
                SelverelFragmentDirections.actionSelverelFragmentToLookContainerFragment(
                    products.map { it.id }.toTypedArray(),
                    lookName,
                    listName
                )
            )
        }

        override fun onBack() {
            findNavController().popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered once per view; the matching unregister in onDestroyView stops requests from
        // reaching a listener whose view is gone.
        MakeUpSettingsManager.instance.listeners.registerListener(listener)
        // Observing with viewLifecycleOwner ends the cart observation when the view is destroyed,
        // so the cart icon is updated only while the screen is shown.
        getCartManager().cartLiveData.observe(viewLifecycleOwner, FunctionObserver(CartIconUpdater(MakeUpSettingsManager.instance)))
    }

    override fun onDestroyView() {
        MakeUpSettingsManager.instance.listeners.unregisterListener(listener)
        super.onDestroyView()
    }

    /**
     * The app product of the picked shade is loaded, then handed back through productInfoCallback.
     */
    override fun onProductSelected(product: ArwenProduct) {
        // The loading runs off the main thread on the IO dispatcher within the fragment's
        // lifecycleScope.
        lifecycleScope.launch(Dispatchers.IO) {
            ProductInfoLoader(product, this@SDSelverelFragment).load()
        }
    }

    /**
     * Hands the loaded product and price for the given code back to the try-on screen through
     * onGetProduct.
     */
    fun productInfoCallback(code: String, product: Product?, price: String?) {
        onGetProduct(code, product, price)
    }
}
