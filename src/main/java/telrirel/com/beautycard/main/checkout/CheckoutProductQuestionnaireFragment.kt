/*
 * Shows the questionnaire form for one cart entry, chosen by the entry number in the navigation
 * arguments, and saves the answers back through the cart manager. When the form is shown, stored
 * answers are matched to fields by comparing each field's label with the answer keys. If there is
 * no stored questionnaire, every field starts empty. Each value-change callback from the form
 * re-renders it with the current input values, and the save button is enabled only while the form
 * reports itself valid. Saving shows the progress overlay and sends the answers, then either
 * navigates up or hides the overlay and shows any error.
 */
package telrirel.com.beautycard.main.checkout

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gartetra.form.FormContainer
import com.gartetra.widget.ProgressOverlay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.FormBinding
import telrirel.com.beautycard.forms.fieldValuePair
import telrirel.com.beautycard.forms.fieldValueTriple
import telrirel.com.beautycard.forms.list.FormListFragment
import telrirel.com.beautycard.main.findMainFragment
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.cartManager
import telrirel.com.beautycard.utils.toStringOrEmpty

/**
 * Questionnaire form for a cart entry, pre-filled with the answers stored on that cart entry.
 */
class CheckoutProductQuestionnaireFragment :
    FormListFragment(R.layout.fragment_checkout_product_questionnaire) {

    override val formContainer: FormContainer get() = binding.formContainer.form

    override val formName: String get() = navArgs.formName

    override fun bindViews(view: View) {
        binding = FormBinding.bind(view)
        // The button starts disabled and is enabled only through the validForm callback set in
        // onViewCreated.
        binding.saveAndCloseButton.isEnabled = false

        binding.saveAndCloseButton.setOnClickListener { validateForm() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FormBinding.bind(view)

        findMainFragment()?.setBottomNavVisible(visible = false)

        binding.mandatoryFieldsInfo.text = binding
            .root
            .context
            .getString(R.string.CheckoutFormMandatoryFields)

        binding.formContainer.form.validForm = { isValid, _ ->
            binding.saveAndCloseButton.isEnabled = isValid
        }
    }

    override fun showForm() {
        val currentStep = binding.formContainer.form.currentStep
        // collectAnswers returns null only when the cart entry or its answers are missing, and
        // then every field of the current step starts as an empty string. When answers exist but
        // none match a label, an empty map is rendered instead.
        val formValues = collectAnswers() ?: run {
            mutableMapOf<String, Any?>().apply {
                currentStep.fields.forEach {
                    put(it.name, "")
                }
            }
        }
        fillForm(formValues)
    }

    private val navArgs: CheckoutProductQuestionnaireFragmentArgs by navArgs()

    lateinit var binding: FormBinding

    /**
     * Rebuilds the value map from each bound field's input view, storing every value as a string
     * (empty when absent), and re-renders the form with it. The Boolean argument is ignored.
     */
    private val valueChangedCallback: (Boolean) -> Unit = {
        fillForm(
            mutableMapOf<String, Any?>().apply {
                adapter.fieldContainers.forEach { fieldContainer ->
                    if (fieldContainer.hasBinding()) {
                        fieldContainer.getInputView()?.let {
                            it.fieldValuePair().run {
                                put(
                                    first,
                                    second.toStringOrEmpty()
                                )
                            }
                        }
                    }
                }
            }
        )
    }

    private fun collectAnswers(): Map<String, Any?>? {
        val currentSteps = binding.formContainer.form.currentStep.fields
        val entry =
            cartManager.pmedEntries.firstOrNull { it.entryNumber == navArgs.entryNumber }
                ?: return null

        val answers = entry.questionnaire?.questionAnswers ?: return null

        val result = mutableMapOf<String, Any?>()

        val fieldNamesWithQuestionLabelsAsValues = mutableMapOf<String, Any?>()

        // Stored answers are keyed by question label, not field name, so each field name is paired
        // with its label for matching. For example, field "q1" labelled "Age?" and a stored answer
        // "Age?" to "30" yield q1 to "30".
        currentSteps.forEach { field ->
            fieldNamesWithQuestionLabelsAsValues[field.name] = field.label.toStringOrEmpty()
        }

        fieldNamesWithQuestionLabelsAsValues.entries.forEach {
            answers.entry.forEach { questionAnswer ->
                if (questionAnswer.key == it.value) result.put(it.key, questionAnswer.value)
            }

        }
        return result
    }

    private fun fillForm(map: Map<String, Any?>) {
        binding.formContainer.form.render(
            formAction,
            map,
            aswCampaignType = hashMapOf("isPmed" to true),
            valueChangedCallback = valueChangedCallback
        )
    }

    /**
     * A field's value is kept only when the dto passed in by validateStep has a key equal to the
     * second element of that field's triple. The value is then stored as a string under the first
     * element.
     */
    private fun validateForm() = validateStep { dto ->
        progressOverlay.setVisible(true)

        val formFields = adapter.fieldContainers.mapNotNull { it.getInputView() }

        // convert values to strings
        val fieldNamesAndAnswers = hashMapOf<String, String>()
        formFields.forEach { formField ->
            val triple = formField.fieldValueTriple()
            dto.entries.forEach {
                if (it.key == triple.second) {
                    fieldNamesAndAnswers[triple.first] = triple.third.toStringOrEmpty()
                }
            }
        }

        // The response callback moves UI work onto the main dispatcher. A null response takes the
        // failure branch, which hides the overlay but shows no error dialog.
        cartManager.updatePmedQuestionnaire(
            navArgs.formName,
            navArgs.entryNumber,
            fieldNamesAndAnswers
        ) { response ->
            if (response?.isSuccessful != true) {
                lifecycleScope.launch(Dispatchers.Main) {
                    progressOverlay.setVisible(false)
                }
                response?.showErrorDialogIfPresent(lifecycleScope, context)
            } else {
                lifecycleScope.launch(Dispatchers.Main) {
                    // On success the overlay is not hidden; the screen is left instead.
                    findNavController().navigateUp()
                }
            }
        }
    }

    override val progressOverlay: ProgressOverlay get() = binding.progressOverlay
}
