/*
 * Shows a delivery title row with its price. The factory inflates DeliveryHolderTitleBinding and
 * declares Model as its item class, so the adapter routes TitleViewHolder.Model items here.
 * onBindItem copies both nullable strings into their text views.
 */
package telrirel.com.beautycard.main.product.delivery

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.DeliveryHolderTitleBinding

class TitleViewHolder(binding: DeliveryHolderTitleBinding) : BindingViewHolder<TitleViewHolder.Model, DeliveryHolderTitleBinding>(binding) {
    override fun onBindItem(item: Model) {
        // Both fields are set on every bind, so a null price clears any text the view showed
        // before.
        binding.txtDeliveryPrice.text = item.price
        binding.txtDeliveryTitle.text = item.title
    }

    data class Model(val title: String?, val price: String?)

    companion object TitleViewHolderFactory : BindingViewHolder.ItemFactory<DeliveryHolderTitleBinding, TitleViewHolder, TitleViewHolder.Model>() {
        override val itemType: Class<Model> get() {
            return Model::class.java
        }

        override fun createViewHolder(parent: ViewGroup): TitleViewHolder {
            return TitleViewHolder(DeliveryHolderTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    }

}
