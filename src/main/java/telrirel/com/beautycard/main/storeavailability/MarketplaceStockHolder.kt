/*
 * Binds one marketplace product row in a recycler list, showing the product image, name, an
 * optional shop header and a stock message chosen from the adjustment response's message code. The
 * companion ItemFactory inflates the layout and builds the holder, and onBindItem fills it from a
 * MarketplaceStockModel. The message code is read twice: first to pick the text, then to pick the
 * text colour.
 */
package telrirel.com.beautycard.main.storeavailability

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.gartetra.asw.consumer2.network.model.cart.MarketplaceAdjustmentResponse
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.BindingViewHolder.ItemFactory
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.StoresMarketAvailabilityProductBinding
import telrirel.com.beautycard.utils.loadImageOrPlaceholder
import telrirel.com.beautycard.utils.setVisibilityOrGone

class MarketplaceStockHolder(binding: StoresMarketAvailabilityProductBinding) : BindingViewHolder<MarketplaceStockHolder.MarketplaceStockModel, StoresMarketAvailabilityProductBinding>(
    binding
) {

    /**
     * Pairs the server's adjustment response with the display fields; all three strings may be
     * null.
     */
    data class MarketplaceStockModel(
        val marketplaceAdjustmentResponse: MarketplaceAdjustmentResponse,
        val productName: String?,
        val imgUrl: String?,
        val shopName: String?
    )

    override fun onBindItem(item: MarketplaceStockModel) {
        binding.imgProduct.loadImageOrPlaceholder(item.imgUrl, true)
        binding.txtProductName.text = item.productName
        binding.txtHeader.text = item.shopName
        /**
         * When shopName is null the header is gone, but an empty string still keeps it shown.
         */
        binding.txtHeader.setVisibilityOrGone(item.shopName != null)

        val resp = item.marketplaceAdjustmentResponse

        /**
         * The price message fills two placeholders with the old and new formatted prices, and
         * either may be null when a price is missing. Any unrecognised code yields null, which
         * clears txtStockLevel.
         */
        val stockMessage = when (resp.messageCode) {
            "mirakl.marketplace.price.change.message" -> {
                binding.root.context.getString(
                    R.string.marketplace_stock_message_price,
                    resp.wasPrice?.formattedValue,
                    resp.nowPrice?.formattedValue
                )
            }
            "mirakl.marketplace.invalid.offer.message" -> {
                binding.root.context.getString(R.string.marketplace_stock_message_invalid_offer)
            }
            "mirakl.marketplace.out.of.stock.message" -> {
                binding.root.context.getString(R.string.marketplace_stock_message_out_of_stock)
            }
            "mirakl.marketplace.stock.change.message" -> {
                // newStock is passed to the format string as text, not as a number.
                binding.root.context.getString(R.string.marketplace_stock_message_stock, resp.newStock.toString())
            }
            else -> null
        }

        /**
         * Price and stock changes use the low-stock colour. Invalid offer, out of stock and every
         * unrecognised code use the out-of-stock colour, even when the text is null.
         */
        when (resp.messageCode) {
            "mirakl.marketplace.price.change.message",
            "mirakl.marketplace.stock.change.message" -> {
                binding.txtStockLevel.text = stockMessage
                binding.txtStockLevel.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.rtsLowStock
                    )
                )
            }

            else -> {
                binding.txtStockLevel.text = stockMessage
                binding.txtStockLevel.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.rtsOutOfStock
                    )
                )
            }
        }

    }

    /**
     * The companion is the factory itself, and itemType ties it to MarketplaceStockModel items.
     */
    companion object MarketplaceStockHolderFactory :
        ItemFactory<StoresMarketAvailabilityProductBinding, MarketplaceStockHolder, MarketplaceStockModel>() {
        override val itemType = MarketplaceStockModel::class.java

        override fun createViewHolder(parent: ViewGroup): MarketplaceStockHolder {
            // attachToRoot is false so that the RecyclerView, not the inflater, attaches the row
            // view.
            val binding = StoresMarketAvailabilityProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MarketplaceStockHolder(binding)
        }

    }

}
