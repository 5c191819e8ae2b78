/*
 * Adds an address lookup to a form's postalCode field. buildContainers inserts a FindAddressHolder
 * straight after the postalCode field and keeps it in addressButton, so it must run before
 * renderInto for the button to be shown or hidden. After rendering, the current and each newly
 * selected country go through updateFieldsForCountry. That method switches the postal field's
 * keyboard action between search and next, and shows the button only for searchable countries that
 * have addresses. A search action passes the postal text and line2 to postalSearchListener, and
 * fillFromAddress copies the fields of a chosen address back into the form.
 */
package telrirel.com.beautycard.forms.list

import android.text.InputFilter
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.github.wnameless.json.flattener.JsonFlattener
import com.google.gson.Gson
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.network.model.address.Address
import com.gartetra.form.FormBuilder
import com.gartetra.form.holder.BaseFieldContainer
import com.gartetra.form.holder.DatePickerFieldContainer
import com.gartetra.form.holder.FormEditTextContainer
import com.gartetra.form.model.FormCallbacks
import com.gartetra.form.model.FormExtraActions
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.forms.list.holder.FindAddressHolder
import telrirel.com.beautycard.forms.loadForceRequiredFields
import telrirel.com.beautycard.utils.setVisibilityOrGone
import telrirel.com.beautycard.utils.toStringOrEmpty

class SDFormCustomAdapter : FormBuilder() {
    private val mandatoryField by lazy { loadForceRequiredFields() }
    /**
     * Each name is used both as a container name and as a key into the flattened address JSON in
     * fillFromAddress, so the two must match.
     */
    val postalCodeFields by lazy { ConfigReader.getConfigListOrEmpty<String>(SDConfigKey.FormPostalCodeValidationFields) }
    /**
     * Compared against the country field's formatted value, so entries must be written exactly as
     * that value is displayed.
     */
    val searchableCountries by lazy { ConfigReader.getConfigListOrEmpty<String>(SDConfigKey.FormPostalCodeValidationCountriesEnabled) }
    /**
     * Set only when buildContainers finds a postalCode field; if it finds none, this keeps
     * whatever it held before.
     */
    var addressButton: FindAddressHolder? = null
        private set

    /**
     * Set by callers and cleared on every country change, so the address button hides until new
     * results arrive for that country.
     */
    var addresses: List<Address>? = null
    /**
     * Looked up again on every access; a "country" container of another type makes this cast
     * throw.
     */
    val countryField: DatePickerFieldContainer? get() = findContainer("country") as DatePickerFieldContainer?
    val countryValue: String? get() = countryField?.formattedValue
    val line2Container: FormEditTextContainer? get() = findContainer("line2") as FormEditTextContainer?

    @set:JvmName("assignPostalSearchListener")
    var postalSearchListener: ((String?, String?) -> Unit)? = null
    var countryChangeListener: ((String?) -> Unit)? = null

    override fun buildContainers(
        form: Form,
        currentStep: Step,
        dataHandler: FormCallbacks,
        actions: FormExtraActions,
        fillObject: Any?,
        mapFields: List<BaseFieldContainer<*>>
    ): List<BaseFieldContainer<*>> {
        // A mutable copy lets the holder be inserted without touching the caller's list.
        val fields = mapFields.toMutableList()

        // Find position of postalCode
        val postalIndex = fields.indexOfFirst { it.field?.name == "postalCode" }

        if (postalIndex != -1) {
            // Insert Find Address below postalCode field
            val findAddressContainer =
                FindAddressHolder(form, currentStep, null, dataHandler, actions)
            // For example, with postalCode at index 3 the holder goes in at 4 and every later
            // field moves down by one.
            fields.add(postalIndex + 1, findAddressContainer)
            addressButton = findAddressContainer
        }

        return fields.toList()
    }

    override fun attachContainer(
        parent: ViewGroup,
        fieldContainer: BaseFieldContainer<*>
    ): BaseFieldContainer<*> {
        val container = super.attachContainer(parent, fieldContainer)

        // Assigning the array replaces any filters already on the field with the single uppercase
        // filter.
        if (container is FormEditTextContainer && container.field?.name == "postalCode") {
            container.binding?.formEditField?.etField?.filters = arrayOf(
                InputFilter.AllCaps()
            )
        }

        return container
    }

    override fun renderInto(parent: ViewGroup) {
        super.renderInto(parent)

        val postalIndex = indexOfField("postalCode")

        if (postalIndex != -1) {
            // A postal field of another type gives null here, and updateFieldsForCountry and the
            // listener setup then do nothing to it.
            val postalContainer = fieldContainers[postalIndex] as? FormEditTextContainer

            // Refresh the postal code field when the country changes
            countryField?.clickCallback = {
                val selectedValue = it?.formattedValue

                addresses = null

                updateFieldsForCountry(selectedValue, postalContainer)
                countryChangeListener?.invoke(selectedValue)
            }

            if (postalIndex != -1) {
                updateFieldsForCountry(countryValue, postalContainer)

                postalContainer?.binding?.formEditField
                    ?.setOnEditorActionListener { view, actionId, event ->
                        handleEditorAction(view, actionId, event)
                    }
            }
        }

        // This runs even without a postal field, so listeners always receive the initial country
        // once.
        countryChangeListener?.invoke(countryValue)
    }

    private fun handleEditorAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // A search action counts as handled even when the country is not searchable, so the
        // keyboard does no default handling for it. Every other action returns false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            if (searchableCountries.contains(countryValue)) {
                val line2Value = line2Container?.inputText

                postalSearchListener?.invoke(
                    view.text?.toString(),
                    line2Value
                )
            }
            return true
        }
        return false
    }

    private fun updateFieldsForCountry(
        countryValue: String?,
        postalContainer: FormEditTextContainer?
    ) {
        // For example, if "GB" is listed the keyboard shows a search key; otherwise it shows next.
        val shouldEnableSearch = countryValue in searchableCountries

        postalContainer?.binding?.formEditField?.setImeOptions(
            if (shouldEnableSearch)
                EditorInfo.IME_ACTION_SEARCH
            else
                EditorInfo.IME_ACTION_NEXT
        )

        // The address button is only shown once there are addresses to pick from
        addressButton?.binding?.root?.setVisibilityOrGone(
            shouldEnableSearch && !addresses.isNullOrEmpty()
        )
    }

    fun fillFromAddress(address: Address?) {
        address ?: return

        // Keys of nested objects in the flattened map become dotted paths, so postalCodeFields
        // entries must use the same paths.
        val json = Gson().toJson(address)
        val map = JsonFlattener.flattenAsMap(json)


        for (fieldName in postalCodeFields) {

            // A missing container or binding skips that name, but a container of another type
            // makes the cast throw.
            val field = (findContainer(fieldName) as FormEditTextContainer?)
                ?.binding?.formEditField ?: continue

            val value = map[fieldName]

            // Listed fields that are found are overwritten even when the address has no value for
            // that key.
            field.etField?.setText(
                value.toStringOrEmpty()
            )
        }
    }

    fun setPostalSearchListener(listener: ((String?, String?) -> Unit)?) {
        this.postalSearchListener = listener
    }
}
