package telrirel.com.beautycard.utils

import android.view.View

/**
 * Set the requested visibility to a view, and carry out any required clean-up, such as clearing animations
 */
fun View.setVisibilityOrGone(visible: Boolean = true, goneVisibilityReason: Int = View.GONE) {
    // Cancels any running animation first, even when the visibility stays the same.
    clearAnimation()

    val requiredVisibility = if (visible) {
        View.VISIBLE
    } else {
        goneVisibilityReason
    }

    if (visibility != requiredVisibility) {
        visibility = requiredVisibility
    }
}

object ViewVisibilityUtils {
    fun setVisibilityOrGone(view: View, visible: Boolean = true, goneVisibilityReason: Int = View.GONE) =
        view.setVisibilityOrGone(visible, goneVisibilityReason)
}
