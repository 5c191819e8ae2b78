package com.gartetra.form

import android.view.ViewGroup

import com.gartetra.asw.consumer2.forms.models.Field
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.models.constraint.FieldType
import com.gartetra.form.ext.toJsonMap
import com.gartetra.form.holder.BaseFieldContainer
import com.gartetra.form.holder.CheckboxFieldContainer
import com.gartetra.form.holder.DatePickerFieldContainer
import com.gartetra.form.holder.DatePickerFieldHolder
import com.gartetra.form.holder.FormEditTextContainer
import com.gartetra.form.holder.GiftCardFormEditSelectable
import com.gartetra.form.holder.GiftCardFormEditTextContainer
import com.gartetra.form.holder.PmedFormEditTextContainer
import com.gartetra.form.holder.RadioGroupFieldHolder
import com.gartetra.form.model.FormCallbacks
import com.gartetra.form.model.FormExtraActions

/**
 * Builds and manages a list of [BaseFieldContainer] instances from a [Form] + current [Step].
 *
 * Responsibilities:
 * - Filter out hidden fields.
 * - Filter fields by [Field.whenDefined] contextual conditions.
 * - Bind default field values via [FieldValueBinder].
 * - Delegate the final container list to [buildContainers] (overridable).
 * - Provide helpers to render, find, and index field containers.
 */
open class FormBuilder {

    /** All field containers for the current step. */
    val fieldContainers = mutableListOf<BaseFieldContainer<*>>()

    /**
     * Hook for subclasses to adjust the containers built from the step fields.
     */
    open fun buildContainers(
        form: Form,
        currentStep: Step,
        dataHandler: FormCallbacks,
        actions: FormExtraActions,
        fillObject: Any?,
        mapFields: List<BaseFieldContainer<*>>
    ): List<BaseFieldContainer<*>> = mapFields.toMutableList()

    /**
     * Populates [fieldContainers] from [currentStep] fields, filtered by JSON context and [fillObject] input values.
     */
    fun populate(
        form: Form,
        currentStep: Step,
        dataHandler: FormCallbacks,
        actions: FormExtraActions,
        fillObject: Any?,
        actionIcon: Int,
        showOnlyImage: Boolean,
        aswCampaignType: Any?,
        valueChangedCallback: ((Boolean) -> Unit)?
    ) {
        // Cleared first so that calling populate again replaces the containers instead of
        // appending to them.
        fieldContainers.clear()

        val fillValues = fillObject.toJsonMap()

        // Hidden fields never get a container. distinctBy keeps only the first field for each
        // name, so each name maps to at most one container.
        val filteredFields = currentStep.fields
            .filter { it.type != FieldType.HIDDEN }
            .filter { field ->
                val whenDefined = field.whenDefined
                // Each whenDefined entry is a "key.value" string checked against every context
                // entry; one match keeps the field. For example, context {"country": "IT"}
                // satisfies "country.IT". If the context map is null, every field with conditions
                // is dropped. A null context value compares as "key.null".
                whenDefined.isNullOrEmpty() ||
                    whenDefined.any { mandatory ->
                        fillValues?.entries?.any { "${it.key}.${it.value}" == mandatory } == true
                    }
            }
            .distinctBy { it.name }

        val mapFields = filteredFields.map { field ->
            createContainer(
                form, currentStep, dataHandler, actions, field,
                actionIcon, showOnlyImage, aswCampaignType, valueChangedCallback
            )
        }

        // Bind values to each container.
        mapFields.forEach { FieldValueBinder.bindValues(it, fillValues) }

        // Let subclasses adjust the final container list.
        val allContainers = buildContainers(
            form, currentStep, dataHandler, actions, fillObject, mapFields
        )
        // Only the list returned by buildContainers is kept. Containers a subclass adds there have
        // not been through FieldValueBinder.
        fieldContainers.addAll(allContainers)
    }

