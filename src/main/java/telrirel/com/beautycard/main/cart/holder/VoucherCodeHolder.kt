/*
 * Binds the voucher-entry row: the apply button is enabled only while the code field has text, and
 * a tap sends the current text through onActionEvent. The holder keeps exactly one text watcher,
 * replacing it on each bind so that recycled holders don't pile up listeners.
 */
package telrirel.com.beautycard.main.cart.holder

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.CartAddVoucherBinding
import telrirel.com.beautycard.utils.toStringOrEmpty

class VoucherCodeHolder(binding: CartAddVoucherBinding) : BindingViewHolder<VoucherCodeHolder.Model, CartAddVoucherBinding>(binding) {

    data class Model(
        val onActionEvent: (
            holder: VoucherCodeHolder,
            item: Model,
            code: String
        ) -> Unit
    )

    private var codeWatcher: TextWatcher? = null

    override fun onBindItem(item: Model) {


        // The watcher only reacts to changes, so the starting state comes from any text the
        // recycled field already holds.
        binding.applyButton.isEnabled = binding.voucherCode.text?.isNotEmpty() == true

        val watcher = object : TextWatcher{
            override fun afterTextChanged(editable: Editable?) {

            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Any character, including a single space, enables the button; only empty or null text
            // disables it.
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                binding.applyButton.isEnabled = !sequence.isNullOrEmpty()
            }
        }
        // The previous watcher is removed before the new one is added; otherwise each rebind would
        // leave another listener active.
        codeWatcher?.let { binding.voucherCode.removeTextChangedListener(it) }
        binding.voucherCode.addTextChangedListener(watcher)
        codeWatcher = watcher

        // The code is read when the button is tapped, not when the row is bound, so the event
        // carries whatever was typed last.
        binding.applyButton.setOnClickListener {
            item.onActionEvent(
                this,
                item,
                binding.voucherCode.text.toStringOrEmpty()
            )
        }
    }

    // The companion object doubles as the factory that creates this holder
    companion object : BindingViewHolder.ItemFactory<CartAddVoucherBinding, VoucherCodeHolder, Model>() {
        override val itemType get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): VoucherCodeHolder {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
            val holder =
                VoucherCodeHolder(CartAddVoucherBinding.inflate(inflater, parent, false))
            return holder
        }
    }
}
