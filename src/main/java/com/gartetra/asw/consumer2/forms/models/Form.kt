/*
 * Models a form as an id, an ordered list of steps, and a submit value and method, and checks user
 * input one step at a time. validateStep collects the step's own validation errors and can add an
 * error for each required field whose key is absent from the input map. The form can be written to
 * a Parcel and rebuilt from one, so writeToParcel and createFromParcel must stay in the same field
 * order.
 */
package com.gartetra.asw.consumer2.forms.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import com.gartetra.asw.consumer2.forms.ext.requiredFields

class Form(
    @SerializedName("id") val id: String,
    @SerializedName("steps") val steps: List<Step>,
    @SerializedName("submit") val submit: String,
    @SerializedName("submitMethod") val submitMethod: String
) : Parcelable {

    /**
     * Hands the map to the step's own mapping and returns its result unchanged, without using any
     * state of this form.
     */
    fun stepToDto(step: Step, map: Map<String, Any?>): Map<String, Any?> {
        return step.mapDataToDto(map)
    }

    /**
     * The step's own errors come first and required-field errors follow; checkDeferred is passed
     * on to Step.validate as is.
     */
    fun validateStep(
        step: Step,
        providedForm: Map<String, Any?>,
        checkRequiredField: Boolean = true,
        checkDeferred: Boolean = true
    ): List<FormError> {
        // The result is copied into a mutable list so that adding required-field errors does not
        // change the list returned by the step.
        val stepErrors = step.validate(providedForm, checkDeferred).toMutableList()
        if (checkRequiredField) {
            stepErrors.addAll(checkRequiredFieldsForStep(step, providedForm))
        }
        return stepErrors
    }

    private fun checkRequiredFieldsForForm(providedForm: Map<String, *>): List<FormError> {

        val keys = getRequiredFieldsForForm().map { it.name }.toSet()
        val dataKeys = providedForm.keys
        val missingKeys = keys - dataKeys
        val errors = mutableListOf<FormError>()
        missingKeys.forEach { missingKey ->
            errors.add(FormError("RequiredField $missingKey is missing", missingKey, false, null))
        }
        return errors

    }

    private fun checkRequiredFieldsForStep(
        step: Step,
        providedForm: Map<String, *>
    ): List<FormError> {
        // Only key presence counts, so a key mapped to null still satisfies the required field.
        val missingRequiredFields = step.requiredFields().toMutableList()
        val keys = providedForm.keys
        missingRequiredFields.removeAll { field ->
            keys.contains(field.name)
        }
        if (!missingRequiredFields.isNullOrEmpty()) {
            // A missing field gets an error only if its first required constraint has a non-blank
            // message. For example, if "b" is missing and its constraint message is "Enter b",
            // this returns FormError("Enter b", "b", true, constraint); with no message, the field
            // yields nothing.
            return missingRequiredFields.mapNotNull {
                    val violatedRequiredConstraint =
                        it.constraints?.firstOrNull { constraint -> constraint.isRequired }
                    if (violatedRequiredConstraint?.errorMessage != null && violatedRequiredConstraint?.errorMessage!!.isNotBlank()) {
                        val message = violatedRequiredConstraint?.errorMessage
                        FormError(message, it.name, true, violatedRequiredConstraint)
                    } else {
                        null
                    }
                }
        }
        return emptyList()

    }

    private fun getRequiredFieldsForForm(): List<Field> {
        val requiredFields = mutableListOf<Field>()
        steps.forEach {
            requiredFields.addAll(it.requiredFields())
        }
        return requiredFields
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // The step count is written before the steps so the reader knows how many Step records
        // follow.
        out.writeInt(steps.size)
        steps.forEach { it.writeToParcel(out, flags) }
        out.writeString(submit)
        out.writeString(submitMethod)
    }

    companion object CREATOR : Parcelable.Creator<Form> {
        override fun createFromParcel(parcel: Parcel): Form {
            val id = parcel.readString()
            // The reads mirror writeToParcel exactly: id, count, that many steps, then submit and
            // submitMethod.
            val stepsSize = parcel.readInt()
            val steps = mutableListOf<Step>()
            for (i in 0 until stepsSize) {
                steps.add(parcelableCreator<Step>().createFromParcel(parcel))
            }
            val submit = parcel.readString()
            val submitMethod = parcel.readString()
            // If any of the strings read back is null, the !! operators throw and no Form is
            // built.
            return Form(id!!, steps, submit!!, submitMethod!!)
        }

        override fun newArray(size: Int): Array<Form?> {
            return arrayOfNulls(size)
        }
    }
}
