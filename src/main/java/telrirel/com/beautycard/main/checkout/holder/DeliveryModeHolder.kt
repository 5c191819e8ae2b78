/*
 * Binds one delivery-mode row: its name, delivery-time text, cost, and a radio button that follows
 * isSelected. The row never changes its own state; a tap passes the Model's callback and mode to
 * onItemClicked, which the owning list supplies.
 */
package telrirel.com.beautycard.main.checkout.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryMode
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.BindingViewHolder.ItemFactory
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.modelext.getDeliveryCostText
import telrirel.com.beautycard.databinding.DeliveryItemBinding

class DeliveryModeHolder(
    binding: DeliveryItemBinding
) : BindingViewHolder<DeliveryModeHolder.Model, DeliveryItemBinding>(
    binding
) {

    companion object Factory : ItemFactory<DeliveryItemBinding, DeliveryModeHolder, Model>() {
        override val itemType get() = Model::class.java
        override fun createViewHolder(parent: ViewGroup) =
            DeliveryModeHolder(
                DeliveryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
    }

    override fun onBindItem(item: Model) {
        binding.deliveryTypeTv.text = item.deliveryMode.name
        // A value of exactly 1 picks the next-working-day string, and any other value uses the
        // working-days template. Both are formatted with maxDeliveryDays, so 3 fills the template
        // with 3.
        binding.deliveryDescriptionTv.text = String.format(
            when (item.deliveryMode.maxDeliveryDays) {
                1 -> binding.root.context.getString(R.string.CheckoutNextWorkingDay)
                else -> binding.root.context.getString(R.string.CheckoutWorkingDays)
            }, item.deliveryMode.maxDeliveryDays
        )
        // With no deliveryCost the text is set to null, which leaves the TextView empty.
        binding.deliveryCostTv.text = item.deliveryMode.deliveryCost?.getDeliveryCostText(binding.root.context)
        binding.radioSelector.isChecked = item.isSelected

        // The listener is set again on every bind, so a recycled view reports the item it now
        // shows.
        binding.root.setOnClickListener {
            item.onItemClicked.invoke(item.callback, item.deliveryMode)
        }
    }

    /**
     * isSelected is a var because the owning list clears it in place when another mode is chosen.
     */
    data class Model(
        val deliveryMode: DeliveryMode,
        var isSelected: Boolean,
        val storeName: String,
        val storeId: String,
        val leadTimeToShip: Int,
        val callback: (Pair<String, Pair<String, Int>>) -> Unit,
        val onItemClicked: (((Pair<String, Pair<String, Int>>) -> Unit), DeliveryMode) -> Unit
    )
}
