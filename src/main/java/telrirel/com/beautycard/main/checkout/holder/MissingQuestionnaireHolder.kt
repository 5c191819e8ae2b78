/*
 * Binds one checkout row for an order entry whose questionnaire is still tracked, showing the
 * product's name, quantity, image, a colored status line and two action buttons. The companion
 * factory inflates the row layout and reports Model as the item type it serves. onBindItem reads
 * the Model's entry, its completion flag and its callback. Both buttons forward the entry and a
 * ProductAction to that callback, so deleting or opening the questionnaire is decided by whoever
 * built the Model. Because holders are reused, each bind rewrites the text fields and click
 * listeners.
 */
package telrirel.com.beautycard.main.checkout.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.modelext.getEntryQuantityText
import telrirel.com.beautycard.app.modelext.getPrimaryOrThumbnailUrl
import telrirel.com.beautycard.databinding.MissingQuestionnaireItemBinding
import telrirel.com.beautycard.utils.TextFormatUtils
import telrirel.com.beautycard.utils.loadImageOrPlaceholder

class MissingQuestionnaireHolder(binding: MissingQuestionnaireItemBinding) :
    BindingViewHolder<MissingQuestionnaireHolder.Model, MissingQuestionnaireItemBinding>(binding) {

    /**
     * itemType returns Model's class, tying this factory and holder to items of that type.
     */
    companion object MissingQuestionnaireFactory :
        BindingViewHolder.ItemFactory<MissingQuestionnaireItemBinding, MissingQuestionnaireHolder, Model>() {
        override val itemType get() = Model::class.java

        /**
         * Inflates without attaching to the parent, because the RecyclerView adds the row view
         * itself and a view that already has a parent cannot be added again.
         */
        override fun createViewHolder(parent: ViewGroup): MissingQuestionnaireHolder =
            MissingQuestionnaireItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let {
                MissingQuestionnaireHolder(it)
            }
    }

    override fun onBindItem(item: Model) {
        val product = item.entry.product

        // An entry without a product clears the row's text and listeners and binds nothing else.
        if (product == null) {
            binding.productNameText.text = ""
            binding.productQuantityText.text = ""
            binding.productStatusText.text = ""
            binding.deleteProductImage.setOnClickListener(null)
            binding.questionnaireButton.setOnClickListener(null)
            return
        }

        binding.productNameText.text = product.name ?: ""
        // The quantity line is the localized prefix, a single space, then the entry's own quantity
        // text.
        binding.productQuantityText.text =
            binding.root.context.getString(R.string.pmedQuantity) + " " + item.entry.getEntryQuantityText()

        binding.productIv.loadImageOrPlaceholder(product.getPrimaryOrThumbnailUrl())

        // The listener captures this item, and the next bind replaces it, so a recycled row only
        // reports the entry it currently shows.
        binding.deleteProductImage.setOnClickListener {
            item.onActionEvent(
                item.entry,
                CheckoutMissingQuestionnaireProductsHolder.ProductAction.DELETE_ENTRY
            )
        }
        // This button sends QUESTIONNAIRE for the same entry; the label set below changes with
        // completion, but the action sent stays the same.
        binding.questionnaireButton.setOnClickListener {
            item.onActionEvent(
                item.entry,
                CheckoutMissingQuestionnaireProductsHolder.ProductAction.QUESTIONNAIRE
            )
        }

        // The status word is lowercased and then passed through TextFormatUtils.capitalize before
        // being put into the CheckoutFormStatus format string. Completed entries get green text
        // and the edit label; all others get red text and the plain questionnaire label.
        if (item.isCompleted) {
            binding.productStatusText.text = String.format(
                binding.root.context.getString(R.string.CheckoutFormStatus),
                TextFormatUtils.capitalize("COMPLETED".lowercase())
            )
            binding.productStatusText.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.green
                )
            )
            binding.questionnaireButton.text =
                binding.root.context.getText(R.string.EditCheckoutQuestionnaire)
        } else {
            binding.productStatusText.text = String.format(
                binding.root.context.getString(R.string.CheckoutFormStatus),
                TextFormatUtils.capitalize("INCOMPLETE".lowercase())
            )
            binding.productStatusText.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.checkout_red
                )
            )
            binding.questionnaireButton.text =
                binding.root.context.getText(R.string.CheckoutQuestionnaire)
        }

    }

    /**
     * entry supplies the product and quantity, isCompleted chooses the status branch, and
     * onActionEvent receives every button tap with this entry.
     */
    data class Model(
        val entry: OrderEntry,
        val isCompleted: Boolean,
        val onActionEvent: (entry: OrderEntry, action: CheckoutMissingQuestionnaireProductsHolder.ProductAction) -> Unit
    )

}
