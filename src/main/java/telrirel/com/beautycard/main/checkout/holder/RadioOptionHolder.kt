/*
 * Binds one selectable checkout option with a title, body text, an optional price and a radio
 * button. A tap anywhere on the row sends the Model to onItemClicked. The holder never changes the
 * radio itself: isChecked comes from the Model, so the checked state only changes when the item is
 * bound again.
 */
package telrirel.com.beautycard.main.checkout.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.CheckoutItemSelectorBinding

class RadioOptionHolder(binding: CheckoutItemSelectorBinding) :
    BindingViewHolder<RadioOptionHolder.Model, CheckoutItemSelectorBinding>(binding) {

    companion object :
        BindingViewHolder.ItemFactory<CheckoutItemSelectorBinding, RadioOptionHolder, Model>() {
        override val itemType get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): RadioOptionHolder =
            CheckoutItemSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                RadioOptionHolder(it)
            }
    }

    /**
     * with(binding) makes the views available without a prefix, and the function's result is
     * whatever that block's last call returns.
     */
    override fun onBindItem(item: Model) = with(binding) {

        txtTitle.text = item.title
        txtText.text = item.text
        // A null price gives the price view null text, which a TextView shows as empty.
        txtPrice.text = item.price
        txtText.setSelectable(item.isSelectable)
        radioValue.isChecked = item.isChecked

        // The listener is replaced on each bind, so a recycled row reports its current Model.
        binding.root.setOnClickListener {
            item.onItemClicked(item)
        }
    }

    /**
     * value is carried for the click handler and is not read during the bind.
     */
    data class Model(
        var title: String,
        var text: String,
        var price: String? = null,
        var isChecked: Boolean = false,
        val value: Any? = null,
        val isSelectable: Boolean = true,
        val onItemClicked: (model: Model) -> Unit
    )

}
