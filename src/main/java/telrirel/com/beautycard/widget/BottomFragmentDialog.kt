/*
 * Shows a dialog fragment as a full-width, content-high panel anchored to the bottom of the
 * screen, sliding its view in from below when it is created.
 */
package telrirel.com.beautycard.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import telrirel.com.beautycard.utils.animateInFromBottomWithDuration

abstract class BottomFragmentDialog : DialogFragment() {
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // The window settings are applied in onStart, after super.onStart, when the dialog and
            // its window exist.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A transparent window background leaves only the content's own background visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.animateInFromBottomWithDuration(duration = 250L)
        super.onViewCreated(view, savedInstanceState)
    }
}
