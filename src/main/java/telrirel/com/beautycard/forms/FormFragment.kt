/*
 * Loads a named form once the view exists, picks one of its steps, and leaves the drawing of that
 * step to subclasses. onViewCreated calls initViews and turns loading on, then asks the app form
 * manager for the form. The callback stores the form and step, turns loading off and calls
 * renderStep. fillFields and validateFields work only after that callback has set both form and
 * step; before then they do nothing or return false. The selector, link, barcode and info lambdas
 * are open so subclasses can replace them, and the extension fillFields attaches them to field
 * views.
 */
package telrirel.com.beautycard.forms

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.gartetra.asw.consumer2.forms.ext.hasViolations
import com.gartetra.asw.consumer2.forms.models.Field
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.FormError
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.ui.FormEditText
import com.gartetra.asw.consumer2.forms.ui.FormFieldView
import telrirel.com.beautycard.manager.ext.getAppFormManager
import telrirel.com.beautycard.utils.openInChrome
import telrirel.com.beautycard.utils.toWebUrl
import telrirel.com.beautycard.widget.DisclaimerDialog

abstract class FormFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {
    protected abstract val formName: String

    /**
     * Called again every time validation runs, so it must return the values as they stand at that
     * moment.
     */
    abstract val formValuesProvider: () -> Map<String, Any?>

    /**
     * Handed to every field view that is configured or validated, so each view reports its result
     * through it.
     */
    abstract val validationCallback: (Boolean, List<FormError>) -> Unit

    protected var step: Step? = null
    protected var form: Form? = null
    /**
     * Index into the loaded form's steps; if it is out of range, step stays null and nothing is
     * rendered or filled, and validateFields returns false.
     */
    protected open val stepIndex: Int = 0
    protected open val fieldChangeListener: ((String?, Pair<String, Any?>) -> Unit)? = null

    protected abstract fun initViews(root: View)

    private fun renderCurrentStep() {
        step?.let { _step ->
            form?.let { _form ->
                renderStep(_form, _step)
            }
        }
    }

    protected abstract fun renderStep(form: Form, step: Step)

    protected abstract fun setLoading(isLoading: Boolean)

    /**
     * Delegates to the extension fillFields with the loaded form and step; it does nothing until
     * the load callback in onViewCreated has set both.
     */
    protected fun fillFields(fields: List<Pair<String, FormFieldView>>, fieldWhenDefined: String? = null) {
        step?.let { _step ->
            form?.let { _form ->
                fillFields(_form, _step, fields, fieldWhenDefined)
            }
        }
    }

    /**
     * Each view first validates itself and reports through validationCallback, then the whole step
     * is checked against the current values. The result is true only when that check finds no
     * violations, and false while form or step is missing.
     */
    protected fun validateFields(vararg fieldList: List<FormFieldView>): Boolean {
        return step?.let { _step ->
            form?.let { _form ->
                fieldList.forEach { fields ->
                    fields.forEach { element ->
                        element.validateItemInForm(
                            _form,
                            _step,
                            true,
                            formValuesProvider,
                            validationCallback
                        )
                    }
                }
                !_form.validateStep(_step, formValuesProvider()).toMutableList().hasViolations()
            }
        } ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        setLoading(true)
        // initViews runs before the load so the views exist when renderStep is called; loading
        // stays on until this callback fires.
        getAppFormManager().getForm(lifecycleScope, formName) { _form ->
            form = _form
            step = _form.steps.getOrNull(stepIndex)
            setLoading(false)
            renderCurrentStep()
        }
    }

    /**
     * The view's current tag (the stored code) is passed so the dialog can start from it. On
     * selection the listener is told first, then the code goes into the tag and the name into the
     * text.
     */
    open val openSelectorDialog: (element: FormEditText, field: Field) -> Unit =
        { element, field ->
            val dialog = SelectorDialog.createFromField(
                element.tag?.toString(),
                field
            )
            dialog.onItemSelected = {
                fieldChangeListener?.invoke(element.getFieldName(), it.code.orEmpty() to it.name)
                element.tag = it.code
                element.etField?.setText(it.name)
            }
            dialog.show(parentFragmentManager, "FormFragment")
        }

    /**
     * Returns true even when there is no context and nothing is opened.
     */
    open val onLinkClicked: (url: String) -> Boolean = {
        context?.let { context -> context.openInChrome(it.toWebUrl()) }
        true
    }

    /**
     * Does nothing unless overridden; loyalty-card fields call it from their barcode icon.
     */
    open val openBarCodeScanner: () -> Unit = {
    }

    open val openInfoDialog: (String?) -> Unit = {
        DisclaimerDialog.newInstance(it).show(parentFragmentManager, "FormFragment")
    }

    companion object
}
