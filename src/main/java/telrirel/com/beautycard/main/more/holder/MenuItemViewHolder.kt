/*
 * Renders one MenuItem as a row with a title, an optional icon and a click handler. The companion
 * factory inflates MoreItemBinding rows and claims Model items by class. onBindItem then fills
 * each recycled row from the item's MenuItem.
 */
package telrirel.com.beautycard.main.more.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.databinding.MoreItemBinding
import telrirel.com.beautycard.main.more.model.MenuItem
import telrirel.com.beautycard.utils.setVisibilityOrGone
import telrirel.com.beautycard.widget.link.setTextFromResource

class MenuItemViewHolder(
    binding: MoreItemBinding
) : BindingViewHolder<MenuItemViewHolder.Model, MoreItemBinding>(
    binding
) {
    override fun onBindItem(item: Model) {

        val menuItem = item.menuItem

        binding.titleText.setTextFromResource(menuItem.text)

        binding.iconImage.setVisibilityOrGone(menuItem.drawable != null)

        // The image is cleared when there is no drawable, so a recycled row never shows the
        // previous item's icon.
        if (menuItem.drawable != null) {
            binding.iconImage.setImageResource(menuItem.drawable)
        } else {
            binding.iconImage.setImageDrawable(null)
        }

        binding.root.setOnClickListener {
            // The handler is an extension lambda, run with the MenuItem as receiver and its
            // configKey as argument; that key may be null.
            item.onItemClicked.invoke(menuItem, menuItem.configKey)
        }
    }

    data class Model(
        val menuItem: MenuItem<*>,
        val onItemClicked: MenuItem<*>.(SDConfigKey?) -> Unit
    )

    companion object MenuItemViewHolderFactory :
        BindingViewHolder.ItemFactory<MoreItemBinding, MenuItemViewHolder, Model>() {

        override val itemType: Class<Model> get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): MenuItemViewHolder {
            return MenuItemViewHolder(
                MoreItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
