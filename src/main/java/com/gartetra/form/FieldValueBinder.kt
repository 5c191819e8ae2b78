package com.gartetra.form

import com.gartetra.asw.consumer2.forms.models.constraint.FieldType
import com.gartetra.form.ext.displayDateFormat
import com.gartetra.form.ext.isoDateFormat
import com.gartetra.form.holder.BaseFieldContainer

/**
 * Centralised field-value binding for [BaseFieldContainer] instances.
 *
 * Given a raw JSON context map it:
 * 1. Extracts a DTO field value via the field's `dtoFields` keys.
 * 2. Maps the extracted raw value to a human-readable label using `field.values`.
 * 3. Formats DATE field values for display.
 * 4. Falls back to `field.defaultValue` when no display text was found.
 * 5. Passes both display text and formatted value to the container.
 */
object FieldValueBinder {

    /**
     * Binds all applicable values from [json] into [container].
     *
     * @param container   The field container to bind values into.
     * @param json        JSON context map (may be null).
     */
    fun bindValues(
        container: BaseFieldContainer<*>,
        json: Map<String, Any?>?
    ) {
        applyValues(container, json)
    }

    /**
     * Core binding logic shared across all field types.
     */
    fun applyValues(container: BaseFieldContainer<*>, json: Map<String, Any?>?) {
        val field = container.field ?: return

        // 1) Try DTO field extraction from JSON context.
        val rawFromDto: String? = if (json != null) {
            try {
                // Keys are tried in dtoFields order, and the first non-null value is turned into a
                // string. Any exception here counts as no value.
                field.dtoFields?.map { key ->
                    json[key]
                }?.firstOrNull { it != null }?.toString()
            } catch (e: Exception) {
                null
            }
        } else null

        // 2) Map raw DTO value to display label via field.values.
        var displayText = rawFromDto
        var formattedValue: String? = null
        if (rawFromDto != null && field.values.isNullOrEmpty().not()) {
            // When the field has values, the raw value must equal a value's name. If nothing
            // matches, displayText becomes null while formattedValue keeps the raw value.
            displayText = field.values?.find { it.name == rawFromDto }?.label
            formattedValue = rawFromDto
        }

        // 3) Special handling for DATE fields: reformat the date for display.
        if (field.type == FieldType.DATE && displayText != null) {
            val parsed = isoDateFormat().parse(displayText)
            val formatted = parsed?.let { displayDateFormat().format(it) }
            // The stored value keeps the unformatted date text. If parsing yields null, no display
            // text is shown.
            formattedValue = displayText
            displayText = formatted
        }

        // 4) Fall back to field.defaultValue when no display text is available.
        if (displayText == null && field.values.isNullOrEmpty().not()) {
            val mapped = field.values?.find { field.defaultValue == it.name }
            displayText = mapped?.label
            formattedValue = mapped?.name
        }

        // 5) Push values to the container.
        container.inputText = displayText
        container.formattedValue = formattedValue
    }
}
