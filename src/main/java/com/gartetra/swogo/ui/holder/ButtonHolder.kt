/*
 * Binds a single button in a list. The companion factory inflates the holder and names its item
 * class, and each bind wires the button to the item's callback.
 */
package com.gartetra.swogo.ui.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartetra.swogo.databinding.SwogoItemButtonBinding
import com.gartetra.swogo.utils.BindingViewHolder

class ButtonHolder(binding: SwogoItemButtonBinding) : BindingViewHolder<ButtonHolder.ButtonItem, SwogoItemButtonBinding>(binding) {

    companion object ButtonHolderFactory : BindingViewHolder.ViewHolderFactory<SwogoItemButtonBinding, ButtonHolder, ButtonItem>() {
        override fun createViewHolder(parent: ViewGroup): ButtonHolder =
            ButtonHolder(SwogoItemButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemClass(): Class<ButtonItem> = ButtonItem::class.java

        private fun onButtonClicked(item: ButtonItem, view: View) {
            item.onClicked()
        }
    }

    override fun onBind(item: ButtonItem) {
        // Rebinding swaps the listener, so a recycled holder calls only its latest item's
        // callback.
        binding.button.setOnClickListener {
            onButtonClicked(item, it)
        }
    }

    /**
     * Holds no display data; the item is just the action run on tap.
     */
    class ButtonItem(val onClicked: () -> Unit)
}
