/*
 * Binds one consent template as a list row: it shows the template name and sets the opt-in label
 * and switch from the template's current consent. A tap on the read-more button or on the whole
 * row goes to the callbacks carried in the Model. A row tap flips the switch, refreshes the label,
 * then reports the new value. The companion factory inflates the row layout and names Model as the
 * item class this holder handles.
 */
package telrirel.com.beautycard.main.more.privacypreferences.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.asw.consumer2.network.model.consent.ConsentTemplate
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.PrivacyPreferencesItemBinding

class ConsentHolder(binding: PrivacyPreferencesItemBinding) :
    BindingViewHolder<ConsentHolder.Model, PrivacyPreferencesItemBinding>(binding) {

    override fun onBindItem(item: Model) {
        binding.label.text = item.template.name

        // A missing current consent, or one whose active flag is null, is shown as opted out.
        val hasConsentValue = item.template.currentConsent?.active ?: false

        setOptInState(hasConsentValue)
        binding.readMoreButton.setOnClickListener { item.onReadMoreInfo(item) }
        binding.root.setOnClickListener {
            // The switch is flipped before the callback runs, so the callback gets the state after
            // the tap; an unchecked row becomes checked and onValueChanged receives true.
            binding.optInSwitch.isChecked = !binding.optInSwitch.isChecked
            setOptInState(binding.optInSwitch.isChecked)
            item.onValueChanged(item, binding.optInSwitch.isChecked)
        }
    }

    /**
     * Keeps the label text and the switch in step; it is public, so other code can set both
     * together.
     */
    fun setOptInState(active: Boolean) {
        binding.optInLabel.setText(if (active) R.string.PrivacyPreferencesOptIn else R.string.PrivacyPreferencesOptOut)
        binding.optInSwitch.isChecked = active
    }

    data class Model(
        val template: ConsentTemplate,
        val onReadMoreInfo: (Model) -> Unit,
        val onValueChanged: (Model, Boolean) -> Unit
    )

    companion object :
        BindingViewHolder.ItemFactory<PrivacyPreferencesItemBinding, ConsentHolder, Model>() {
        override val itemType: Class<Model> get() = Model::class.java
        override fun createViewHolder(parent: ViewGroup): ConsentHolder {
            val binding = PrivacyPreferencesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ConsentHolder(binding)
        }
    }
}
