/*
 * A frame that shows an empty-result message with an optional group of buttons. It starts hidden,
 * and callers show it through setVisible after setting its text.
 */
package telrirel.com.beautycard.widget

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import telrirel.com.beautycard.databinding.EmptyResultBinding
import telrirel.com.beautycard.utils.ViewVisibilityUtils

class ResultEmptyView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var binding: EmptyResultBinding;

    init {
        // Starts GONE, so nothing appears until setVisible(true) is called.
        visibility = View.GONE;
        binding = EmptyResultBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * showButton defaults to true, so a call with only a message also shows the button group.
     */
    fun showMessage(@StringRes message: Int, showButton: Boolean = true) {
        binding.txtEmpty.setText(message);
        this.setButtonVisibility(showButton);
    }

    fun setVisible(visible: Boolean) {
        this.visibility = if (visible) View.VISIBLE else View.GONE;
    }

    fun getBtnGoToTelrirel(): AppCompatButton {
        return binding.btnGoToTelrirel;
    }

    fun getBtnOnlineDoctor(): AppCompatButton {
        return binding.btnOnline;
    }

    fun getLblOpensBrowser(): TextView {
        return binding.lblOpensBrowser;
    }

    fun setButtonVisibility(visible: Boolean) {
        // Toggles the whole container at once, not single buttons.
        ViewVisibilityUtils.setVisibilityOrGone(binding.groupButtonContainer, visible);
    }

    /**
     * Keeps any spans in the text and, unlike showMessage, leaves button visibility as it is.
     */
    fun setEmptyText(spannable: SpannableString) {
        binding.txtEmpty.text = spannable;
    }
}
