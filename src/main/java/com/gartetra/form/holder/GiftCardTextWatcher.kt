/*
 * A text watcher for gift-card fields. On every change it validates the container's current step,
 * narrowed to the fields already present in the provided form, and passes false where the base
 * edit holder passes true.
 */
package com.gartetra.form.holder

import android.text.Editable
import android.text.TextWatcher
import com.gartetra.asw.consumer2.forms.ui.FormEditText

class GiftCardTextWatcher(
    private val formEditText: FormEditText,
    private val container: GiftCardFormEditContainer
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // validate only the step's fields that already have a provided value
        formEditText.validateItemInForm(
            container.form,
            container.currentStep.copy(fields = container.currentStep.fields.filter {
                // A step field is kept when any key in the provided form equals its name.
                // providedForm is called once for each field.
                container.formDataHandler.providedForm().any { (key, _) ->
                    key == it.name
                }
            }),
            false,
            container.formDataHandler.providedForm,
            container.formDataHandler.validForm,
        )
    }
}
