/*
 * Shows a vertical stack of form field views built by a FormBuilder and checks the current step of
 * a Form against them. Callers set form, currentStep and adapter and then call render;
 * validateStep reads the values back through providedForm. A failed check marks the field views;
 * otherwise the mapped data goes to a local callback or, if the step has a submit endpoint, to the
 * form controller.
 */
package com.gartetra.form

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.gartetra.asw.consumer2.forms.ext.hasViolations
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.FormError
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.form.ext.toFieldPair
import com.gartetra.form.model.FormCallbacks
import com.gartetra.form.model.FormExtraActions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import telrirel.com.beautycard.forms.getFieldName
import telrirel.com.beautycard.manager.ext.getFormController
import telrirel.com.resources.DrawableIds

class FormContainer constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    LinearLayoutCompat(context, attrs), FormCallbacks {

    /**
     * When null, render leaves the container empty and providedForm returns an empty map.
     */
    var adapter: FormBuilder? = null
    /**
     * Both lateinit properties must be set before render or validateStep; hasCurrentStep checks
     * currentStep.
     */
    lateinit var form: Form
    lateinit var currentStep: Step

    /**
     * Builds a new map on each call from the current field containers, in their order; if two
     * containers give the same key, the later value wins.
     */
    override val providedForm: () -> Map<String, Any?> = {
        LinkedHashMap<String, Any?>().apply {
            putAll(
                adapter?.fieldContainers?.map {
                    it.toFieldPair()
                } ?: listOf()
            )
        }
    }
    override var validForm: (isFormValid: Boolean, error: List<FormError>) -> Unit = { _, _ -> }


    init {
        orientation = VERTICAL
    }

    fun hasCurrentStep() = this::currentStep.isInitialized

    fun validateStep(
        lifecycleScope: LifecycleCoroutineScope,
        callStarted: () -> Unit,
        onCompletion: (Map<String, *>, ApiResponse<Unit, Response<Unit>>) -> Unit,
        onLocalValidation: ((Map<String, *>) -> Unit)
    ) {
        val formDTO = providedForm()

        // Only the fields that currently have a value entry in the form are validated
        val fieldsToValidate = currentStep.fields.filter { field ->
            formDTO.keys.any { key -> field.name == key }
        }
        // For example, a step with fields a, b and c and form keys a and b is checked as a copy
        // holding only a and b.
        val stepToValidate = currentStep.copy(fields = fieldsToValidate)

        val violations = form.validateStep(
            step = stepToValidate,
            providedForm = providedForm()
        )
        val endpoint = currentStep.submit
        // Violations are checked first, so the endpoint is used only when the filtered step
        // passes; the violation branch calls none of the callbacks.
        when {
            violations.hasViolations() -> {
                val violatedFields = violations.filter { it.violated }
                // Each container whose input view's field name matches a violated field gets that
                // field's errors; containers without an input view are skipped.
                adapter?.fieldContainers?.forEach {
                    val fieldView = (it.getInputView() ?: return@forEach)
                    val fieldErrors =
                        violatedFields.filter { fieldError -> fieldError.fieldName == fieldView.getFieldName() }
                    if (fieldErrors.isNotEmpty()) {
                        fieldView.handleError(
                            formErrors = fieldErrors,
                            fieldName = fieldView.getFieldName()
                        )
                    }

                }
            }


            endpoint == null -> {
                onLocalValidation.invoke(currentStep.mapDataToDto(providedForm()))
            }

            else -> {
                val formData = currentStep.mapDataToDto(providedForm())
                callStarted()
                // The network call runs on the IO dispatcher, and launchWhenStarted holds
                // onCompletion until the lifecycle is at least started.
                lifecycleScope.launch(Dispatchers.IO) {
                    val result =
                        getFormController().validateStep(fields = formData, url = endpoint)
                    lifecycleScope.launchWhenStarted {
                        onCompletion(formData, result)
                    }
                }
            }
        }
    }


    fun render(
        formActions: FormExtraActions,
        fieldValue: Any? = null,
        defaultInfoIcon: Int = DrawableIds.icon_info,
        showOnlyImage: Boolean = false,
        aswCampaignType: Any? = null,
        valueChangedCallback: ((Boolean) -> Unit)? = null
    ) {
        // Old views are removed first, so each render replaces the fields instead of adding to
        // them.
        removeAllViews()
        adapter?.let {
            it.populate(
                form,
                currentStep,
                this,
                formActions,
                fillObject = fieldValue,
                actionIcon = defaultInfoIcon,
                aswCampaignType = aswCampaignType,
                showOnlyImage = showOnlyImage,
                valueChangedCallback = valueChangedCallback
            )
            it.renderInto(this)
        }
    }
}
