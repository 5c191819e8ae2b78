/*
 * Paged recycler adapter whose rows are built from exactly two item factories, MakeUpListHolder
 * and ImageTextHolder, returned in that order.
 */
package telrirel.com.beautycard.main.makeup

import androidx.viewbinding.ViewBinding
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.paged.PagedRecyclerAdapter
import telrirel.com.beautycard.main.makeup.holders.ImageTextHolder
import telrirel.com.beautycard.main.makeup.holders.MakeUpListHolder

class MakeUpHolderList : PagedRecyclerAdapter() {

    override fun getItemFactories(): List<BindingViewHolder.ItemFactory<*, *, *>> {
        return listOf(MakeUpListHolder, ImageTextHolder)
    }

}
