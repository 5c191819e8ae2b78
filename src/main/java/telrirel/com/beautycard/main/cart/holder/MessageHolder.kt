/*
 * Shows a styled message: each bind assigns the Spannable Model.message straight to textMessage,
 * so its spans carry into the TextView. The factory inflates CartRestrictedHeaderBinding.
 */
package telrirel.com.beautycard.main.cart.holder

import android.text.Spannable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.CartRestrictedHeaderBinding

class MessageHolder(binding: CartRestrictedHeaderBinding) :
    BindingViewHolder<MessageHolder.Model, CartRestrictedHeaderBinding>(binding) {

    override fun onBindItem(item: Model) = binding.run {
        textMessage.text = item.message
    }

    companion object Factory :
        BindingViewHolder.ItemFactory<CartRestrictedHeaderBinding, MessageHolder, Model>() {
        override val itemType = Model::class.java

        override fun createViewHolder(parent: ViewGroup): MessageHolder {
            return MessageHolder(
                CartRestrictedHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * The factory above uses this class as its item type. A null message sets null text, which a
     * TextView shows as empty.
     */
    data class Model(
        val message: Spannable? = null
    )
}
