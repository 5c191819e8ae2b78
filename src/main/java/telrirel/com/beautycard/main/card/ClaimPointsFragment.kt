/*
 * Shows a server-defined form for claiming points from a receipt, above which a hint line shows
 * the user's current points balance. bindViews creates the binding that formContainer and
 * progressOverlay both read, and it wires the submit button. On submit, validateStep passes the
 * collected fields to claimPoints, which runs in the fragment's lifecycle scope. Failures are
 * shown through the shared error dialog. On success the server's response message is shown in a
 * dialog whose callback hides the overlay, renders the form again and disables the submit button.
 */
package telrirel.com.beautycard.main.card

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.gartetra.asw.consumer2.forms.models.FormError
import com.gartetra.form.FormContainer
import com.gartetra.widget.ProgressOverlay
import kotlinx.coroutines.launch
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.ClaimPointsReceiptBinding
import telrirel.com.beautycard.forms.list.FormListFragment
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.error.showErrorDialogWithTitle
import telrirel.com.beautycard.manager.ext.authManager
import telrirel.com.beautycard.manager.ext.userController
import telrirel.com.beautycard.utils.CustomTypefaceSpan
import telrirel.com.beautycard.widget.link.setHtmlTextFromString

class ClaimPointsFragment : FormListFragment(R.layout.fragment_claim_points) {

    override val formName: String
        get() = "claim-points-form"

    lateinit var binding: ClaimPointsReceiptBinding

    override val formContainer: FormContainer
        get() = binding.formListContainer.form

    override val progressOverlay: ProgressOverlay get() = binding.progressOverlay

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(authManager.getPointsLiveData()) {
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // so binding is never touched after that. A null or empty value leaves the previous
            // hint text in place.
            observe(viewLifecycleOwner) { pointsString: String? ->
                if (pointsString.isNullOrEmpty()) return@observe

                val hint = requireContext().getString(R.string.ClaimPointsHint)
                val text = String.format(hint, pointsString)

                // the points value is expected at the end of the hint text
                val spannable = SpannableString(text)
                val color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
                // The colour span and the bold font span cover the same range, from the start of
                // the points string to the end of the text. For example, if the formatted text is
                // "Points: 250" (11 characters) and pointsString is "250", both spans cover
                // indices 8 to 11.
                spannable.setSpan(
                    ForegroundColorSpan(color),
                    spannable.length - pointsString.length,
                    spannable.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                val customTf = Typeface.create(
                    ResourcesCompat.getFont(requireContext(), R.font.sfui_display_bold),
                    Typeface.NORMAL
                )
                spannable.setSpan(
                    CustomTypefaceSpan(null, customTf),
                    spannable.length - pointsString.length,
                    spannable.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.addingPointsHint.text = spannable
            }
        }

        // Keeps the submit button enabled only while the form reports itself valid; the error list
        // is not used here.
        formContainer.validForm = { isFormValid: Boolean, listErrors: List<FormError> ->
            binding.submitReceiptBtn.isEnabled = isFormValid
        }


        binding.claimPointsSummary.apply {
            // The summary text is a string resource holding HTML markup, which is rendered through
            // setHtmlTextFromString.
            firstSummary.setHtmlTextFromString(getString(R.string.ClaimPointsSummaryFirst))
        }
    }

    override fun bindViews(view: View) {
        // formContainer and progressOverlay both read binding, so neither may be used before
        // this assignment.
        binding = ClaimPointsReceiptBinding.bind(view)
        binding.submitReceiptBtn.setOnClickListener {
            validateStep { dtoFields ->
                lifecycleScope.launch {
                    // The claim is launched in the fragment's lifecycleScope, not the view's, so
                    // the coroutine can still be running after the view is gone.
                    val result = userController.claimPoints(
                        body = dtoFields
                    )

                    // process errors
                    result.showErrorDialogIfPresent(scope = lifecycleScope, context = requireContext())

                    // The failure dialog has already been shown above, so a failed claim stops
                    // here and the overlay stays as validateStep left it.
                    if (!result.isSuccessful) return@launch

                    // The success message reuses the error-dialog helper with an empty title. The
                    // view is restored only inside its callback.
                    showErrorDialogWithTitle(requireContext(), title = "", message = result.body?.responseMessage.orEmpty()) {
                        binding.progressOverlay.isVisible = false
                        showForm()
                        // disable Submit Receipt btn
                        binding.submitReceiptBtn.isEnabled = false
                    }
                }
            }
        }
    }

    override fun showForm() {
        // Rendering uses the shared formAction and a question-mark icon as the default info icon;
        // the callback above uses this to redraw the form after a successful claim.
        formContainer.render(
            formActions = formAction,
            defaultInfoIcon = R.drawable.icon_questionmark_circle
        )
    }
}
