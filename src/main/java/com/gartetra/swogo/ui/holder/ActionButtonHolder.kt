/*
 * Binds a tappable bundle layout in a list. The companion factory inflates the holder and reports
 * its item class, and each bind routes layout clicks through the factory to the item's callback.
 */
package com.gartetra.swogo.ui.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartetra.swogo.databinding.SwogoSeeMoreBundleBinding
import com.gartetra.swogo.utils.BindingViewHolder

class ActionButtonHolder(binding: SwogoSeeMoreBundleBinding)
    : BindingViewHolder<ActionButtonHolder.ActionButtonItem, SwogoSeeMoreBundleBinding>(binding) {

    companion object ActionButtonHolderFactory : BindingViewHolder.ViewHolderFactory<SwogoSeeMoreBundleBinding, ActionButtonHolder, ActionButtonItem>() {
        override fun createViewHolder(parent: ViewGroup): ActionButtonHolder =
            ActionButtonHolder(SwogoSeeMoreBundleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemClass(): Class<ActionButtonItem> = ActionButtonItem::class.java

        private fun onButtonClicked(item: ActionButtonItem, view: View) {
            item.onClicked()
        }
    }

    override fun onBind(item: ActionButtonItem) {
        // The listener is replaced on every bind, so a recycled holder fires only the callback of
        // the item it last showed.
        binding.bundleLayout.setOnClickListener {
            onButtonClicked(item, it)
        }
    }

    class ActionButtonItem(val onClicked: () -> Unit)
}
