/*
 * Binds a clickable header that shows one of two logos. Model.telrirel picks sd_logo when true and
 * marketplace_logo when false, bottom16 picks the background, and a click passes this holder and
 * the bound model to the model's callback. The class is internal, so only this module can build
 * it.
 */
package telrirel.com.beautycard.main.cart.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.CartEntryHeaderBinding

internal class SelectableLogoHolder(binding: CartEntryHeaderBinding) :
    BindingViewHolder<SelectableLogoHolder.Model, CartEntryHeaderBinding>(binding) {

    data class Model(
        val telrirel: Boolean = false,
        var isExpanded: Boolean = true,
        var bottom16: Boolean = false,
        val onClickListener: ((SelectableLogoHolder, Model) -> Unit)
    )

    override fun onBindItem(item: Model) = binding.run {
        root.setBackgroundResource(
            if (item.bottom16) R.drawable.bg_line_16_selectable else R.drawable.bg_line_selectable
        )

        /**
         * Each branch sets an image, so a recycled row never keeps the earlier item's logo. The
         * choice is made again on every bind.
         */
        imgLogo.setImageResource(
            if (item.telrirel) R.drawable.sd_logo else R.drawable.marketplace_logo
        )

        root.setOnClickListener { item.onClickListener.invoke(this@SelectableLogoHolder, item) }
    }

    companion object Factory :
        BindingViewHolder.ItemFactory<CartEntryHeaderBinding, SelectableLogoHolder, Model>() {

        override val itemType = Model::class.java

        override fun createViewHolder(parent: ViewGroup): SelectableLogoHolder {
            return SelectableLogoHolder(
                CartEntryHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }
}
