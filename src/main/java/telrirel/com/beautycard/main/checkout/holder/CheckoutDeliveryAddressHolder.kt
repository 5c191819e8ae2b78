/*
 * Binds a checkout delivery section: a label in a bold font followed by the address in a regular
 * font, and below it a nested list of store rows. Each bind keeps only the model's modes with a
 * non-empty storeId and wraps each one in a CheckoutViewStoreHolder.Model that carries the shared
 * click callback. It then hands that list to the single CheckoutStoreAdapter this holder owns. The
 * Factory companion inflates the layout and declares Model as the item class this holder handles.
 */
package telrirel.com.beautycard.main.checkout.holder

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.BindingViewHolder.ItemFactory
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.DeliveryAddressBinding
import telrirel.com.beautycard.main.uimodel.MarketplaceCheckoutUiModel
import telrirel.com.beautycard.utils.CustomTypefaceSpan

class CheckoutDeliveryAddressHolder(binding: DeliveryAddressBinding) :
    BindingViewHolder<CheckoutDeliveryAddressHolder.Model, DeliveryAddressBinding>(
        binding
    ) {


    /**
     * Created once in init and kept for the holder's whole life; each bind only swaps its items,
     * so a recycled holder reuses the same adapter.
     */
    val storeAdapter: MultiTypeAdapter
    data class Model(
        val text: String?,
        val modes: List<MarketplaceCheckoutUiModel>,
        val onItemClicked: (Pair<String, Pair<String, Int>>) -> Unit
    )

    companion object Factory :
        ItemFactory<DeliveryAddressBinding, CheckoutDeliveryAddressHolder, Model>() {
        val VIEW_TYPE = MultiTypeAdapter.MAX_POOL_SIZE

        override val itemType: Class<Model> get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): CheckoutDeliveryAddressHolder {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            val binding =
                DeliveryAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CheckoutDeliveryAddressHolder(binding)

        }
    }

    init {
        storeAdapter = CheckoutStoreAdapter()
    }

    override fun onBindItem(item: Model) {

        val stores = ArrayList<Any>()
        // Modes with an empty storeId get no row; for storeIds "5", "" and "9" only two store rows
        // are built, kept in their original order.
        val nonMarket =
            item.modes.filter { it.storeId.isNotEmpty() }
        for (store in nonMarket) {
            stores.add(CheckoutViewStoreHolder.Model(store, item.onItemClicked))
        }

        with(binding) {
            rvDeliveryAddress.adapter = storeAdapter

            val typeface =
                Typeface.create(
                    ResourcesCompat.getFont(this.root.context, R.font.sfui_display_bold),
                    Typeface.NORMAL
                )
            val calibreBold = CustomTypefaceSpan(null, typeface)

            val typefaceRegular =
                Typeface.create(
                    ResourcesCompat.getFont(this.root.context, R.font.sfui_display_regular),
                    Typeface.NORMAL
                )
            val calibreRegular = CustomTypefaceSpan(null, typefaceRegular)

            val deliveryToText = root.context.getText(R.string.CheckoutDeliveryTo)

            val deliveryToSpannable = SpannableString(deliveryToText)
            // A null address becomes an empty string so the append below still works, and the
            // regular-font span is then skipped.
            val addressSpannable = SpannableString(item.text ?: "")

            deliveryToSpannable.setSpan(
                calibreBold,
                0,
                deliveryToSpannable.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            if (item.text != null) {
                addressSpannable.setSpan(
                    calibreRegular,
                    0,
                    addressSpannable.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            // Label and address are joined with no separator and the builder keeps each part's
            // span, so any spacing must come from the string resource or the address itself.
            val deliveryAddressText = SpannableStringBuilder()
                .append(deliveryToSpannable)
                .append(addressSpannable)
            deliveryAddressTv.setText(deliveryAddressText, TextView.BufferType.SPANNABLE)

            // Replaces the previous list on every bind; the adapter is already attached to the
            // RecyclerView above.
            storeAdapter.items = stores

        }
    }
}
