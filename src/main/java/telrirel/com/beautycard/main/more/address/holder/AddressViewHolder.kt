/*
 * Binds one address row from a Model. It shows the full name, the formatted address, an optional
 * default label, a radio button and a make-default button, and sends clicks back through the
 * Model's callbacks. The nested factory inflates the row layout and reports Model as the item type
 * it handles. The companion exposes one shared factory instance.
 */
package telrirel.com.beautycard.main.more.address.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.asw.consumer2.network.model.address.Address
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.modelext.formatFullName
import telrirel.com.beautycard.databinding.AddressItemBinding
import telrirel.com.beautycard.utils.setVisibilityOrGone

class AddressViewHolder(binding: AddressItemBinding) :
        BindingViewHolder<AddressViewHolder.Model, AddressItemBinding>(binding) {
    override fun onBindItem(item: Model) {
        val address = item.address
        // The address flags are compared with == true, so a null flag counts as false.
        val isShippingAddress = address.shippingAddress == true
        val isBillingAddress = address.billingAddress == true
        val isDefaultAddress = address.defaultAddress == true
        // Shipping is checked before billing. An address that is default, shipping and billing
        // gets the default shipping label. A default address with neither flag set gets no label.
        val defaultAddressTitleRes = if (isDefaultAddress && isShippingAddress) {
            R.string.AddressesDefaultShippingAddress
        } else if (isDefaultAddress && isBillingAddress) {
            R.string.AddressesDefaultBillingAddress
        } else {
            null
        }
        binding.defaultTitleText.setVisibilityOrGone(defaultAddressTitleRes != null)
        // Text is set only when a label was chosen. Otherwise the hidden view keeps whatever text
        // it had before.
        defaultAddressTitleRes?.run(binding.defaultTitleText::setText)
        binding.userDescriptionText.text = address.formatFullName()
        binding.addressText.text = address.formattedAddress
        binding.radioButton.setVisibilityOrGone(item.isSelectable)
        // The make-default button shows only outside selection mode and only for an address that
        // isn't already the default.
        binding.makeDefaultButton.setVisibilityOrGone(!(item.isSelectable || isDefaultAddress))
        binding.radioButton.isChecked = item.isSelected
        // Listeners are set again on each bind, so a click passes the Model bound most recently.
        binding.root.setOnClickListener {
            item.onItemClicked(item)
        }
        binding.makeDefaultButton.setOnClickListener {
            // If onMakeDefault is null, tapping the button does nothing.
            item.onMakeDefault?.invoke(item)
        }
    }

    class AddressViewHolderFactory :
            ItemFactory<AddressItemBinding, AddressViewHolder, Model>() {
        override fun createViewHolder(parent: ViewGroup): AddressViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = AddressItemBinding.inflate(inflater, parent, false)
            return AddressViewHolder(binding)
        }

        override val itemType: Class<Model> get() = Model::class.java
    }

    companion object {
        @JvmField
        val FACTORY = AddressViewHolderFactory()
    }
    data class Model(
        val address: Address,
        val onItemClicked: (Model) -> Unit,
        val onMakeDefault: ((Model) -> Unit)? = null,
        val isSelectable : Boolean = false,
        val isSelected : Boolean = false
    )
}
