/*
 * Gives the multi-type adapter its three factories, ExpandableViewHolder, CategoryHolder and
 * ImageHolder, so an item is shown when one of them reports its model class.
 */
package telrirel.com.beautycard.main.categories

import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.holder.ExpandableViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.main.categories.holders.CategoryHolder
import telrirel.com.beautycard.main.categories.holders.ImageHolder

class CategoryDetailAdapter : MultiTypeAdapter() {
    override val factories = listOf(
            ExpandableViewHolder,
            CategoryHolder,
            ImageHolder)

    override fun provideFactories() = factories
}
