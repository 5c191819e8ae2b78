/*
 * Renders one row of the purchase history list: order code, total in upper case and the placed
 * date, converted through the UI library's parseDate and formatDate extensions. A tap on the row
 * hands the row's Model to its callback. The Factory inflates PurchaseHistoryItemBinding for each
 * new holder.
 */
package telrirel.com.beautycard.main.more.order.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.asw.consumer2.network.model.order.Order
import com.gartetra.ui.extensions.formatDate
import com.gartetra.ui.extensions.parseDate
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.BindingViewHolder.ItemFactory
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.PurchaseHistoryItemBinding
import java.util.Locale

class PurchaseHistoryViewHolder(binding: PurchaseHistoryItemBinding) :
    BindingViewHolder<PurchaseHistoryViewHolder.Model, PurchaseHistoryItemBinding>(binding) {

    companion object {
        val factory = Factory()
    }

    override fun onBindItem(item: Model) {
        val details = item.item

        binding.txtPurchaseNumber.text = details.code
        // Posting requestLayout queues another layout pass after the current one, so the number
        // view is measured again with its new text.
        binding.txtPurchaseNumber.post { binding.txtPurchaseNumber.requestLayout() }
        // Locale.ROOT keeps the uppercasing independent of the device language, for example the
        // Turkish dotted and dotless i. A null total passes null into the format argument.
        binding.txtTotal.text = binding.root.resources.getString(R.string.OrderHistoryTotalOrder, details.total?.formattedValue)
                .uppercase(Locale.ROOT)

        // This pattern has no zone offset, unlike the in-store summary. Each safe call stops at
        // null, which leaves the date text null.
        binding.txtOrderDate.text = details.placed
            ?.parseDate("yyyy-MM-dd'T'HH:mm:ss")
            ?.formatDate("dd/MM/yyyy")

        binding.root.setOnClickListener { item.onItemClicked(item) }
    }

    data class Model(val item: Order, val onItemClicked: (Model) -> Unit)

    class Factory : ItemFactory<PurchaseHistoryItemBinding, PurchaseHistoryViewHolder, Model>() {
        override val itemType: Class<Model> get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): PurchaseHistoryViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = PurchaseHistoryItemBinding.inflate(layoutInflater, parent, false)
            return PurchaseHistoryViewHolder(binding)
        }
    }
}
