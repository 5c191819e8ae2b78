/*
 * Turns delivery components into rows of a paged binding adapter. submitComponents maps each
 * component to a title or description model, and the two registered factories create the holders
 * for those model classes.
 */
package telrirel.com.beautycard.main.product.delivery

import androidx.viewbinding.ViewBinding
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.paged.PagedBindingAdapter

class DeliveryAdapter : PagedBindingAdapter() {
    override fun getItemFactories(): List<BindingViewHolder.ItemFactory<out ViewBinding, out BindingViewHolder<out Any, out ViewBinding>, out Any>> {
        return listOf(TitleViewHolder.TitleViewHolderFactory, DescriptionViewHolder.DescriptionViewHolderFactory)
    }

    fun submitComponents(deliveryComponents: List<DeliveryComponent>) {
        setItems(deliveryComponents.map { component ->
            when (component.type) {
                DeliveryComponent.Types.TITLE -> TitleViewHolder.Model(component.message, component.price)
                DeliveryComponent.Types.DESCRIPTION -> DescriptionViewHolder.Model(component.message)
            }
        }.toMutableList())
        notifyDataSetChanged()
    }
}
