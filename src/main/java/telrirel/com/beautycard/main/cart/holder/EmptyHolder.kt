/*
 * Supplies a row that carries no data. The factory inflates the MarketplaceFooterBinding layout,
 * and binding leaves the inflated views untouched.
 */
package telrirel.com.beautycard.main.cart.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.MarketplaceFooterBinding

class EmptyHolder(binding: MarketplaceFooterBinding) :
    BindingViewHolder<EmptyHolder.EmptyModel, MarketplaceFooterBinding>(binding) {

    /**
     * This is a plain class rather than a data class, so two instances are equal only when they
     * are the same object.
     */
    class EmptyModel

    override fun onBindItem(item: EmptyModel) = binding.run { Unit }

    companion object Factory :
        BindingViewHolder.ItemFactory<MarketplaceFooterBinding, EmptyHolder, EmptyModel>() {
        override val itemType = EmptyModel::class.java

        override fun createViewHolder(parent: ViewGroup): EmptyHolder {
            return EmptyHolder(
                MarketplaceFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }
    }
}
