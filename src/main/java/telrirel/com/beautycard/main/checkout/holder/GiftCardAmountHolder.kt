/*
 * Builds the gift-card payment row for a checkout list. The factory inflates the layout, and
 * onBindItem writes the chosen amount, when there is one, into the select field in the accent
 * colour and bold. It then wires a row click back to the model's own callback.
 */
package telrirel.com.beautycard.main.checkout.holder

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.BindingViewHolder.ItemFactory
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.PayWithGiftcardBinding

class GiftCardAmountHolder(binding: PayWithGiftcardBinding) :
    BindingViewHolder<GiftCardAmountHolder.GiftCardAmountModel, PayWithGiftcardBinding>(binding) {

    override fun onBindItem(item: GiftCardAmountModel) {
        val context = binding.root.context

        // Null and empty both skip this block, so the field keeps whatever text it already holds.
        if (item.selectedAmount.isNullOrEmpty().not()) {
            val amount = context.getString(R.string.GiftCardSelectedAmount).format(item.selectedAmount)
            val color = ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent))
            val span = SpannableStringBuilder(amount)
            // Both spans cover the whole string, from index 0 to its length; for an 8-character
            // amount text that is 0 to 8.
            span.setSpan(color, 0, amount.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            span.setSpan(StyleSpan(Typeface.BOLD), 0, amount.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.selectGiftCard.setText(span)
        }

        // The model hands itself to onClicked, so the caller gets selectedAmount back with the
        // click.
        binding.root.setOnClickListener { item.onClicked(item) }
    }

    companion object GiftCardAmountHolderFactory : ItemFactory<PayWithGiftcardBinding, GiftCardAmountHolder, GiftCardAmountModel>() {
        override fun createViewHolder(parent: ViewGroup): GiftCardAmountHolder {
            return GiftCardAmountHolder(PayWithGiftcardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override val itemType get() = GiftCardAmountModel::class.java
    }

    class GiftCardAmountModel(val selectedAmount: String?, val onClicked: (GiftCardAmountModel) -> Unit)
}
