/*
 * Sends a buyer's star rating and comment about a seller for one consignment, using a
 * server-described form step. renderStep takes the rating label, the comment hint and the maximum
 * comment length from the step's "grade" and "comment" fields. The send button calls
 * validateAndSubmit, which enforces only the comment's "required" constraint before submitForm
 * posts the values. On success the form group is swapped for a message group, and later taps
 * navigate up instead of sending again. renderStep and setLoading read the lateinit binding, so
 * they throw if called before initViews assigns it.
 */
package telrirel.com.beautycard.main.more.order

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.FormError
import com.gartetra.asw.consumer2.forms.models.Step
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.ProductReviewFormBinding
import telrirel.com.beautycard.forms.FormFragment
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.error.showErrorDialogWithMessage
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.manager.ext.getFormController
import telrirel.com.beautycard.utils.setVisibilityOrGone
import telrirel.com.beautycard.utils.toStringOrEmpty

class ReviewSellerFragment : FormFragment(R.layout.fragment_seller_review) {

    override val formName: String
        get() = "marketplaceStoreReview-form"

    /**
     * The base form flow gets an empty value map and a callback that ignores validation results,
     * because submitForm builds and sends its own values.
     */
    override val formValuesProvider: () -> Map<String, Any> = { emptyMap() }
    override val validationCallback: (Boolean, List<FormError>) -> Unit = { _, _ -> }

    val navArgs by navArgs<ReviewSellerFragmentArgs>()

    lateinit var binding: ProductReviewFormBinding
    /**
     * Set only after a successful response, and never reset.
     */
    var submitted: Boolean = false

    override fun initViews(view: View) {
        binding = ProductReviewFormBinding.bind(view)

        binding.btnSend.setOnClickListener {
            onActionClick(it)
        }

        binding.txtComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Clears the error that validateAndSubmit placed on the field as soon as the user
            // edits the comment.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.txtComment.error = null
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun setLoading(loading: Boolean) {
        binding.progressOverlay.isVisible = loading
    }

    override fun renderStep(form: Form, currentStep: Step) {
        val gradeField = currentStep.fields.firstOrNull { it.name == "grade" }
        val grade = gradeField?.label
        val comment = currentStep.fields.firstOrNull { it.name == "comment" }
        // The max of the comment's "length" constraint, so a max of 500 replaces the field's input
        // filters with a 500-character limit. If there is no such constraint, the filters are left
        // unchanged.
        val length = comment?.constraints?.firstOrNull { it.type == "length" }?.parameters?.max?.toInt()

        length?.apply {
            binding.txtComment.filters = arrayOf(InputFilter.LengthFilter(this))
        }
        binding.txtRating.text = grade
        binding.txtComment.hint = comment?.placeholder
    }

    // Once the review has been sent, the button only leads back.
    private fun onActionClick(view: View) {
        if (submitted) {
            findNavController().navigateUp()
        } else {
            validateAndSubmit()
        }
    }

    fun submitForm() {
        // The rating is truncated, not rounded, so 4.5 stars is sent as "4".
        val rating = binding.ratingBar.rating.toInt().toString()
        val comment = binding.txtComment.text.toStringOrEmpty()
        // Signed-in users post under the "current" user path segment, and everyone else under
        // "anonymous".
        val recipient = if (getAuthManager().isOnline()) "current" else "anonymous"
        val formValues = mapOf(
            "grade" to rating,
            "comment" to comment
        )
        // For example, consignment code C1 sent while offline gives
        // users/anonymous/consignment/C1/evaluation.
        val endpoint = "users/{userId}/consignment/{consignmentCode}/evaluation"
            .replace("{consignmentCode}", navArgs.consignmentCode)
            .replace("{userId}", recipient)

        binding.progressOverlay.isVisible = true

        lifecycleScope.launch {
            val response = getFormController().validateStep(formValues, endpoint)
            withContext(Dispatchers.Main) {
                binding.progressOverlay.isVisible = false
                // True when the helper already showed a dialog for this response. The generic
                // error dialog below appears only for a failed response that was not handled, so a
                // failure does not produce two dialogs.
                val handled = response.showErrorDialogIfPresent(lifecycleScope, context)

                when {
                    response.isSuccessful -> {
                        submitted = true

                        binding.groupMessage.setVisibilityOrGone(true)
                        binding.groupForm.setVisibilityOrGone(false)

                        binding.btnSend.setText(R.string.SellerQuestionButtonBack)
                    }

                    !handled -> {
                        val message = getString(R.string.ErrorLayoutTitle)
                        showErrorDialogWithMessage(context, message)
                    }
                }
            }
        }
    }

    fun validateAndSubmit() {
        // With no current step, nothing is validated or sent, so the tap has no effect.
        step?.let { currentStep ->
            val err = binding.txtComment.text
            val commentField = currentStep.fields.firstOrNull { it.name == "comment" }
            val commentRequired = commentField?.constraints?.firstOrNull { it.type == "required" }

            when {
                // A "required" constraint on an empty comment shows that constraint's own message
                // on the field and returns before anything is sent.
                commentRequired != null && err.isNullOrEmpty() -> {
                    binding.txtComment.error = commentRequired.errorMessage
                    return
                }
                else -> submitForm()
            }
        }
    }
}
