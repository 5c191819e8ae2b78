/*
 * Lets the user pick a gift-wrap option and an optional message for one cart order entry, then
 * attaches them to that entry through the cart manager. initViews binds the layout, reads the
 * entry from the navigation arguments and restores any earlier choice from the entry's
 * configuration infos. renderStep applies the form step's length and pattern constraints to the
 * message input. The shared state is selectedCode: restoreSelection or a dialog pick sets it, and
 * hasMessageConfig and addGiftWrap read it. After a successful attach the fragment pops back to
 * the cart, and it shows the bottom navigation only while resumed.
 */
package telrirel.com.beautycard.main.cart

import android.text.InputFilter
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.FormError
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.models.constraint.variant.ConstraintType
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.model.product.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.modelext.getPrimaryOrThumbnailUrl
import telrirel.com.beautycard.app.modelext.hasGiftOptionMessage
import telrirel.com.beautycard.databinding.GiftWrapBinding
import telrirel.com.beautycard.forms.FormFragment
import telrirel.com.beautycard.forms.SelectorDialog
import telrirel.com.beautycard.forms.SelectorItemHolder.SelectorItem
import telrirel.com.beautycard.main.findMainFragment
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.getCartManager
import telrirel.com.beautycard.utils.loadImageOrPlaceholder
import telrirel.com.beautycard.utils.setVisibilityOrGone
import telrirel.com.beautycard.utils.toStringOrEmpty

class GiftWrapFragment :  FormFragment(R.layout.fragment_gift_wrap) {
    /**
     * Assigned in initViews. The companion functions reach it through the fragment, so they must
     * not run before initViews.
     */
    lateinit var binding: GiftWrapBinding
    /**
     * Code of the chosen gift option. It stays null until restoreSelection or a dialog pick sets
     * it.
     */
    private var selectedCode: String? = null

    private val args: GiftWrapFragmentArgs by navArgs()
    /**
     * Collects every filter from the constraints so that the mask and the length limit both apply;
     * the whole list is reassigned to the input each time.
     */
    private val inputFilters: MutableList<InputFilter> = mutableListOf()

    override val formName: String = FORM_NAME

    override val formValuesProvider: () -> Map<String, Any?> = { mapOf() }

    override val validationCallback: (Boolean, List<FormError>) -> Unit = { _, _ -> }

    override fun renderStep(form: Form, currentStep: Step) {
        binding.btnContinue.setVisibilityOrGone(true)
        binding.container.setVisibilityOrGone(true)

        // Only this field carries the message constraints. Without it no filter is added and the
        // header text is set to null.
        val configField = currentStep.fields.firstOrNull { it.name == "configurationValue" }
        var maxLength: Int? = null

        // The type is uppercased before comparing, so the constraint type string matches whatever
        // its case.
        configField?.constraints?.forEach { constraint ->
            when (constraint.type.uppercase()) {
                ConstraintType.LENGTH.name -> {
                    // A missing max skips the constraint. With max 30, the counter shows n/30, a
                    // LengthFilter(30) is added, and the hint is formatted with 30.
                    constraint.parameters.max?.toInt()?.let { length ->
                        binding.inputLayoutMessage.isCounterEnabled = true
                        binding.inputLayoutMessage.counterMaxLength = length
                        maxLength = length
                    }
                }

                ConstraintType.PATTERN.name -> {
                    val mask = configField.mask.orEmpty()
                    inputFilters.add(MaskInputFilter(mask))
                    binding.editMessage.filters = inputFilters.toTypedArray()
                }
            }
        }

        // Apply max length filter
        maxLength?.let {
            inputFilters.add(InputFilter.LengthFilter(it))
            binding.editMessage.filters = inputFilters.toTypedArray()
            binding.inputLayoutMessage.hint = getString(R.string.CartGiftWrapPlaceholder, it)
        }

        binding.txtHeader.text = configField?.description
    }


    override fun setLoading(loading: Boolean) {
        binding.progressOverlay.setVisible(loading)
    }
    
