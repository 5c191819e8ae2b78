/*
 * Recycler adapter for the sort screen whose only row type is the radio button holder.
 */
package telrirel.com.beautycard.main.product.review

import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.main.productlist.holder.RadioButtonViewHolder

public class SortAdapter : MultiTypeAdapter() {

    override fun provideFactories() = listOf(RadioButtonViewHolder)
}
