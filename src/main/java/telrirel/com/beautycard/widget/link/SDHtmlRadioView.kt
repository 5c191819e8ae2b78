package telrirel.com.beautycard.widget.link

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * Radio button that shows the text from its attributes as html.
 */
class SDHtmlRadioView(context: Context, attrs: AttributeSet?) : AppCompatRadioButton(context, attrs) {

    init {
        // Only a resource id in android:text is read as html; a literal string stays as plain text.
        setTextFromAttrs(attrs)
    }
}