    /**
     * Creates a single [BaseFieldContainer] for a [field] based on its type and flags.
     */
    open fun createContainer(
        form: Form,
        currentStep: Step,
        dataHandler: FormCallbacks,
        actions: FormExtraActions,
        field: Field,
        actionIcon: Int,
        showOnlyImage: Boolean,
        aswCampaignType: Any?,
        valueChangedCallback: ((Boolean) -> Unit)?
    ): BaseFieldContainer<*> {
        // DATE and CALENDAR fields count as having values even when their values list is empty, so
        // they take the selectable branch rather than a plain text input.
        val hasValues = field.values.isNullOrEmpty().not() ||
            field.type == FieldType.DATE || field.type == FieldType.CALENDAR
        val isCheckbox = field.type == FieldType.CHECKBOX
        val isRadio = field.type == FieldType.RADIO

        // Flags are read only when aswCampaignType is a HashMap; any other type, or a missing key,
        // gives false. A key holding a non-Boolean value throws ClassCastException.
        val isPmed = (aswCampaignType as? HashMap<String, Any>)?.get("isPmed") as Boolean? ?: false

        val isGiftCard = (aswCampaignType as? HashMap<String, Any>)?.get("isGiftCard") as Boolean? ?: false

        val toggleExtraAction =
            (aswCampaignType as? HashMap<String, Any>)?.get("toggleExtraAction") as Boolean? ?: false

        // Branch order decides the container. Checkbox wins over everything. Radio gets its own
        // holder only for gift cards; other radios fall through to the later branches. Gift card
        // wins over Pmed in both the values branch and the text branch.
        return when {
            isCheckbox -> CheckboxFieldContainer(
                form, currentStep, field, dataHandler, actions, valueChangedCallback
            )
            isRadio && isGiftCard -> RadioGroupFieldHolder(
                form, currentStep, field, dataHandler, actions, valueChangedCallback ?: {}
            )
            hasValues -> if (isGiftCard) {
                GiftCardFormEditSelectable(
                    form, currentStep, field, toggleExtraAction = toggleExtraAction,
                    dataHandler, actions, valueChangedCallback
                )
            } else if (isPmed) {
                DatePickerFieldHolder(form, currentStep, field, dataHandler, actions)
            } else {
                DatePickerFieldContainer(
                    form, currentStep, field, dataHandler, actions,
                    actionIcon, showOnlyImage
                )
            }
            isGiftCard -> GiftCardFormEditTextContainer(
                form, currentStep, field, toggleExtraAction = toggleExtraAction,
                dataHandler, actions
            )
            isPmed -> PmedFormEditTextContainer(
                form, currentStep, field, dataHandler, actions, valueChangedCallback
            )
            else -> FormEditTextContainer(
                form, currentStep, field, dataHandler, actions,
                actionIcon, showOnlyImage
            )
        }
    }

    /**
     * Inflates and adds [it]'s view into [parent], binds its field, and returns it.
     */
    open fun attachContainer(parent: ViewGroup, fieldContainer: BaseFieldContainer<*>): BaseFieldContainer<*> {
        // Inflation must come first because bindField and addView both use the binding.
        fieldContainer.inflateBinding(parent)
        fieldContainer.bindField()
        parent.addView(fieldContainer.binding.root)
        return fieldContainer
    }

    /**
     * Inflates and adds all [fieldContainers] views into [parent].
     */
    open fun renderInto(parent: ViewGroup) {
        fieldContainers.forEach { attachContainer(parent, it) }
    }

    /**
     * Returns the first container matching [fieldName], or null.
     */
    fun <T> findContainer(fieldName: String): T? {
        // The cast to T is unchecked, so a wrong T is not caught here; it fails where the caller
        // uses the result.
        @Suppress("UNCHECKED_CAST")
        return fieldContainers.find { it.field?.name == fieldName } as T?
    }

    /**
     * Returns the index of the first container matching [fieldName], or -1.
     */
    fun indexOfField(fieldName: String): Int {
        return fieldContainers.indexOfFirst { it.field?.name == fieldName }
    }
}
