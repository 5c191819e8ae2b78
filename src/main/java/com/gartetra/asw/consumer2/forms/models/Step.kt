/*
 * Holds one form step's fields, which Gson fills from the serialized names and which can be passed
 * around as a Parcelable. Name lookups search the top-level fields first and then go down one
 * nesting level at a time, so a match at a shallower level wins. Both mapDataToDto overloads
 * choose the active fields, copy each submitted value to every dto path its field lists, and then
 * fill in defaults from hidden fields. validate runs each submitted value through its field's
 * validator, passing a copy of the step cut down to the submitted fields.
 */
package com.gartetra.asw.consumer2.forms.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.gartetra.asw.consumer2.forms.ext.applyDefaultValues
import com.gartetra.asw.consumer2.forms.ext.hiddenFields
import com.gartetra.asw.consumer2.forms.ext.isConditionMet
import com.gartetra.asw.consumer2.forms.ext.putByPath
import com.gartetra.asw.consumer2.forms.models.constraint.FieldType
import com.gartetra.asw.consumer2.forms.models.constraint.variant.ConstraintType
import kotlinx.parcelize.Parcelize

@Parcelize
data class Step(
    @SerializedName("fields")
    val fields: List<Field>,
    @SerializedName("popUp")
    val popUp: Boolean,
    @SerializedName("submit")
    val submit: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description1")
    val description1: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null
) : Parcelable {
    /**
     * Example: if no top-level field is named "city" but a group's children include one, the
     * second call finds it. The search returns null once a level has no children left to search.
     */
    fun getFieldByName(name: String, searchFields: List<Field> = fields): Field? {
        var field = searchFields.firstOrNull { it.name == name }
        if (field == null) {
            val nestedFields = mutableListOf<Field>()
            searchFields.forEach {
                nestedFields += (it.fields ?: emptyList())
            }
            if (nestedFields.isNotEmpty()) {
                field = getFieldByName(name, nestedFields)
            }
        }
        return field
    }
    fun getFieldByNameOrDtoField(name: String, searchFields: List<Field> = fields): Field? {
        // Only the top level matches on dtoFields, because deeper levels are searched through
        // getFieldByName, which matches by name alone.
        var field = searchFields.firstOrNull { it.name == name || it.dtoFields?.contains(name) == true }
        if (field == null) {
            val nestedFields = mutableListOf<Field>()
            searchFields.forEach {
                nestedFields += (it.fields ?: emptyList())
            }
            if (nestedFields.isNotEmpty()) {
                field = getFieldByName(name, nestedFields)
            }
        }
        return field
    }

    fun mapDataToDto(
        map: Map<String, Any?>,
        nestedFields: List<String>? = null,
        ignoreHiddenFields: Boolean = false,
    ): Map<String, Any> {
        val dto = mutableMapOf<String, Any?>()

        // Fields whose condition fails against the submitted map are left out, together with their
        // descendants, from both value mapping and default filling.
        val searchFields = fields.filter { it.isConditionMet(map) }
        map.forEach { entry ->
            getFieldByName(entry.key, searchFields)?.let { field ->
                field.dtoFields?.forEach {
                    dto.putByPath(it, entry.value)
                }
            }
        }

        if (!ignoreHiddenFields) {
            searchFields.map {
                // A toggler's hidden children get defaults only when its own entry in the map is
                // exactly true.
                if (it.type == FieldType.MULTIVALUE_TOGGLER) {
                    if (map[it.name] == true) {
                        it.fields.hiddenFields()?.applyDefaultValues(dto)
                    }
                } else {
                    it.fields.hiddenFields()?.applyDefaultValues(dto)
                }
            }
            searchFields.hiddenFields()?.applyDefaultValues(dto)
        }
        // For each listed name, the defaults of all that field's children are applied, not just
        // the hidden ones.
        nestedFields?.forEach {
            getFieldByName(it, searchFields)?.fields?.applyDefaultValues(dto)
        }

        return dto.toMap() as Map<String, Any>
    }

    fun mapDataToDto(
        map: Map<String, Any?>,
        nestedFields: List<String>? = null,
        whenDefined: String?,
        ignoreHiddenFields: Boolean = false,
    ): Map<String, Any> {
        val dto = mutableMapOf<String, Any?>()

        // A null or empty whenDefined keeps every top-level field. This overload checks no
        // conditions and gives togglers no special case.
        val searchFields =
            if (whenDefined.isNullOrEmpty()) fields else fields.filter { field ->
                field.whenDefined?.contains(whenDefined) ?: false
            }
        map.forEach { entry ->
            getFieldByName(entry.key, searchFields)?.let { field ->
                field.dtoFields?.forEach {
                    dto.putByPath(it, entry.value)
                }
            }
        }

        if (!ignoreHiddenFields) {
            searchFields.map {
                it.fields.hiddenFields()?.applyDefaultValues(dto)
            }
            searchFields.hiddenFields()?.applyDefaultValues(dto)
        }
        nestedFields?.forEach {
            getFieldByName(it, searchFields)?.fields?.applyDefaultValues(dto)
        }

        return dto.toMap() as Map<String, Any>
    }


    fun validate(
        providedForm: Map<String, Any?>,
        checkDeferred: Boolean = true
    ): List<FormError> {
        val errors = mutableListOf<FormError>()
        providedForm.forEach { (key, inputValue) ->
            val field = getFieldByName(key)
            // Non-scalar inputs, such as lists or null, become null here and so count as blank in
            // the skip test below.
            val value = when (inputValue) {
                is String -> inputValue
                is Boolean -> inputValue.toString()
                is Number -> inputValue.toString()
                else -> null
            }

            // Example: an empty string for an optional field with no ASSERT_TRUE constraint is
            // skipped, while a required field whose condition holds is still validated.
            if (value.isNullOrBlank() &&
                (
                        field == null ||
                                (!field.isRequired && field.constraints?.find {
                                    it.type == ConstraintType.ASSERT_TRUE.type
                                } == null) || !field.isConditionMet(providedForm)
                        )
            ) {
                // skip empty values unless the field needs a value and its condition is met
                return@forEach
            }

            // An unknown key gets here only with a non-blank value, but field?. then yields null
            // and orEmpty adds no errors. Each returned message is paired with its key.
            errors += field?.validateElement(
                inputValue ?: "",
                copy(fields = fields.filter {
                    providedForm.keys.any { key -> it.name == key }
                }),
                providedForm,
                checkDeferred
            )?.map {
                FormError(it, key)
            }.orEmpty()
        }

        return errors
    }
}
