/*
 * Shows one information section. The factory inflates InfoHolderBinding for Model items.
 * onBindItem sets the title as plain text and the description through setHtmlText, and hides each
 * view when its value is null.
 */
package telrirel.com.beautycard.main.product.info

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.InfoHolderBinding
import telrirel.com.beautycard.utils.setVisibilityOrGone

class InfoViewHolder(binding: InfoHolderBinding) : BindingViewHolder<InfoViewHolder.Model, InfoHolderBinding>(binding) {

    override fun onBindItem(item: Model) {
        // Visibility is set both ways on every bind, so a hidden title does not carry over to the
        // next item. InfoAdapter's first row has a null title, so its title view is gone.
        binding.infoTitle.setVisibilityOrGone(visible = item.title != null)
        binding.infoTitle.text = item.title

        binding.infoMessage.setVisibilityOrGone(visible = item.description != null)
        binding.infoMessage.setHtmlText(item.description)
    }

    data class Model(val title: String?, val description: String?)

    companion object InfoViewHolderFactory : BindingViewHolder.ItemFactory<InfoHolderBinding, InfoViewHolder, InfoViewHolder.Model>() {
        override val itemType: Class<Model> get() {
            return Model::class.java
        }

        override fun createViewHolder(parent: ViewGroup): InfoViewHolder {
            return InfoViewHolder(InfoHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    }

}
