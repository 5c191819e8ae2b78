/*
 * Adapter for the nested store list that registers only the CheckoutViewStoreHolder factory, so
 * every item it receives must be that holder's Model.
 */
package telrirel.com.beautycard.main.checkout.holder

import androidx.viewbinding.ViewBinding
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.BindingViewHolder.ItemFactory
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter

class CheckoutStoreAdapter : MultiTypeAdapter() {
    val stores = listOf(CheckoutViewStoreHolder)
    override fun provideFactories(): List<out ItemFactory<*, out BindingViewHolder<out Any, out ViewBinding>, out Any>> {
        return stores
    }
}
