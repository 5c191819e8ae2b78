/*
 * Shows a single string resource in a text row, created by a companion factory that inflates the
 * layout and is keyed to Model's class.
 */
package telrirel.com.beautycard.main.makeup.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.TextHolderBinding

class TextHolder(binding: TextHolderBinding) :
    BindingViewHolder<TextHolder.Model, TextHolderBinding>(binding) {

    /**
     * text is a string resource id, not the text itself; setText resolves it from the view's
     * resources.
     */
    data class Model(@StringRes val text: Int)

    override fun onBindItem(item: Model) {
        binding.txtHolder.setText(item.text)
    }

    companion object TextHolderFactory : BindingViewHolder.ItemFactory<TextHolderBinding, TextHolder, Model>() {
        override val itemType: Class<Model> = Model::class.java
        override fun createViewHolder(parent: ViewGroup) =
            TextHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { binding ->
                    TextHolder(binding)
                }
    }
}
