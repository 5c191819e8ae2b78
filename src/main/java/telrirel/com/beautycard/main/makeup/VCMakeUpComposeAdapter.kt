/*
 * Multi-type adapter for the compose-your-look screen, offering image, title/message and icon/text
 * rows.
 */
package telrirel.com.beautycard.main.makeup

import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.main.makeup.holders.IconTextHolder
import telrirel.com.beautycard.main.makeup.holders.ImageHolder
import telrirel.com.beautycard.main.makeup.holders.TitleMessageHolder

class VCMakeUpComposeAdapter : MultiTypeAdapter() {

    /**
     * Any model added to items needs a matching factory in this list.
     */
    override val factories = listOf(
        ImageHolder,
        TitleMessageHolder,
        IconTextHolder,
    )

    override fun provideFactories(): List<BindingViewHolder.ItemFactory<*, *, *>> {
        return factories
    }
}
