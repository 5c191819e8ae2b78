/*
 * First step of replacing a lost or stolen card: a server-defined form asks for the new card
 * number, which can be typed in or filled from a barcode scanner screen. On submit, validateStep
 * passes the collected fields to changeCardNumber. Its callback hides the overlay, shows any error
 * and moves to the confirmation step only on success. The scanner sends its code back as a
 * fragment result under "LOYALTY_CARD_SCANNER", and that code is written into the "cardNumber"
 * field.
 */
package telrirel.com.beautycard.main.card

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.gartetra.asw.consumer2.forms.models.FormError
import com.gartetra.form.FormContainer
import com.gartetra.form.holder.FormEditTextContainer
import com.gartetra.widget.ProgressOverlay
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.analytics.BloomreachAnalytics
import telrirel.com.beautycard.app.analytics.bloomreachAnalytics
import telrirel.com.beautycard.databinding.UpdateFormBinding
import telrirel.com.beautycard.forms.list.FormListFragment
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.authManager
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.beautycard.utils.slideNavOptions

class LostCardStep1Fragment : FormListFragment(R.layout.fragment_lost_card_step_1) {

    override val formName: String
        get() = "lost-or-stolen-card-form"

    lateinit var binding: UpdateFormBinding

    /**
     * Opens the scanner with slide animations; the scanned code comes back through the result
     * listener registered in bindViews.
     */
    override val internalBarCodeScanner: () -> Unit = {
        navigateSafely(LostCardStep2Directions.toLoyaltyCardBarCodeScanner(), slideNavOptions)
    }

    /**
     * Every read of formContainer assigns validForm again, so the update button follows the form's
     * validity whichever way the container is reached.
     */
    override val formContainer: FormContainer
        get() = binding.formListContainer.formContainer.apply {
            validForm = { isFormValid: Boolean, _: List<FormError> ->
                binding.btnUpdate.isEnabled = isFormValid
            }
        }

    override val progressOverlay: ProgressOverlay get() = binding.progressOverlay

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bloomreachAnalytics.trackPageOther(BloomreachAnalytics.MyCardPageTitle.LostOrStolenStep1.value)
    }

    override fun bindViews(view: View) {
        binding = UpdateFormBinding.bind(view)
        // Starts disabled and stays that way until the form first reports itself valid.
        binding.btnUpdate.isEnabled = false
        binding.btnUpdate.setOnClickListener {
            validateStep { dtoFields ->
                authManager.changeCardNumber(lifecycleScope, dtoFields) {
                    progressOverlay.isVisible = false
                    // process errors
                    it.showErrorDialogIfPresent(scope = lifecycleScope, context = context)
                    if (it.isSuccessful) {
                        navigateSafely(LostCardStep2Directions.toLostCardStep2Fragment())
                    }
                }
            }
        }
        // If the form has no container named "cardNumber", the scanned result is ignored.
        setFragmentResultListener("LOYALTY_CARD_SCANNER") { key, bundle ->
            val code = bundle.getString("ARG_LOYALTY_CARD_CODE")
            val field = adapter.findContainer<FormEditTextContainer>("cardNumber")
            field?.binding?.formEditField?.setText(code.toString())
        }
    }

    override fun showForm() {
        // Renders through binding.formListContainer.form with the shared formAction.
        binding.formListContainer.form.render(
            formActions = formAction
        )
    }
}
