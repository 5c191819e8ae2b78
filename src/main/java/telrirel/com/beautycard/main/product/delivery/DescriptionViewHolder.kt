/*
 * Shows one delivery description line. The factory inflates DeliveryHolderMessageBinding and
 * declares Model as its item class, so the adapter routes DescriptionViewHolder.Model items to it.
 * onBindItem copies the nullable message into the text view.
 */
package telrirel.com.beautycard.main.product.delivery

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.DeliveryHolderMessageBinding

class DescriptionViewHolder(binding: DeliveryHolderMessageBinding) : BindingViewHolder<DescriptionViewHolder.Model, DeliveryHolderMessageBinding>(binding) {
    override fun onBindItem(item: Model) {
        // A null message sets the text to null, which a TextView shows as empty.
        binding.txtDeliveryMessage.text = item.message
    }

    data class Model(val message: String?)

    companion object DescriptionViewHolderFactory : BindingViewHolder.ItemFactory<DeliveryHolderMessageBinding, DescriptionViewHolder, DescriptionViewHolder.Model>() {
        override val itemType: Class<Model> get() {
            return Model::class.java
        }

        override fun createViewHolder(parent: ViewGroup): DescriptionViewHolder {
            return DescriptionViewHolder(DeliveryHolderMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    }

}
