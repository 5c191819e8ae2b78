/*
 * Binds a title and a message, both given as nullable string resource ids and passed as they are
 * to setTextResOrHide. The title is also coloured from a colour resource. The factory inflates
 * ViewCartTextBinding.
 */
package telrirel.com.beautycard.main.cart.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.ViewCartTextBinding
import telrirel.com.beautycard.utils.setTextResOrHide

class TitleMessageHolder(binding: ViewCartTextBinding) :
    BindingViewHolder<TitleMessageHolder.Model, ViewCartTextBinding>(binding) {

    override fun onBindItem(item: Model) = binding.run {
        // titleColor is a colour resource id, such as the default R.color.pink, not a packed ARGB
        // value, because ContextCompat.getColor resolves it. The colour is applied on every bind,
        // even when textTitle is null.
        textTitle.setTextColor(ContextCompat.getColor(textTitle.context, item.titleColor))
        textMessage.setTextResOrHide(item.textMessage)
        textTitle.setTextResOrHide(item.textTitle)
    }

    companion object Factory :
        BindingViewHolder.ItemFactory<ViewCartTextBinding, TitleMessageHolder, Model>() {
        override val itemType = Model::class.java

        override fun createViewHolder(parent: ViewGroup): TitleMessageHolder {
            return TitleMessageHolder(
                ViewCartTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    data class Model(
        val textTitle: Int? = null,
        val textMessage: Int? = null,
        val titleColor: Int = R.color.pink
    )
}
