/*
 * Binds a Model to an inflated warning row: the message text, an optional changes label and an
 * optional click callback. The companion Factory builds holders for a parent and declares Model as
 * its item type, so a multi-type adapter can send Model items to this holder.
 */
package telrirel.com.beautycard.main.storeavailability

import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.WarningYellowBinding
import telrirel.com.beautycard.utils.setVisibilityOrGone

internal class MessageHolder(binding: WarningYellowBinding) :
    BindingViewHolder<MessageHolder.Model, WarningYellowBinding>(binding) {

    override fun onBindItem(item: Model) = with(binding) {
        txtWarning.text = item.message
        txtChanges.setVisibilityOrGone(item.showChanges)
        // A row with no callback is disabled, so it does not deliver taps. The listener is still
        // attached, and onRowClicked also does nothing when onClick is null.
        root.isEnabled = item.onClick != null
        root.setOnClickListener { onRowClicked(item, it) }
    }

    private fun onRowClicked(item: Model, it: View?) {
        item.onClick?.invoke()
    }

    data class Model(val message: Spanned?, val showChanges: Boolean = false, val onClick: (() -> Unit)? = null)

    companion object Factory : BindingViewHolder.ItemFactory<WarningYellowBinding, MessageHolder, Model>() {
        override val itemType: Class<Model> = Model::class.java

        override fun createViewHolder(parent: ViewGroup) =
            MessageHolder(WarningYellowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
