/*
 * Shows an in-store order's summary from a Model that wraps one OrderDetail: order code, purchase
 * date, an optional loyalty-points row and the amount to pay. The shared companion Factory
 * inflates the layout and creates holders, and each holder is then filled through onBindItem.
 * Every text comes straight from the order, with no lookups or fallbacks.
 */
package telrirel.com.beautycard.main.more.order.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.asw.consumer2.network.model.order.OrderDetail
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.BindingViewHolder.ItemFactory
import telrirel.com.beautycard.databinding.InStoreViewOrderSummaryBinding
import telrirel.com.beautycard.utils.setVisibilityOrGone
import java.text.SimpleDateFormat
import java.util.Locale

class InStoreOrderSummaryViewHolder(binding: InStoreViewOrderSummaryBinding) : BindingViewHolder<InStoreOrderSummaryViewHolder.Model, InStoreViewOrderSummaryBinding>(binding) {

    data class Model(
        val order: OrderDetail
    )

    companion object {
        val factory = Factory()
    }

    override fun onBindItem(item: Model) {
        val order = item.order

        binding.codeValue.text = order.code

        // Both formats use the device's default locale. The API pattern needs a numeric ±hhmm
        // offset after the seconds; a string in another shape makes parse throw ParseException,
        // which is not caught here.
        val apiDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
        val desiredFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

        // Parse the API date string
        val apiDate = order.placed?.let { apiDateFormat.parse(it) }

        // Convert the Date to the desired string format
        order.placed?.let {
            // This runs only when placed is non-null; when placed is null, the date text view is
            // not touched at all.
            val desiredDateString = apiDate?.let { date -> desiredFormat.format(date) }
            binding.purchaseDateValue.text = desiredDateString
        }
        // A null point count is treated as 0, so the row is hidden for null and for 0 and shown
        // for any other value, including a negative one such as -5.
        val hasPointsEarned = (order.rewardLoyaltyPoints ?: 0) != 0

        binding.txtPointsEarnedValue.setVisibilityOrGone(hasPointsEarned)
        binding.txtPointsEarned.setVisibilityOrGone(hasPointsEarned)

        // The value text is written only when the row is visible. A hidden row keeps whatever text
        // it last had.
        if (hasPointsEarned) {
            binding.txtPointsEarnedValue.text = order.rewardLoyaltyPoints.toString()
        }
        binding.txtTotalValue.text = order.amountToPay?.formattedValue
    }

    class Factory : ItemFactory<InStoreViewOrderSummaryBinding, InStoreOrderSummaryViewHolder, Model>() {
        override val itemType get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): InStoreOrderSummaryViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = InStoreViewOrderSummaryBinding.inflate(inflater, parent, false)
            return InStoreOrderSummaryViewHolder(binding)
        }
    }
}
