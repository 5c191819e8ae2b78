/*
 * Shows one promotion string in a list row. The factory inflates the CartAppliedPromotionsBinding
 * layout into a new holder, and each bind copies Model.appliedPromotionsString into
 * txtGeneralPromotionText.
 */
package telrirel.com.beautycard.main.cart.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.CartAppliedPromotionsBinding

class AppliedPromotionHolder(binding: CartAppliedPromotionsBinding) :
    BindingViewHolder<AppliedPromotionHolder.Model, CartAppliedPromotionsBinding>(binding) {

    data class Model(
        val appliedPromotionsString: String
    )

    override fun onBindItem(item: Model) = binding.run {
        txtGeneralPromotionText.text = item.appliedPromotionsString
    }

    companion object Factory :
        BindingViewHolder.ItemFactory<CartAppliedPromotionsBinding, AppliedPromotionHolder, Model>() {
        override val itemType = Model::class.java

        /**
         * The view is inflated with attachToRoot false because RecyclerView attaches item views
         * itself. The parent is passed only so the root's layout params resolve.
         */
        override fun createViewHolder(parent: ViewGroup): AppliedPromotionHolder {
            return AppliedPromotionHolder(
                CartAppliedPromotionsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
