/*
 * Binds one checkout row from a Model into its view binding, and its companion factory inflates
 * the row layout. The Model's text field can hold several types and is dispatched by type at bind
 * time. A click on the row hands the whole Model back to that Model's own callback, so the caller
 * tells rows apart by the action field.
 */
package telrirel.com.beautycard.main.checkout.holder

import android.text.Spannable
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.CheckoutItemBinding
import telrirel.com.beautycard.utils.ViewVisibilityUtils
import telrirel.com.beautycard.widget.link.setHtmlTextFromString

class CheckoutItemHolder(binding: CheckoutItemBinding) :
    BindingViewHolder<CheckoutItemHolder.Model, CheckoutItemBinding>(binding) {

    enum class Action {
        DELIVERY_METHOD, DELIVERY_ADDRESS, STORE_PICKUP, BILLING_ADDRESS, DELIVERY_ADDRESS_MARKETPLACE, DELIVERY_GIFTCARD
    }

    override fun onBindItem(item: Model) = binding.run {
        // text may be a string resource id, a plain or HTML string, or a styled text
        val itemText = item.text
        txtTitle.setText(item.title)
        // Gift card rows hide both the body text and the disclosure image.
        ViewVisibilityUtils.setVisibilityOrGone(
            txtText,
            !item.isGiftCard
        )
        ViewVisibilityUtils.setVisibilityOrGone(
            imgDisclosure,
            !item.isGiftCard
        )
        // An Int is treated as a string resource id and a String as HTML. Spannable is tested
        // before Spanned because every Spannable is also a Spanned. Any other type leaves txtText
        // as it was.
        if (itemText is Int) {
            txtText.setText(itemText)
        } else if (itemText is String) {
            txtText.setHtmlTextFromString(itemText)
        } else if (itemText is Spannable) {
            txtText.setText(itemText)
        } else if (itemText is Spanned) {
            txtText.setText(itemText)
        }
        // The header image goes on the left of the title and the icon on the right. A value of 0
        // means no drawable on that side.
        txtTitle.setCompoundDrawablesWithIntrinsicBounds(item.headerImage, 0, item.icon, 0)

        // A null or empty subtext hides the view instead of showing a blank line.
        if (item.subText.isNullOrEmpty()) {
            txtSubText.visibility = View.GONE
        } else {
            txtSubText.text = item.subText
            txtSubText.visibility = View.VISIBLE
        }

        txtSubText.setTextIsSelectable(item.isSelectable)

        root.setOnClickListener { _ ->
            item.onItemClicked(item)
        }
        ViewVisibilityUtils.setVisibilityOrGone(
            txtMarketplaceAddress,
            item.showMarketplaceAddressMessage
        )
        // Unlike the visibility calls above, this one passes View.INVISIBLE as
        // goneVisibilityReason, and an INVISIBLE view still keeps its space in the Android layout.
        ViewVisibilityUtils.setVisibilityOrGone(
            divider,
            item.showDivider,
            goneVisibilityReason = View.INVISIBLE
        )
    }

    data class Model(
        var action: Action,
        var title: Int,
        var text: Any,
        var subText: String? = null,
        var icon: Int = 0,
        var headerImage: Int = 0,
        val showDivider: Boolean = true,
        val isSelectable: Boolean = false,
        val isGiftCard: Boolean = false,
        val showMarketplaceAddressMessage: Boolean = false,
        val onItemClicked: (item: Model) -> Unit
    )

    companion object : BindingViewHolder.ItemFactory<CheckoutItemBinding, CheckoutItemHolder, Model>() {
        override fun createViewHolder(parent: ViewGroup): CheckoutItemHolder {
            return CheckoutItemHolder(
                CheckoutItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override val itemType: Class<Model> get() = Model::class.java
    }
}
