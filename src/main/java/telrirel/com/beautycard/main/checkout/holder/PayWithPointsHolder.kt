/*
 * Shows the pay-with-points row: the user's spendable balance and, when points are selected, how
 * many are used, with a points icon. The balance comes from the current value of authManager's
 * user live data at bind time, not from the model. A row click returns the model to its callback.
 */
package telrirel.com.beautycard.main.checkout.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.asw.consumer2.network.model.order.payment.PayWithPointsPaymentMode
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.BindingViewHolder.ItemFactory
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.PayWithPointsBinding
import telrirel.com.beautycard.manager.ext.authManager
import telrirel.com.beautycard.utils.fromHtmlCompat

class PayWithPointsHolder(binding: PayWithPointsBinding) :
    BindingViewHolder<PayWithPointsHolder.PayWithPointsModel, PayWithPointsBinding>(binding) {

    override fun onBindItem(item: PayWithPointsModel) {
        val context = binding.root.context
        val paymentMode = item.paymentMode
        val user = authManager.userLiveData.value
        // A missing user, loyalty info or balance all give 0 points.
        val availablePoints = user?.loyaltyInformation?.pointsBalance?.toInt() ?: 0

        binding.txtPointsAvailable.textView.text = context.getString(R.string.PayWithPointsToSpend, availablePoints).fromHtmlCompat()

        if (item.currentPoints != 0) {
            // The used points text is shown only when the selected amount is one of the offered entries
            binding.txtUsedPoints.text = paymentMode.entries?.find { it.points == item.currentPoints }?.let {
                context.getString(R.string.PayWithPointsUsed, item.currentPoints).fromHtmlCompat()
            }

            // Drawable ids go left, top, right, bottom, and 0 means none, so the points icon sits
            // on the right only.
            binding.txtUsedPoints.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_points, 0)

        } else {
            // Zero points means nothing is used: text and icon are both cleared, so a reused row
            // shows no old value.
            binding.txtUsedPoints.text = null
            binding.txtUsedPoints.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        binding.root.setOnClickListener { item.onClicked(item) }
    }

    companion object PayWithPointsHolderFactory : ItemFactory<PayWithPointsBinding, PayWithPointsHolder, PayWithPointsModel>() {
        override fun createViewHolder(parent: ViewGroup): PayWithPointsHolder {
            return PayWithPointsHolder(
                PayWithPointsBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

        override val itemType get() = PayWithPointsModel::class.java
    }

    class PayWithPointsModel(val paymentMode:PayWithPointsPaymentMode, val currentPoints: Int, val onClicked: (PayWithPointsModel) -> Unit)
}
