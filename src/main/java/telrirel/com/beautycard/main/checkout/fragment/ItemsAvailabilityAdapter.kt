/*
 * Supplies the row factories for the items availability list, so one adapter can show section
 * titles, checkout items, messages and product availability rows.
 */
package telrirel.com.beautycard.main.checkout.fragment

import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.main.checkout.holder.CheckoutItemHolder
import telrirel.com.beautycard.main.checkout.holder.SectionTitleHolder
import telrirel.com.beautycard.main.storeavailability.MessageHolder
import telrirel.com.beautycard.main.storeavailability.ProductAvailabilityHolder

class ItemsAvailabilityAdapter : MultiTypeAdapter() {

    /**
     * Built once per adapter instance; provideFactories returns this same list each time.
     */
    override val factories: List<BindingViewHolder.ItemFactory<*, *, *>> = listOf(
        SectionTitleHolder,
        CheckoutItemHolder,
        MessageHolder,
        ProductAvailabilityHolder,
    )

    override fun provideFactories(): List<BindingViewHolder.ItemFactory<*, *, *>> {
        return factories
    }
}