    override fun initViews(view: View) {
        binding = telrirel.com.beautycard.databinding.GiftWrapBinding.bind(view)

        val entry: OrderEntry = args.orderEntry
        val product : Product? = entry.product

        // Entries are found by label. A present code info means the entry already carries a gift
        // option.
        val codeInfo = entry.configurationInfos?.firstOrNull { it.configurationLabel == "giftOptionProductCode" }
        val messageInfo = entry.configurationInfos?.firstOrNull { it.configurationLabel == "giftOptionMessage" }

        if (codeInfo != null) {
            val code = codeInfo.configurationValue.toStringOrEmpty()
            val message = messageInfo?.configurationValue?.toStringOrEmpty()

            // Continue is enabled whenever a code info exists, even if restoreSelection finds no
            // matching option and returns early.
            restoreSelection(code, message, entry)
            binding.btnContinue.isEnabled = true
        }
        binding.txtProductName.text = product?.name

        binding.imgProduct.loadImageOrPlaceholder(product?.getPrimaryOrThumbnailUrl())

        // The fragment itself is passed so the companion functions can read its binding and
        // selectedCode.
        binding.btnContinue.setOnClickListener { addGiftWrap(product, this, entry, it) }

        binding.selectGiftWrap.setOnClickListener {
            showGiftOptionsDialog(this, entry, it)
        }

    }

    // The message input is shown only when the step has a message field and the selected option accepts one
    private fun hasMessageConfig(): Boolean {
        // step comes from FormFragment. Before a step is loaded it is null and the message input
        // stays hidden.
        val configField = step?.fields?.firstOrNull { it.name == "configurationValue" }
        return configField != null && args.orderEntry.hasGiftOptionMessage(selectedCode)

    }

    private fun restoreSelection(code: String?, message: String?, entry: OrderEntry) {
        // Returns without changing anything when the code is not among the entry's options or the
        // option has no name.
        val selected = entry.giftOptions?.firstOrNull { it.code == code } ?: return
        val name = selected.name ?: return

        selectedCode = code
        binding.selectGiftWrap.text = name
        // Runs after selectedCode is set, because hasMessageConfig reads it.
        binding.inputLayoutMessage.setVisibilityOrGone(hasMessageConfig())
        binding.editMessage.setText(message)
    }

    companion object{
        private const val FORM_NAME = "giftOptionsForm"
        fun showGiftOptionsDialog(fragment: GiftWrapFragment, entry: OrderEntry, view: View) {

            // The options become a name-to-code map. With associate, two options with the same
            // name keep only the last code.
            val dialog = SelectorDialog.createFromMap(

                title = fragment.getString(R.string.CartGiftWrapTitle),
                selectedCode = fragment.selectedCode,
                values = entry.giftOptions?.associate {
                    it.name.orEmpty() to it.code.orEmpty()
                }

            )

            // A pick updates the selection and the message visibility, and unlocks Continue.
            dialog.onItemSelected = {
                fragment.applyItem(it)
                fragment.binding.btnContinue.isEnabled = true
            }

            dialog.show(fragment.parentFragmentManager, "FormFragment")
        }

        fun addGiftWrap(
            product: Product?,
            fragment: GiftWrapFragment,
            entry: OrderEntry, v: View) {

            // With no product the click does nothing.
            product?.let {

                fragment.binding.progressOverlay.setVisible(true)

                // A missing entry number is sent as 0. The message is read from the input even
                // when the input is hidden.
                getCartManager().attachGiftOptionEntry(entry.entryNumber ?:0,
                    fragment.formName,fragment.selectedCode.toStringOrEmpty(),
                    fragment.binding.editMessage.text.toStringOrEmpty()) {
                    // The result callback is moved to the main dispatcher because it touches
                    // views.
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        fragment.binding.progressOverlay.setVisible(false)
                        it?.showErrorDialogIfPresent(fragment.lifecycleScope, fragment.requireContext())

                        when{
                            // Only a successful result navigates: it pops back to cartFragment
                            // without removing it, so the cart ends up on top.
                            it?.isSuccessful() == true ->{
                                fragment.findNavController()
                                    .popBackStack(R.id.cartFragment, false)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Shown here and hidden again in onPause, so the bottom navigation is visible only while
        // this screen is resumed.
        findMainFragment()?.setBottomNavVisible(true)
    }

    override fun onPause() {
        super.onPause()
        findMainFragment()?.setBottomNavVisible(false)

    }


    private fun applyItem(item: SelectorItem) {
        selectedCode = item.code
        binding.selectGiftWrap.text = item.name
        // Message visibility is recomputed for the newly picked code.
        binding.inputLayoutMessage.setVisibilityOrGone(hasMessageConfig())
    }

}
