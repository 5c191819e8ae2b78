/*
 * Base for full-screen, transparent dialogs whose content slides in from the bottom once its view
 * exists and slides out before dismissal. Subclasses pass a layout and bind it in bindContentView.
 * closeDialog animates the view out, then dismisses and runs the shared onCloseCallback followed
 * by the per-call onClose.
 */
package com.gartetra.widget

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import telrirel.com.beautycard.utils.animateInFromBottom
import telrirel.com.beautycard.utils.animateOutToBottom
import telrirel.com.beautycard.utils.runAfter

abstract class AlertDialogFragment(@LayoutRes contentLayoutId: Int) : DialogFragment(contentLayoutId) {

    var onCloseCallback: (()->Unit)? = null

    abstract fun bindContentView(view: View)

    fun closeDialog(onClose: (()->Unit)? = null){
        view?.animateOutToBottom()
        // Dismissal is handed to runAfter on lifecycleScope rather than run inline, so it stays
        // tied to this fragment's lifecycle.
        runAfter(lifecycleScope, { dismissAndNotify(onClose) })
    }

    private fun dismissAndNotify(onClose: (()->Unit)?){
        // A throw from dismiss is only printed and skips both callbacks.
        try {
            dismiss()
            onCloseCallback?.invoke()
            onClose?.invoke()
        } catch (ex: Exception){
            ex.printStackTrace()
        }
    }

    var dismissible: Boolean = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object: Dialog(requireContext(), theme) {
            /**
             * When dismissible is false, back presses are ignored; otherwise they take the
             * animated closeDialog path instead of the default cancel.
             */
            override fun onBackPressed() = if (dismissible) { closeDialog() } else Unit
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContentView(view)
        view.animateInFromBottom()
    }
}
