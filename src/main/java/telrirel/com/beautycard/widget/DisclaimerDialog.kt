/*
 * Shows a bottom sheet with a disclaimer text and a close button. newInstance stores the text in
 * the arguments, and onViewCreated reads it back, sets it on the binding and wires the button to
 * dismiss the sheet.
 */
package telrirel.com.beautycard.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import telrirel.com.resources.LayoutIds
import telrirel.com.resources.databinding.DisclaimerBinding

class DisclaimerDialog : BottomSheetDialogFragment() {
    /**
     * This is only set in onViewCreated, so it cannot be read before the view exists.
     */
    lateinit var binding: DisclaimerBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated by layout id here and bound separately in onViewCreated.
        return inflater.inflate(LayoutIds.dialog_disclaimer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DisclaimerBinding.bind(view)
        // The key must match the one written in newInstance; a dialog created without the factory
        // gets null here.
        val text:String? = arguments?.getString("ARG_DISCLAIMER_TEXT")
        binding.txtDisclaimer.setText(text)
        binding.btnCloseDisclaimer.setOnClickListener { onCloseClick(this, it) }
    }

    private fun onCloseClick(dialog: DisclaimerDialog, view: View) {
        dialog.dismiss()
    }

    companion object Factory {
        fun newInstance(text: String?): DisclaimerDialog {
            val dialog = DisclaimerDialog()
            dialog.setArguments(
                bundleOf(
                    "ARG_DISCLAIMER_TEXT" to text
                )
            )
            return dialog
        }
    }
}
