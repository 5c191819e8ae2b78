/*
 * Shows an order's gift-card delivery block: a button title, plus the recipient e-mails gathered
 * from every entry's EGIFTCARD configuration.
 */
package telrirel.com.beautycard.main.more.order.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.GiftcardDeliveryBinding

class GiftCardHolder(binding: GiftcardDeliveryBinding) :
    BindingViewHolder<GiftCardHolder.Model, GiftcardDeliveryBinding>(binding) {

    companion object :
        BindingViewHolder.ItemFactory<GiftcardDeliveryBinding, GiftCardHolder, GiftCardHolder.Model>() {
        override val itemType: Class<Model> get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): GiftCardHolder {
            return GiftCardHolder(
                GiftcardDeliveryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindItem(item: Model) {
        binding.button.setText(item.titleResource)
        var countMail = ""
        // Recipient e-mails of the e-gift cards in the order, one per line
        val sortedInfo =
            item.entries.map { it.configurationInfos ?: emptyList() }.flatten()
                .filter { it.configuratorType == "EGIFTCARD" }
                .filter { it.configurationLabel == "recipientEmail" }
                .map { it.configurationValue }
        // Each value gets a trailing newline, so the values m1 and m2 give "m1\nm2\n". Duplicates
        // are kept, and null values are dropped. Entries whose configurationInfos is null
        // contribute nothing. With no matches the text is set to an empty string.
        for (mail in sortedInfo.filterNotNull()) countMail += mail + "\n"
        binding.mail.setText(countMail)
    }

    data class Model(
        val titleResource: String,
        val entries: List<OrderEntry>
    )
}
