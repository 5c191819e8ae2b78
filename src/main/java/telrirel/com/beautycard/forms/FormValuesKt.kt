/*
 * Turns form field views into name and value data for submission. Helpers read each field's name
 * and label, and per-type extensions pick the value from an edit text, a checkbox or a list
 * checkbox. fieldValuePair and fieldValueTriple choose the right extension from the view's runtime
 * type, so callers can gather values from a mixed list of fields. A separate loader parses the
 * force-required field rules from configuration JSON.
 */
package telrirel.com.beautycard.forms

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gartetra.asw.consumer2.forms.models.constraint.FieldType
import com.gartetra.asw.consumer2.forms.ui.FormCheckBox
import com.gartetra.asw.consumer2.forms.ui.FormEditText
import com.gartetra.asw.consumer2.forms.ui.FormFieldView
import com.gartetra.asw.consumer2.forms.ui.FormListCheckBox
import org.jsoup.Jsoup
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.forms.model.ForceRequiredFields
import telrirel.com.beautycard.utils.TextFormatUtils

/**
 * Returns null for null input; otherwise Jsoup parses the markup and returns only its visible
 * text, with the tags removed.
 */
fun stripHtml(html: String?): String? {
    if (html == null)
        return null
    return Jsoup.parse(html).text()
}

/**
 * With no field attached, toString on the null name gives the text "null", not an empty string.
 * getFieldCaption and getFieldLabel both read the label the same way, so they return identical
 * values.
 */
fun FormFieldView.getFieldName() = this.field?.name.toString()
fun FormFieldView.getFieldCaption(): String = field?.label.toString()
fun FormFieldView.getFieldLabel() = this.field?.label.toString()
fun FormEditText.editTextValuePair(): Pair<String, String> {
    // Fields picked from a list of values or a date keep their value in the tag
    val isSelectableViaToLabelMap = field?.let { !it.values.isNullOrEmpty() || it.type == FieldType.DATE  } == true
    // A null field makes the check false, so the typed text is used.
    val valueSelectedText = if (isSelectableViaToLabelMap) {
        TextFormatUtils.toStringOrEmpty(this.tag)
    } else {
        TextFormatUtils.toStringOrEmpty(this.text)
    }
    return this.getFieldName() to valueSelectedText
}

/**
 * Picks the value the same way as editTextValuePair, and puts the field label first.
 */
fun FormEditText.editTextValueTriple(): Triple<String, String, String> {
    val isSelectableViaToLabelMap = field?.let { !it.values.isNullOrEmpty() || it.type == FieldType.DATE  } == true
    val valueSelectedText = if (isSelectableViaToLabelMap) {
        TextFormatUtils.toStringOrEmpty(this.tag)
    } else {
        TextFormatUtils.toStringOrEmpty(this.text)
    }
    return Triple(this.getFieldLabel(), this.getFieldName(), valueSelectedText)
}

fun FormCheckBox.checkBoxValuePair(): Pair<String, Boolean> = this.getFieldName() to this.isChecked()
fun FormCheckBox.checkBoxValueTriple(): Triple<String, String, Boolean> = Triple(this.getFieldLabel(),this.getFieldName(), this.isChecked())

fun FormListCheckBox.listCheckBoxValuePair(): Pair<String, Boolean> = this.getFieldName() to this.isChecked()
fun FormListCheckBox.listCheckBoxValueTriple(): Triple<String, String, Boolean> = Triple(this.getFieldCaption(), this.getFieldName(), this.isChecked())

/**
 * Views of any other type still yield an entry, with an empty string as the value, so no field is
 * dropped.
 */
fun FormFieldView.fieldValuePair(): Pair<String, Any?> {
    return when (this) {
        is FormCheckBox -> this.checkBoxValuePair()
        is FormListCheckBox -> this.listCheckBoxValuePair()
        is FormEditText -> this.editTextValuePair()
        else -> this.getFieldName() to ""
    }
}
fun FormFieldView.fieldValueTriple(): Triple<String, String, Any?> {
    return when (this) {
        is FormCheckBox -> this.checkBoxValueTriple()
        is FormListCheckBox -> this.listCheckBoxValueTriple()
        is FormEditText -> this.editTextValueTriple()
        else -> Triple(this.getFieldLabel(), this.getFieldName(), "")
    }
}

/**
 * The config list is turned into its string form and parsed as a JSON array. The anonymous
 * TypeToken keeps the element type ForceRequiredFields, which would be lost to erasure with a
 * plain List class.
 */
fun loadForceRequiredFields(): List<ForceRequiredFields> {
    val json = ConfigReader.getListConfig(SDConfigKey.ForceRequiredFields).toString()
    val type = object : TypeToken<List<ForceRequiredFields>>() {}.type
    return Gson().fromJson(json, type)
}
