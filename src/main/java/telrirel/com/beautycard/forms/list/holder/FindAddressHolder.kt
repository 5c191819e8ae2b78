/*
 * A form container with no input of its own: it shows the address selector layout and, on tap,
 * asks the form's actions to open the custom selector dialog for postalCode. The field argument
 * defaults to null because it stands beside a real field rather than representing one.
 */
package telrirel.com.beautycard.forms.list.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gartetra.asw.consumer2.forms.models.Field
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.ui.FormFieldView
import com.gartetra.form.holder.BaseFieldContainer
import com.gartetra.form.model.FormCallbacks
import com.gartetra.form.model.FormExtraActions
import telrirel.com.resources.databinding.AddressSelectorBinding

open class FindAddressHolder(
    form: Form, currentStep: Step, field: Field? = null,
    formDataHandler: FormCallbacks, formActions: FormExtraActions
) : BaseFieldContainer<AddressSelectorBinding>(form, currentStep, field, formDataHandler, formActions) {

    /**
     * Null because the holder edits no value; only its inflated layout is shown.
     */
    override fun getInputView(): FormFieldView? = null

    /**
     * With false, the view is not added to parent here; parent only supplies layout parameters.
     */
    override fun createBinding(parent: ViewGroup): AddressSelectorBinding =
        AddressSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun bindField() {
        // The base binding runs first, and the click listener is added after it.
        super.bindField()

        // forward clicks on the container to the form's postal code action
        this.binding.container.setOnClickListener(this::onPostalCodeClicked)
    }

    private fun onPostalCodeClicked(view: View?) {
        // The "postalCode" key selects which selector opens, and this holder is passed along with
        // it.
        formActions.openCustomSelectorDialog("postalCode", this)
    }

}
