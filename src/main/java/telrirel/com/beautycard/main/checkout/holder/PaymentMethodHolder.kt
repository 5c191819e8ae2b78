/*
 * Binds one payment option row with a title, an icon, an optional subtitle, a radio button and an
 * optional save-card switch. The companion factory inflates the row layout and reports Model as
 * its item type. subTitleSecondaryColor works as an unavailable flag: when true it disables and
 * fades the radio, disables the title, removes the row's click listener and colors the subtitle
 * pink. A row tap sends the whole Model to onItemClicked, and switch changes go to
 * onSelectedChanged when one is set.
 */
package telrirel.com.beautycard.main.checkout.holder

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.CheckoutPaymentItemBinding
import telrirel.com.beautycard.utils.loadImageOrPlaceholder
import telrirel.com.beautycard.utils.setVisibilityOrGone

class PaymentMethodHolder(binding: CheckoutPaymentItemBinding) :
    BindingViewHolder<PaymentMethodHolder.Model, CheckoutPaymentItemBinding>(binding) {

    companion object :
        BindingViewHolder.ItemFactory<CheckoutPaymentItemBinding, PaymentMethodHolder, Model>() {
        override val itemType get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): PaymentMethodHolder =
            CheckoutPaymentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                PaymentMethodHolder(it)
            }
    }

    override fun onBindItem(item: Model) {

        binding.paymentTypeText.text = item.title
        binding.radioButton.isChecked = item.isChecked
        // An unavailable row keeps its radio at 0.2 alpha; an available one is shown at full
        // opacity.
        binding.radioButton.isEnabled = !item.subTitleSecondaryColor
        binding.radioButton.alpha = if (item.subTitleSecondaryColor) 0.2F else 1F
        binding.paymentTypeText.isEnabled = !item.subTitleSecondaryColor

        // imgResource is untyped. A String is loaded with loadImageOrPlaceholder, an Int is used
        // as a drawable resource id, a Drawable is set directly and null clears the icon. Any
        // other type matches no branch and leaves the icon as it was.
        when (val img = item.imgResource) {
            is String -> binding.paymentTypeIcon.loadImageOrPlaceholder(img, false)
            is Int -> binding.paymentTypeIcon.setImageResource(img)
            is Drawable -> binding.paymentTypeIcon.setImageDrawable(img)
            null -> binding.paymentTypeIcon.setImageDrawable(null)
        }

        // Only available rows get a click listener. Setting null for the others stops a recycled
        // row from keeping an earlier item's handler.
        if (!item.subTitleSecondaryColor) {
            binding.paymentContainer.setOnClickListener {
                item.onItemClicked(item)
            }
        } else {
            binding.paymentContainer.setOnClickListener(null)
        }

        // A null subtitle hides the view (gone), so it takes no space in the layout.
        binding.cardExpirationText.setVisibilityOrGone(item.subTitle != null)
        binding.cardExpirationText.text = item.subTitle
        if (item.subTitleSecondaryColor) {
            binding.cardExpirationText.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.pink
                )
            )
        } else {
            binding.cardExpirationText.setTextColor(Color.parseColor("#808080"))
        }

        // The switch shows only when both flags are true. For example, an option that offers card
        // saving but is not the checked one has its switch hidden.
        binding.saveCardSwitch.setVisibilityOrGone(item.showSaveCreditCard && item.isChecked)
        // The old listener is removed before isChecked is set, so restoring isSelected on a
        // recycled row does not fire the previous item's onSelectedChanged. The current item's
        // listener is attached afterwards.
        binding.saveCardSwitch.setOnCheckedChangeListener(null)
        binding.saveCardSwitch.isChecked = item.isSelected
        binding.saveCardSwitch.setOnCheckedChangeListener { _, isChecked ->
            item.onSelectedChanged?.invoke(isChecked)
        }

    }

    /**
     * index and value are not read by the bind. isChecked drives the radio button and isSelected
     * drives the save-card switch.
     */
    data class Model(
        val index: Int = 0,
        var title: String,
        var subTitle: String? = null,
        var subTitleSecondaryColor: Boolean = false,
        var imgResource: Any? = null,
        var isChecked: Boolean = false,
        val showSaveCreditCard: Boolean = false,
        var isSelected: Boolean = false,
        var onSelectedChanged: ((Boolean) -> Unit)? = null,
        val value: Any? = null,
        val onItemClicked: (model: Model) -> Unit
    )

}
