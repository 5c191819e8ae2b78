/*
 * Supplies a static row for the privacy preferences list. Its item carries no data, so binding
 * does nothing and the row shows only what the inflated layout holds. The companion factory
 * inflates that layout and registers PrivacyHeaderItem as the item class for this holder.
 */
package telrirel.com.beautycard.main.more.privacypreferences.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.PrivacyPreferencesFooterBinding

class PrivacyHeaderHolder(binding: PrivacyPreferencesFooterBinding) :
    BindingViewHolder<PrivacyHeaderHolder.PrivacyHeaderItem, PrivacyPreferencesFooterBinding>(
        binding
    ) {

    override fun onBindItem(item: PrivacyHeaderItem) {

    }

    /**
     * Has no fields; an instance only marks the place of this row in the list.
     */
    class PrivacyHeaderItem

    companion object :
        BindingViewHolder.ItemFactory<PrivacyPreferencesFooterBinding, PrivacyHeaderHolder, PrivacyHeaderItem>() {
        override val itemType: Class<PrivacyHeaderItem> get() = PrivacyHeaderItem::class.java
        override fun createViewHolder(parent: ViewGroup): PrivacyHeaderHolder {
            val binding = PrivacyPreferencesFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PrivacyHeaderHolder(binding)
        }
    }
}
