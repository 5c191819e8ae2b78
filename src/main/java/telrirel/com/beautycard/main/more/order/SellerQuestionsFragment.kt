/*
 * Sends a question about one consignment to the seller through a form. The send button validates
 * the form. Then sendQuestion fills the placeholders in the form's submit path, replaces the
 * chosen topic with its label and posts the data. On success the form is hidden, a message is
 * shown, and questionSent makes the button only navigate back.
 */
package telrirel.com.beautycard.main.more.order

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gartetra.form.FormContainer
import com.gartetra.widget.ProgressOverlay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.FormSendBinding
import telrirel.com.beautycard.forms.list.FormListFragment
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.manager.ext.getFormController
import telrirel.com.beautycard.utils.setVisibilityOrGone

class SellerQuestionsFragment : FormListFragment(R.layout.fragment_seller_questions) {

    /**
     * Set in bindViews. formContainer and progressOverlay read it, so using them before bindViews
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FormSendBinding
    private val navArgs by navArgs<SellerQuestionsFragmentArgs>()
    /**
     * Starts false on each new instance and is set only after a successful send.
     */
    var questionSent = false

    override val formName: String get() = "marketplaceOrderMessage-form"

    override val formContainer: FormContainer get() = binding.formListContainer.formContainer

    override val progressOverlay: ProgressOverlay get() = binding.progressOverlay

    override fun bindViews(view: View) {
        binding = FormSendBinding.bind(view)
        binding.btnSend.setOnClickListener {
            onSubmitClicked()
        }
    }

    override fun showForm() {
        binding.formListContainer.form.render(formAction)
    }

    private fun onSubmitClicked() {
        // Once the question has been sent the button only leads back
        if (questionSent) {
            findNavController().navigateUp()
            return
        }

        val formContainer = binding.formListContainer.formContainer
        // The first callback shows the overlay, the second receives fields and a response and
        // hides it, and the last hands the form data to sendQuestion.
        formContainer.validateStep(
            lifecycleScope,
            {
                progressOverlay.isVisible = true
            },
            { fields, response ->
                progressOverlay.isVisible = false
            },
            { formData ->
                sendQuestion(
                    formData
                )
            }
        )
    }

    /**
     * For a submit path "/{baseSiteId}/orders/{consignmentCode}/{userId}", consignment C1 and an
     * online user, the path becomes "/orders/C1/current". Matching is case-sensitive, and
     * "{baseSiteId}" is removed only when a slash comes before it.
     */
    private fun sendQuestion(formData: Map<String, Any?>) {
        // Fill in the placeholders of the form's submit path
        val path =
            formContainer.form.submit.replace(
                "{consignmentCode}",
                navArgs.consignmentCode,
                false
            )
                .replace("{userId}", if (getAuthManager().isOnline()) "current" else "anonymous", false)
                .replace("/{baseSiteId}", "", false)

        // Finds the first step's field named topic, then the value whose name equals the submitted
        // topic. If the step, field or value is missing, an empty label is sent.
        val topic = formContainer.form.steps.firstOrNull()?.fields?.firstOrNull { it.name == "topic" }?.values?.firstOrNull { it.name == formData["topic"] }
        val body = formData.toMutableMap().apply {
            set("topic", topic?.label ?: "")
            set("to", "SHOP")
        }

        lifecycleScope.launch {
            val response = getFormController().multiPartValidateStep(body, path)

            binding.progressOverlay.isVisible = true
            withContext(Dispatchers.Main) {
                binding.progressOverlay.isVisible = false
                response.showErrorDialogIfPresent(lifecycleScope, requireContext())
                if (response.isSuccessful()) {
                    questionSent = true
                    binding.groupMessage.setVisibilityOrGone(true)
                    binding.groupForm.setVisibilityOrGone(false)
                    binding.btnSend.setText(R.string.SellerQuestionButtonBack)
                }
            }
        }
    }
}
