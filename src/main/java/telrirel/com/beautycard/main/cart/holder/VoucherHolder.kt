/*
 * Shows one applied voucher in the cart as a formatted message with the voucher code coloured
 * pink, plus a delete button. The button hands the holder and its Model to the Model's own
 * callback. The companion ItemFactory maps Model to this holder and inflates the layout.
 */
package telrirel.com.beautycard.main.cart.holder

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.BindingViewHolder.ItemFactory
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.ViewCartVoucherBinding

class VoucherHolder(binding: ViewCartVoucherBinding) : BindingViewHolder<VoucherHolder.Model, ViewCartVoucherBinding>(binding) {

    override fun onBindItem(item: Model) = with(binding) {
        val actionText = root.context.getString(R.string.CartTextAddedVoucher, item.voucherCode)
        val nameSpan = ForegroundColorSpan(ContextCompat.getColor(root.context, R.color.pink))
        val spannableText = SpannableString(actionText).apply {
            // The span covers the first place the code appears in the formatted string. For a code
            // of length 6 found at index 10, the span runs from 10 to 16.
            val start = actionText.indexOf(item.voucherCode)
            val end = start + item.voucherCode.length
            setSpan(nameSpan, start, end, 0)
        }
        txtTextVoucher.text = spannableText

        // The listener is reset on each bind, so a recycled holder reports the current item rather
        // than an earlier one.
        binding.btnDeleteVoucher.setOnClickListener { item.onActionEvent(this@VoucherHolder, item) }

        // with returns its last expression, and the expression-bodied override must produce Unit.
        Unit
    }

    companion object : ItemFactory<ViewCartVoucherBinding, VoucherHolder, VoucherHolder.Model>() {
        override val itemType: Class<Model> get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): VoucherHolder = ViewCartVoucherBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            VoucherHolder(it)
        }
    }

    /**
     * The callback travels inside the model, so each voucher row carries its own delete handler.
     */
    data class Model(val voucherCode: String, val onActionEvent: (holder: VoucherHolder, model: Model) -> Unit)
}
