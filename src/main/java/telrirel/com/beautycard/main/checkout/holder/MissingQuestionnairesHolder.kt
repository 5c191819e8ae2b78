/*
 * Shows a banner telling how many questionnaires are still missing at checkout. Each bind paints
 * the banner with a fresh horizontal gradient built from four banner colours and fills the text
 * from a format string with the model's quantity.
 */
package telrirel.com.beautycard.main.checkout.holder

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.BindingViewHolder.ItemFactory
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.MissingQuestionnairesBinding

class MissingQuestionnairesHolder(binding: MissingQuestionnairesBinding) :
    BindingViewHolder<MissingQuestionnairesHolder.MissingQuestionnairesModel, MissingQuestionnairesBinding>(binding) {

    override fun onBindItem(item: MissingQuestionnairesModel) {

        // GradientDrawable spaces its colours evenly, so these eight make seven equal steps;
        // repeating a colour gives a flat band, e.g. banner_second fills from 1/7 to 3/7 of the
        // width and banner_third from 4/7 to 6/7.
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                ContextCompat.getColor(binding.root.context, R.color.banner_first),
                ContextCompat.getColor(binding.root.context, R.color.banner_second),
                ContextCompat.getColor(binding.root.context, R.color.banner_second),
                ContextCompat.getColor(binding.root.context, R.color.banner_second),
                ContextCompat.getColor(binding.root.context, R.color.banner_third),
                ContextCompat.getColor(binding.root.context, R.color.banner_third),
                ContextCompat.getColor(binding.root.context, R.color.banner_third),
                ContextCompat.getColor(binding.root.context, R.color.banner_fourth)
            )
        )

        binding.banner.background = gradient
        // The resource string is used as a format pattern, so a quantity of 3 fills its
        // placeholder with 3.
        binding.questionnairesText.text = binding.root.context.getString(R.string.CheckoutMissingQuestionnaires).format(item.quantity)
    }

    companion object MissingQuestionnairesHolderFactory : ItemFactory<MissingQuestionnairesBinding, MissingQuestionnairesHolder, MissingQuestionnairesModel>() {
        override fun createViewHolder(parent: ViewGroup): MissingQuestionnairesHolder {
            return MissingQuestionnairesHolder(
                MissingQuestionnairesBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

        override val itemType get() = MissingQuestionnairesModel::class.java
    }

    data class MissingQuestionnairesModel(
        val quantity: Int
    ) {
        /**
         * Prints as Model(quantity=3) rather than the data-class default that starts with the
         * class name.
         */
        override fun toString() = "Model(quantity=$quantity)"
    }
}
