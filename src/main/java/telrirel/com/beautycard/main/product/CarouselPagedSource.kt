/*
 * Supplies a paged adapter whose only item factory is the carousel view holder factory, kept in a
 * fixed one-element list.
 */
package telrirel.com.beautycard.main.product

import com.gartetra.widget.recyclerhelper.paged.PagedAdapter
import telrirel.com.beautycard.main.product.carousel.CarouselViewHolder

class CarouselPagedSource: PagedAdapter() {

    private val items = listOf(CarouselViewHolder.CarouselViewHolderFactory)

    override fun getItemFactories(): List<CarouselViewHolder.CarouselViewHolderFactory> = items
}
