/*
 * Field is a form-field model filled by Gson through its SerializedName keys, and it writes itself
 * to an Android Parcel by hand. validateElement hands the element to each of the field's
 * constraints, and can first drop deferred constraints that are not required. isRequired combines
 * the forceRequired flag with the constraints' own required flags. writeToParcel and
 * CREATOR.createFromParcel must move the same values in the same order, and a nested field is
 * written and read as a full Field. forceRequired and blockValidation are never written to the
 * parcel, so a restored Field starts with false and true.
 */
package com.gartetra.asw.consumer2.forms.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName
import com.gartetra.asw.consumer2.forms.models.constraint.Constraint
import com.gartetra.asw.consumer2.forms.models.constraint.FieldType

/**
 * A Field represents a closed atomic specification of the dynamic behaviour of a dynamic form and its validation
 * rules. It encloses data model information, UI-related fields (e.g. a title), field dependencies.
 *
 * @constructor Creates a Field
 */
data class Field(
    @field:SerializedName("constraints")
    var constraints: List<Constraint>?,
    @field:SerializedName("description")
    val description: String? = null,
    @field:SerializedName("dtoFields")
    val dtoFields: List<String>?,
    @field:SerializedName("label")
    val label: String? = null,
    @field:SerializedName("placeholder")
    val placeholder: String? = null,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("readOnly")
    val readOnly: Boolean,
    @field:SerializedName("subtitle")
    val subtitle: String? = null,
    @field:SerializedName("title")
    var title: String? = null,
    @field:SerializedName("tooltip")
    val tooltip: String? = null,
    @field:SerializedName("tr35DateFormat")
    val tr35DateFormat: String? = null,
    @field:SerializedName("dateFormat")
    val dateFormat: String? = null,
    @field:SerializedName("type")
    val type: FieldType? = null,
    @field:SerializedName("defaultValue")
    val defaultValue: String? = null,
    @field:SerializedName("values")
    val values: List<Label>? = null,
    @field:SerializedName("fields")
    val fields: List<Field>? = null,
    @field:SerializedName("minNestedBlocks")
    val minNestedBlocks: Int? = null,
    @field:SerializedName("maxNestedBlocks")
    val maxNestedBlocks: Int? = null,
    @field:SerializedName("mask")
    val mask: String? = null,
    @field:SerializedName("whenDefined")
    val whenDefined: List<String>? = null,
    @field:SerializedName("imageUrl")
    val imageUrl: String? = null,
    @field:SerializedName("questionCode")
    val questionCode: String? = null
) : Parcelable {

    /**
     * Determine whether the field is required for validation purposes.
     */
    var forceRequired: Boolean = false

    /**
     * This property is ignored in (de)serialization of dynamic form models
     */
    @Transient
    var blockValidation: Boolean = true

    private fun elementIsAllowed(element: Any?): String? {
        val validValues = this.values?.map { it.name } ?: return "Empty allowed values list for field $name of type $type"
        val enforcedValue = element as? String ?: return "Expected string value for field $name of type $type"
        if (validValues.isEmpty()) {
            return null // empty list means no enforced values
        }
        if (validValues.contains(enforcedValue)) {
            return null
        }
        if (validValues.size == 1) {
            return "Found $enforcedValue but expected ${validValues.first()}"
        }
        return "Found $enforcedValue but expected one of ${
            validValues.joinToString(
                ",",
                "\"",
                "\""
            )
        }"
    }

    /**
     * Returns a list of validation results for an input element given
     * a step and a form whereby the input elements are being provided.
     *
     * Returns an empty list if no constraints exist to validate against the input element,
     * otherwise returns a list with one constraint validation per constraint.
     *
     * Note that the passed form and step must match the ones from which the element has been retrieved.
     *
     * @param element input element to validate
     * @param step step containing the field
     * @param providedForm form containing the step
     * @param checkDeferred whether to validate deferred rules as well.
     */
    fun validateElement(
        element: Any,
        step: Step,
        providedForm: Map<String, Any?>,
        checkDeferred: Boolean = true
    ): List<ConstraintValidation> {
        // optionally filter deferred constraints
        // deferred constraints that are required are kept anyway
        val enforceableConstraints: List<Constraint>? = if (!checkDeferred) {
            // Non-deferred constraints always pass this filter, whether required or not. A
            // deferred constraint that is not required is dropped, so with checkDeferred false it
            // produces no ConstraintValidation at all.
            this.constraints?.filter {
                !(it.deferred && !it.isRequired)
            }
        } else {
            this.constraints
        }

        // Results keep the order of the remaining constraints, one per constraint. Null
        // constraints give an empty list, and so does a list emptied by the filter.
        return enforceableConstraints?.map { constraint ->
            constraint.validateElement(element, step, providedForm)
        }?.toList() ?: listOf()
    }

    // forceRequired set to true makes the field required even with no constraints. Otherwise one
    // required constraint is enough, and null or empty constraints give false.
    val isRequired: Boolean get() {
        if (forceRequired) {
            return true
        }

        return constraints?.any { it.isRequired } ?: false
    }

    // Returning 0 means the written data holds no special objects such as file descriptors.
    override fun describeContents() = 0

    // The field order here is the parcel layout. Any added, removed or reordered write needs the
    // same change in createFromParcel, or later reads take the wrong bytes.
    override fun writeToParcel(outgoing: Parcel, flags: Int) {
        // Nullable lists of parcelables start with a presence int: 0 alone for null, or 1 then the
        // size then each element. So an empty list writes 1 and 0, and it reads back as an empty
        // list, not null.
        if (constraints == null) {
            outgoing.writeInt(0)
        } else {
            outgoing.writeInt(1)
            outgoing.writeInt(constraints!!.size)
            for (constraint in constraints!!) {
                constraint.writeToParcel(outgoing, flags)
            }
        }
        outgoing.writeString(description)
        // writeStringList accepts a null list, and createStringArrayList reads it back as null, so
        // this list needs no presence flag.
        outgoing.writeStringList(dtoFields)
        outgoing.writeString(label)
        outgoing.writeString(placeholder)
        // name is non-null, so a string is always written here; the reader depends on this with
        // its non-null assertion.
        outgoing.writeString(name)
        // The Boolean is stored as 1 or 0 and read back as nonzero means true.
        outgoing.writeInt(if (readOnly) 1 else 0)
        outgoing.writeString(subtitle)
        outgoing.writeString(title)
        outgoing.writeString(tooltip)
        outgoing.writeString(tr35DateFormat)
        outgoing.writeString(dateFormat)
        if (type == null) {
            outgoing.writeInt(0)
        } else {
            outgoing.writeInt(1)
            // The enum is stored by its constant name. On reading, valueOf throws
            // IllegalArgumentException if FieldType has no constant with that name.
            outgoing.writeString(type.name)
        }
        outgoing.writeString(defaultValue)
        if (values == null) {
            outgoing.writeInt(0)
        } else {
            outgoing.writeInt(1)
            outgoing.writeInt(values!!.size)
            for (value in values!!) {
                value.writeToParcel(outgoing, flags)
            }
        }
        if (fields == null) {
            outgoing.writeInt(0)
        } else {
            outgoing.writeInt(1)
            outgoing.writeInt(fields!!.size)
            for (field in fields!!) {
                // Each nested field writes its complete layout, its own nested fields included,
                // before the next sibling starts.
                field.writeToParcel(outgoing, flags)
            }
        }
        // A nullable Int gets a presence flag. For example, minNestedBlocks = 2 writes 1 then 2,
        // and null writes only 0.
        if (minNestedBlocks == null) {
            outgoing.writeInt(0)
        } else {
            outgoing.writeInt(1)
            outgoing.writeInt(minNestedBlocks!!)
        }
        if (maxNestedBlocks == null) {
            outgoing.writeInt(0)
        } else {
            outgoing.writeInt(1)
            outgoing.writeInt(maxNestedBlocks!!)
        }
        outgoing.writeString(mask)
        outgoing.writeStringList(whenDefined)
        outgoing.writeString(imageUrl)
        outgoing.writeString(questionCode)
    }

    // The companion object is named CREATOR so that Kotlin exposes a static CREATOR field, which
    // Android's Parcelable lookup expects.
    companion object CREATOR : Parcelable.Creator<Field> {
        override fun createFromParcel(incoming: Parcel): Field {
            val constraints: ArrayList<Constraint>?
            if (incoming.readInt() == 0) {
                constraints = null
            } else {
                val size = incoming.readInt()
                constraints = ArrayList(size)
                for (index in 0 until size) {
                    // Constraints are rebuilt with the parcelize-generated creator. This relies on
                    // its read layout matching what Constraint.writeToParcel wrote.
                    constraints.add(parcelableCreator<Constraint>().createFromParcel(incoming))
                }
            }
            val description = incoming.readString()
            val dtoFields = incoming.createStringArrayList()
            val label = incoming.readString()
            val placeholder = incoming.readString()
            // The assertion fails only if the parcel is out of step, because the writer always
            // writes a non-null name.
            val name = incoming.readString()!!
            val readOnly = incoming.readInt() != 0
            val subtitle = incoming.readString()
            val title = incoming.readString()
            val tooltip = incoming.readString()
            val tr35DateFormat = incoming.readString()
            val dateFormat = incoming.readString()
            // The presence flag is read before the name, the same order in which they were
            // written.
            val type = if (incoming.readInt() == 0) null else FieldType.valueOf(incoming.readString()!!)
            val defaultValue = incoming.readString()
            val values: ArrayList<Label>?
            if (incoming.readInt() == 0) {
                values = null
            } else {
                val size = incoming.readInt()
                values = ArrayList(size)
                for (index in 0 until size) {
                    values.add(Label.CREATOR.createFromParcel(incoming))
                }
            }
            val fields: ArrayList<Field>?
            if (incoming.readInt() == 0) {
                fields = null
            } else {
                val size = incoming.readInt()
                fields = ArrayList(size)
                for (index in 0 until size) {
                    // This calls the same createFromParcel recursively, so nested fields are
                    // restored to the depth at which they were written.
                    fields.add(createFromParcel(incoming))
                }
            }
            // Each expression reads the flag and then the value only when the flag is nonzero. min
            // comes before max, matching the order of the writes.
            val minNestedBlocks = if (incoming.readInt() == 0) null else incoming.readInt()
            val maxNestedBlocks = if (incoming.readInt() == 0) null else incoming.readInt()
            val mask = incoming.readString()
            val whenDefined = incoming.createStringArrayList()
            val imageUrl = incoming.readString()
            val questionCode = incoming.readString()
            // The arguments are positional and must follow the constructor's parameter order.
            // forceRequired and blockValidation are not passed, so they take their initial values.
            return Field(
                constraints, description, dtoFields, label, placeholder, name, readOnly, subtitle, title,
                tooltip, tr35DateFormat, dateFormat, type, defaultValue, values, fields, minNestedBlocks,
                maxNestedBlocks, mask, whenDefined, imageUrl, questionCode
            )
        }

        /**
         * Android uses this to allocate typed arrays of Field, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<Field?> {
            return arrayOfNulls(size)
        }
    }
}
