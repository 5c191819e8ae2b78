/*
 * Shows a numeric facet as a two-thumb slider with its current bounds printed beside it, and
 * reports the chosen range back through the model's callback. The factory inflates the layout and
 * registers the holder's single touch listener once. Each bind then points that listener at the
 * new model, sets the slider bounds and thumbs, and installs a label formatter for that item. When
 * a drag ends, the listener passes the two thumb values, truncated to Int, to onValueChanged.
 * Values are shown as prices only for the PRICE facet type.
 */
package telrirel.com.beautycard.main.productlist.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.slider.RangeSlider
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.ViewSliderFacetsBinding
import telrirel.com.beautycard.main.productlist.FacetType
import telrirel.com.beautycard.utils.formatGbp
import telrirel.com.beautycard.utils.toStringOrEmpty

class RangeFilterViewHolder(binding: ViewSliderFacetsBinding) :
    BindingViewHolder<RangeFilterViewHolder.Model, ViewSliderFacetsBinding>(binding) {

    private val sliderListener = RangeSliderListener()

    /** sliderListener's model is updated everytime this is called
     *
     */
    override fun onBindItem(item: Model) {
        sliderListener.model = item
        binding.txtMinValue.text = formatValue(item.currentMinValue, item.type)
        binding.txtMaxValue.text = formatValue(item.currentMaxValue, item.type)
        // Bounds are set before the thumbs because RangeSlider requires each value to lie between
        // valueFrom and valueTo.
        binding.seekPrice.valueFrom = item.minValue.toFloat()
        binding.seekPrice.valueTo = item.maxValue.toFloat()
        binding.seekPrice.setValues(item.currentMinValue.toFloat(), item.currentMaxValue.toFloat())
        // A fresh formatter is set on each bind so the label uses the type of the item now bound.
        binding.seekPrice.setLabelFormatter {
            formatLabel(item, it)
        }
    }

    private inner class RangeSliderListener : RangeSlider.OnSliderTouchListener {
        var model: Model? = null

        override fun onStartTrackingTouch(slider: RangeSlider) {
        }

        /**
         * Only the end of a drag reports, so the callback runs once per gesture, not on each move.
         * With thumbs at 12.7 and 80.2 it receives 12 and 80.
         */
        override fun onStopTrackingTouch(slider: RangeSlider) {
            // model is null until the first bind, and in that case nothing is reported.
            model?.apply {
                onValueChanged.invoke(this, this@RangeFilterViewHolder, slider.values.first().toInt(), slider.values.last().toInt())
            }
        }
    }

    class Model (val code: String?,
                 val minValue: Int,
                 val maxValue: Int,
                 val currentMinValue: Int,
                 val currentMaxValue: Int,
                 val query: String?,
                 val type: FacetType?,
                 val onValueChanged: (Model, RangeFilterViewHolder, Int, Int) -> Unit
    ) {
        /**
         * Two models are equal only if their callbacks are equal as well as their values.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Model) return false

            if (code != other.code) return false
            if (minValue != other.minValue) return false
            if (maxValue != other.maxValue) return false
            if (currentMinValue != other.currentMinValue) return false
            if (currentMaxValue != other.currentMaxValue) return false
            if (query != other.query) return false
            if (type != other.type) return false
            if (onValueChanged != other.onValueChanged) return false

            return true
        }

        override fun hashCode(): Int {
            var result = code.hashCode() ?: 0
            result = 31 * result + minValue
            result = 31 * result + maxValue
            result = 31 * result + currentMinValue
            result = 31 * result + currentMaxValue
            result = 31 * result + (query.hashCode() ?: 0)
            result = 31 * result + (type.hashCode() ?: 0)
            result = 31 * result + onValueChanged.hashCode()
            return result
        }

        override fun toString(): String {
            return "Model(code=$code, minValue=$minValue, maxValue=$maxValue, currentMinValue=$currentMinValue, currentMaxValue=$currentMaxValue, query=$query, type=$type, onValueChanged=$onValueChanged)"
        }
    }

    companion object Factory : BindingViewHolder.ItemFactory<ViewSliderFacetsBinding, RangeFilterViewHolder, RangeFilterViewHolder.Model>() {

        override fun createViewHolder(parent: ViewGroup): RangeFilterViewHolder {
            val binding: ViewSliderFacetsBinding = ViewSliderFacetsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = RangeFilterViewHolder(binding)
            // The listener is added once here, not in onBindItem, so rebinding a recycled holder
            // does not stack listeners.
            binding.seekPrice.addOnSliderTouchListener(holder.sliderListener)
            return holder
        }

        override val itemType: Class<Model> = Model::class.java

        /** used in the slider's label formatter
         *
         */
        fun formatFloat(value: Float, type: FacetType?) = formatValue(value.toInt(), type)

        /** formats value, as a price for price facets
         *
         */
        fun formatValue(value: Int, type: FacetType?): String {
            // A null or non-price type falls back to the plain number, so 25 becomes "25".
            val result = when (type) {
                FacetType.PRICE -> value.formatGbp()
                else -> value.toString()
            }
            return result
        }

        /** Label shown on the slider while it is moving
         *
         */
        private fun formatLabel(item: Model, value: Float): String {
            return formatFloat(value, item.type).toStringOrEmpty()
        }

    }

}
