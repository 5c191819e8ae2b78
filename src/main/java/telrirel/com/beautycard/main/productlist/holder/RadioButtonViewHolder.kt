/*
 * Binds a selectable option row to a radio button and forwards taps to the callback stored in its
 * model. The factory inflates one layout per holder. On bind, the button shows the model's name
 * and checked state. A click marks the model checked and then calls onRadioChanged with the
 * holder, the model and true.
 */
package telrirel.com.beautycard.main.productlist.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.RadioSortBinding

class RadioButtonViewHolder(binding: RadioSortBinding) :
    BindingViewHolder<RadioButtonViewHolder.Model, RadioSortBinding>(binding) {

    override fun onBindItem(item: Model) {
        binding.radioButton.text = item.name
        binding.radioButton.isChecked = item.isChecked
        // The listener is replaced on every bind, so a recycled holder acts on the item bound
        // last. The click only ever sets checked to true, never false.
        binding.radioButton.setOnClickListener {
            item.isChecked = true
            onRadioClick(item, this@RadioButtonViewHolder, it)
        }
    }

    class Model(val code: String?,
                val name: String?,
                val multiSelection: Boolean = false,
                override var checked: Boolean = false,
                val radioGroup: String? = null,
                val onRadioChanged: (RadioButtonViewHolder, Model, Boolean) -> Unit
    ) : SelectableItem() {

        var isChecked: Boolean
            get() = checked
            /**
             * Without this name, the setter of a property called isChecked compiles to setChecked,
             * which would clash on the JVM with the setter of checked.
             */
            @JvmName("setIsChecked")
            set(value) { checked = value}

        override val label: String? get() = radioGroup

        /**
         * Equality covers every constructor value, including the mutable checked flag and the
         * callback. So the same option compares unequal once a click has checked it.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Model) return false

            if (code != other.code) return false
            if (name != other.name) return false
            if (multiSelection != other.multiSelection) return false
            if (checked != other.checked) return false
            if (radioGroup != other.radioGroup) return false
            if (onRadioChanged != other.onRadioChanged) return false

            return true
        }

        override fun hashCode(): Int {
            var result = code.hashCode() ?: 0
            result = 31 * result + (name.hashCode() ?: 0)
            result = 31 * result + (if (multiSelection) 1 else 0)
            result = 31 * result + (if (checked) 1 else 0)
            result = 31 * result + (radioGroup.hashCode() ?: 0)
            result = 31 * result + onRadioChanged.hashCode()
            return result

        }

        override fun toString(): String {
            return "Model(code=$code, name=$name, multiSelection=$multiSelection, checked=$checked, radioGroup=$radioGroup, onRadioChanged=$onRadioChanged)"
        }

    }

    companion object Factory : BindingViewHolder.ItemFactory<RadioSortBinding, RadioButtonViewHolder, RadioButtonViewHolder.Model>() {

        override val itemType: Class<Model> = Model::class.java

        override fun createViewHolder(parent: ViewGroup): RadioButtonViewHolder {
            val binding = RadioSortBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RadioButtonViewHolder(binding)
        }

        private fun onRadioClick(item: Model, holder: RadioButtonViewHolder, view: View) {
            item.onRadioChanged(holder, item, true)
        }
    }
}
