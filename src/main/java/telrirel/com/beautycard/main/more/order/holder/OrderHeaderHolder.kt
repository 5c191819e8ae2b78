/*
 * Binds the summary row for one order in the history list: number, recipient, total, status and
 * placed date. Every text is read from the Order inside a with block and formatted through string
 * resources and date helpers. A click anywhere on the row hands the whole model back to its
 * callback.
 */
package telrirel.com.beautycard.main.more.order.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.asw.consumer2.network.model.order.Order
import com.gartetra.ui.extensions.formatDate
import com.gartetra.ui.extensions.parseDate
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.modelext.formatFullName
import telrirel.com.beautycard.app.modelext.getOrderStatusLabel
import telrirel.com.beautycard.databinding.OrderHistoryItemBinding

class OrderHeaderHolder(binding: OrderHistoryItemBinding) :
    BindingViewHolder<OrderHeaderHolder.Model, OrderHistoryItemBinding>(binding) {

    companion object :
        BindingViewHolder.ItemFactory<OrderHistoryItemBinding, OrderHeaderHolder, OrderHeaderHolder.Model>() {

        override val itemType: Class<Model> get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): OrderHeaderHolder {
            return OrderHeaderHolder(
                OrderHistoryItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindItem(item: Model) {
        with(item.item) {
            binding.txtOrderNumber.setText(code)
            // The full name of the delivery address is placed into the OrderHistoryRecipient
            // format string as its argument.
            binding.txtRecipient.setText(
                binding.root.resources.getString(
                    R.string.OrderHistoryRecipient, deliveryAddress?.formatFullName()
                )
            )
            // uppercase() applies to the whole formatted string, label and amount alike, and uses
            // Kotlin's locale-invariant rules.
            binding.txtTotal.setText(
                binding.root.resources.getString(
                    R.string.OrderHistoryTotalOrder, total?.formattedValue
                ).uppercase()
            )
            binding.txtOrderStatus.setText(
                getOrderStatusLabel(binding.root.context)?.uppercase()
            )
            // placed is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss and written back as
            // dd/MM/yyyy. Through the safe calls, a missing placed or a null parse result sets a
            // null text.
            binding.txtOrderDate.setText(
                placed?.parseDate("yyyy-MM-dd'T'HH:mm:ss")?.formatDate("dd/MM/yyyy")
            )
        }

        // The listener is replaced on every bind, so a recycled row reports its current model
        // rather than an earlier one.
        binding.root.setOnClickListener { item.onItemClicked(item) }
    }

    data class Model(
        val item: Order,
        val onItemClicked: (Model) -> Unit
    )
}
