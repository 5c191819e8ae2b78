/*
 * Binds one order-detail row that shows either a digital delivery, as a title and description, or
 * a postal address with an optional recipient name line. The companion factory inflates the
 * layout, and each holder records the address text's starting size when it is created. Later binds
 * use that size to restore the address text after the 16sp style.
 */
package telrirel.com.beautycard.main.more.order.holder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.asw.consumer2.network.model.address.Address
import com.gartetra.swogo.ui.applyVisibility
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.app.modelext.formatFullName
import telrirel.com.beautycard.databinding.OrderAddressBinding

class AddressHolder(binding: OrderAddressBinding) :
    BindingViewHolder<AddressHolder.Model, OrderAddressBinding>(binding) {

    private val defaultAddressTextSize = binding.addressText.textSize

    companion object :
        BindingViewHolder.ItemFactory<OrderAddressBinding, AddressHolder, AddressHolder.Model>() {
        override val itemType: Class<Model> get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): AddressHolder {
            return AddressHolder(
                OrderAddressBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindItem(item: Model) {
        // A non-null digitalTitle selects this branch even when address is also set, and then both
        // the name and the address text use 16sp.
        if (null != item.digitalTitle) {
            binding.addressContainer.setText(item.titleResource)
            binding.nameText.setText(item.digitalTitle)
            binding.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            binding.addressText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            binding.addressText.setText(item.digitalDescription)
        } else {
            binding.addressContainer.setText(item.titleResource)

            // A null address and an empty formatted name both land here: the name line is switched
            // off and the address grows to 16sp. Otherwise the name is shown and the address goes
            // back to its layout size.
            if (item.address?.formatFullName().isNullOrEmpty()) {
                binding.nameText.applyVisibility(false)
                binding.addressText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            } else {
                binding.nameText.applyVisibility(true)
                binding.addressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultAddressTextSize)
                binding.nameText.setText(item.address?.formatFullName())
            }

            binding.addressText.setText(item.address?.formattedAddress)
        }
    }

    /**
     * titleResource is passed as an Int to addressContainer.setText in both branches.
     */
    data class Model(
        val titleResource: Int,
        val address: Address? = null,
        val digitalTitle: String? = null,
        val digitalDescription: String? = null
    )
}
