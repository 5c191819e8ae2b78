/*
 * Binds one marketplace store row: the optional store name is inserted into a format string
 * resource, and the DeliveryMode is rendered through formatDeliveryMethodText with the view's
 * context. The Factory companion inflates the layout and declares Model as its item class.
 */
package telrirel.com.beautycard.main.checkout.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryMode
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.BindingViewHolder.ItemFactory
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.ViewMarketplaceAddressBinding
import telrirel.com.beautycard.main.checkout.formatDeliveryMethodText

class CheckoutMarketplaceStoreHolder(binding: ViewMarketplaceAddressBinding) :
    BindingViewHolder<CheckoutMarketplaceStoreHolder.Model, ViewMarketplaceAddressBinding>(
        binding
    ) {

    data class Model(
        val deliveryModesPair: Pair<String?, DeliveryMode>
    )

    companion object Factory :
        ItemFactory<ViewMarketplaceAddressBinding, CheckoutMarketplaceStoreHolder, Model>() {
        override val itemType: Class<Model> get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): CheckoutMarketplaceStoreHolder {
            val binding =
                ViewMarketplaceAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CheckoutMarketplaceStoreHolder(binding)
        }
    }

    override fun onBindItem(item: Model) {

        with(binding) {

            // A null name is replaced by an empty string, so the placeholder shows nothing instead
            // of the text "null".
            storeNameTv.text = (root.context.getString(R.string.CheckoutMarketplaceStoreName).format(item.deliveryModesPair.first?: ""))
            // The shipping text comes entirely from formatDeliveryMethodText for the pair's
            // DeliveryMode.
            shippingTypeTv.text = (item.deliveryModesPair.second?.let { it.formatDeliveryMethodText(root.context) })
        }
    }
}
