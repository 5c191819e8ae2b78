/*
 * Provides a bottom-sheet dialog base whose sheet, once shown, fills the full parent height, gets
 * a rounded-top background, opens already expanded and reports expansion to subclasses.
 * onCreateDialog builds a BottomSheetDialog with the fragment's theme and, on show, hands it to
 * setupBottomSheet. That method resizes and styles the sheet, then attaches a SheetStateCallback
 * that calls onExpanded whenever the sheet reaches STATE_EXPANDED.
 */
package telrirel.com.beautycard.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import telrirel.com.beautycard.R

abstract class BlockedFullscreenDialogFragment : BottomSheetDialogFragment() {

    override fun getTheme(): Int = R.style.BlockedFullscreenDialogFragment

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme).apply {
        setOnShowListener { dialogInterface ->
            setupBottomSheet(this@BlockedFullscreenDialogFragment, dialogInterface)
        }
    }

    /**
     * Hook for subclasses; runs on every transition into STATE_EXPANDED, so it can fire more than
     * once per dialog.
     */
    open fun onExpanded() { }

    companion object {
        fun setupBottomSheet(fragment: BlockedFullscreenDialogFragment, dialogInterface: DialogInterface) {
            // If the sheet view is not found, the method returns and the sheet keeps its default
            // look and behaviour.
            val sheet = (dialogInterface as BottomSheetDialog)
                .findViewById<View>(R.id.design_bottom_sheet) ?: return

            sheet.setBackgroundResource(R.drawable.bg_rounded_top_corners_background)

            val behavior = BottomSheetBehavior.from(sheet).apply {
                fragment.applyFullHeight(sheet)
                // The callback is added before the state is set, so the switch to expanded can
                // reach onExpanded.
                addBottomSheetCallback(SheetStateCallback(fragment))
                // With fit-to-contents off, the expanded state covers the MATCH_PARENT height set
                // above rather than the content height.
                isFitToContents = false
                state = BottomSheetBehavior.STATE_EXPANDED
                halfExpandedRatio = 0.9f
            }
        }
    }

    private fun applyFullHeight(sheet: View) {
        sheet.layoutParams = sheet.layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        val leftPadding = sheet.paddingLeft
        val rightPadding = sheet.paddingRight
        val bottomPadding = sheet.paddingBottom
        // This value is in raw pixels, not dp; the other three paddings are kept as they were.
        val topPadding = 10
        sheet.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)

    }

    private class SheetStateCallback(
        private val fragment: BlockedFullscreenDialogFragment
    ) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                fragment.onExpanded()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }
}
