/*
 * Binds a clickable header row from its Model. The text goes to txtHeader, bottom16 picks one of
 * two selectable backgrounds, and a click passes this holder and the bound model to the model's
 * own callback. Binding never reads isExpanded; the model just carries it.
 */
package telrirel.com.beautycard.main.cart.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.SaveForLaterCartEntryHeaderBinding

class ExpandableTextHolder(binding: SaveForLaterCartEntryHeaderBinding) :
    BindingViewHolder<ExpandableTextHolder.Model, SaveForLaterCartEntryHeaderBinding>(
        binding
    ) {

    override fun onBindItem(item: Model) = binding.run {
        txtHeader.text = item.text
        // Both branches set a background, so a recycled row never keeps the earlier item's
        // background. true picks bg_line_16_selectable and false picks bg_line_selectable.
        root.setBackgroundResource(
            if (item.bottom16) R.drawable.bg_line_16_selectable else R.drawable.bg_line_selectable
        )

        // The callback receives the same Model instance that was bound. Writes to its var fields
        // are visible to anything else holding that model.
        root.setOnClickListener { item.onClickListener.invoke(this@ExpandableTextHolder, item) }
    }

    data class Model(
        val text: String? = null,
        var isExpanded: Boolean = true,
        var bottom16: Boolean = false,
        val onClickListener: ((ExpandableTextHolder, Model) -> Unit)
    )

    companion object Factory :
        BindingViewHolder.ItemFactory<SaveForLaterCartEntryHeaderBinding, ExpandableTextHolder, Model>() {
        override val itemType = Model::class.java

        override fun createViewHolder(parent: ViewGroup): ExpandableTextHolder {
            return ExpandableTextHolder(
                SaveForLaterCartEntryHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
