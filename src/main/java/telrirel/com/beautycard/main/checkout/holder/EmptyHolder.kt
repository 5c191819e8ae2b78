/*
 * Shows a fixed view that takes no data from its model: the factory inflates the banner layout and
 * onBindItem leaves it exactly as inflated.
 */
package telrirel.com.beautycard.main.checkout.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.BindingViewHolder.ItemFactory
import telrirel.com.beautycard.databinding.PharmacyBannerItemBinding

class EmptyHolder(binding: PharmacyBannerItemBinding) : BindingViewHolder<EmptyHolder.EmptyModel, PharmacyBannerItemBinding>(binding) {

    /**
     * Nothing is bound, so every EmptyModel shows the same content.
     */
    override fun onBindItem(item: EmptyModel) {
    }

    companion object EmptyHolderFactory : ItemFactory<PharmacyBannerItemBinding, EmptyHolder, EmptyModel>() {
        override fun createViewHolder(parent: ViewGroup): EmptyHolder {
            // The parent is passed for layout params, but attachToParent stays false because the
            // list attaches the row itself.
            return EmptyHolder(PharmacyBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override val itemType get() = EmptyModel::class.java
    }

    /**
     * This carries no data. Its class only routes the item to this factory through itemType.
     */
    class EmptyModel
}
