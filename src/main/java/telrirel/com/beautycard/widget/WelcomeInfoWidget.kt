/*
 * A welcome row with an icon, a title and a subtitle, filled either from XML attributes at
 * construction or later through the setters.
 */
package telrirel.com.beautycard.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import telrirel.com.resources.WidgetStyleables
import telrirel.com.resources.databinding.WelcomeItemBinding

class WelcomeInfoWidget(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    val binding: WelcomeItemBinding =
        WelcomeItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        readAttributes(attrs)
    }

    private fun readAttributes(attributes: AttributeSet?) {
        // Without attributes, the layout's own icon and texts stay.
        attributes ?: return

        val typedArray =
            context.obtainStyledAttributes(attributes, WidgetStyleables.WelcomeInfoWidget, 0, 0)
        typedArray.apply {
            try {
                // Id 0 means the attribute is absent, so the icon is only replaced when an id is
                // given.
                getResourceId(WidgetStyleables.WelcomeInfoWidget_android_drawable, 0).let {
                    if (it > 0) {
                        setIcon(ContextCompat.getDrawable(context, it))
                    }
                }

                // Both are set even when the attribute is missing, and then receive null.
                setTitle(getString(WidgetStyleables.WelcomeInfoWidget_android_text))
                setSubtitle(getString(WidgetStyleables.WelcomeInfoWidget_subText))
            } finally {
                // Recycling in finally returns the TypedArray even if a setter throws.
                recycle()
            }
        }
    }

    fun setSubtitle(text: String?) {
        binding.txtSubtitle.setHtmlText(text)
    }

    fun setTitle(text: String?) {
        binding.txtTitle.setHtmlText(text)
    }

    fun setIcon(drawable: Drawable?) {
        // A null drawable leaves the current image in place rather than clearing it.
        drawable?.let { binding.imgWelcome.setImageDrawable(it) }
    }
}
