/*
 * Multi-type adapter for the makeup landing grid, offering clickable icon tiles and text rows.
 */
package telrirel.com.beautycard.main.makeup

import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.main.makeup.holders.ClickableIconHolder
import telrirel.com.beautycard.main.makeup.holders.TextHolder

class VCMakeUpFragmentAdapter : MultiTypeAdapter() {

    /**
     * Any model added to items needs a matching factory in this list.
     */
    override val factories = listOf(
        ClickableIconHolder,
        TextHolder,
    )

    override fun provideFactories(): List<BindingViewHolder.ItemFactory<*, *, *>> {
        return factories
    }
}
