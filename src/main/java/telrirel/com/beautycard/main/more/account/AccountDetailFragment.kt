/*
 * Shows the user's account details as an editable form and saves them through authManager when the
 * Apply menu item is tapped. The base FormListFragment drives the form through the overridden
 * hooks. bindViews must run before showForm, onStepLoaded or the overlay and container getters,
 * because all of them read binding. validate hands the entered data to authManager.updateUser. Its
 * callback hides the progress overlay, then either shows the error or pops the back stack.
 */
package telrirel.com.beautycard.main.more.account

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.form.FormContainer
import com.gartetra.widget.ProgressOverlay
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.FormListBinding
import telrirel.com.beautycard.forms.list.FormListFragment
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.authManager
import telrirel.com.beautycard.utils.getAppCompatActivity

class AccountDetailFragment: FormListFragment(R.layout.fragment_account_detail) {
    /**
     * Set only in bindViews; reading it before the view is bound throws.
     */
    lateinit var binding: FormListBinding

    override val formName: String get() = "my-details-form"

    /**
     * The step title becomes the activity title. It is skipped if no AppCompatActivity is
     * available. The subtitle goes into the sub-header text.
     */
    override fun onStepLoaded(form: Form, step: Step) {
        getAppCompatActivity()?.setTitle(step.title)
        binding.txtSubHeader.text = step.subtitle
    }

    /**
     * This getter and formContainer read binding on every call, so they fail if used before
     * bindViews.
     */
    override val progressOverlay: ProgressOverlay get() = binding.progressOverlay

    override val formContainer: FormContainer get() = binding.formListContainer.form

    override fun bindViews(view: View) {
        binding = FormListBinding.bind(view)
    }

    override fun showForm() {
        // The form is prefilled with whatever user the LiveData holds now. This may be null if no
        // user has been loaded yet.
        val current = authManager.userLiveData.value
        binding.formListContainer.form.render(formAction, current)
    }

    fun validate() {
        validateStep { dto ->
            authManager.updateUser(lifecycleScope, dto) {
                // The overlay is hidden on both success and failure, before the result is checked.
                progressOverlay.setVisible(false)

                // On failure the screen stays open so the user can correct the input.
                if (!it.isSuccessful) {
                    it.showErrorDialogIfPresent(lifecycleScope, context)
                } else {
                    findNavController().popBackStack()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_account_detail, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.btnApply -> validate()
        }

        // The base result is returned even when Apply was handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call onCreateOptionsMenu is not invoked, so the Apply item would never
        // appear.
        setHasOptionsMenu(true)
    }
}
