/*
 * Drives the make-up main screen's category header and system bars through extension functions on
 * the fragment's binding. showCategoryHeader makes the app bar flat and transparent when the
 * header is shown, and white and raised when it is hidden. It then toggles and slides the header,
 * picks the status-bar icon style and animates a colour from colorStart to colorEnd. Each
 * animation frame runs updateCategoryHeaderColors, which paints both the header background and the
 * window's status bar with the current colour.
 */
package telrirel.com.beautycard.main.makeup

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.animation.AnimationUtils
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.tintDrawable
import telrirel.com.beautycard.utils.setVisibilityOrGone

/**
 * The text and its shadow layer (radius 2, offset 1,1) share one colour, giving the title a halo
 * of its own colour.
 */
fun VCMakeUpMainFragment.setHeaderTitle(title: String, color: Int) {
    binding.txtCategoryHeader.setTextColor(color)
    binding.txtCategoryHeader.setShadowLayer(2f, 1f, 1f, color)
    binding.txtCategoryHeader.text = title
}

fun VCMakeUpMainFragment.setHeaderSubtitle(subtitle: String, color: Int) {
    binding.txtSubtitle.setTextColor(color)
    binding.txtSubtitle.setShadowLayer(2f, 1f, 1f, color)
    binding.txtSubtitle.text = subtitle
}

fun VCMakeUpMainFragment.showCategoryHeader(colorEnd: Int, colorStart: Int, show: Boolean, ) {
    val homeIndicator = binding.toolbar.navigationIcon
    if (show) {
        binding.toolbar.setBackgroundResource(android.R.color.transparent)
        binding.appbarLayout.setBackgroundResource(android.R.color.transparent)
        binding.appbarLayout.elevation = 0f
        homeIndicator?.tintDrawable(colorStart)
    } else {
        binding.toolbar.setBackgroundResource(android.R.color.transparent)
        binding.appbarLayout.setBackgroundColor(Color.WHITE)
        binding.appbarLayout.elevation = 10f
    }
    binding.cntCategoryHeader.setVisibilityOrGone(show)
    binding.cntCategoryHeader.startAnimation(
        AnimationUtils.loadAnimation(
            requireContext(),
            if (show) R.anim.move_in_top_category_header else R.anim.move_out_top
        )
    )
    // The assignment replaces every system UI flag rather than adding one. The light-status-bar
    // flag is set when the header is hidden or when colorStart is not white. It is cleared with
    // SYSTEM_UI_FLAG_VISIBLE only when a shown header starts from white.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (!show) {
            activity?.window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            if (colorStart == Color.WHITE) {
                activity?.window?.decorView?.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_VISIBLE
            } else {
                activity?.window?.decorView?.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }
    ValueAnimator.ofObject(ArgbEvaluator(), colorStart, colorEnd).apply {
        addUpdateListener {
            updateCategoryHeaderColors(show, it)
        }
        start()
    }
}

fun VCMakeUpMainFragment.setSubtitleVisibility(visible: Boolean) {
    binding.txtSubtitle.setVisibilityOrGone(visible)
}

private fun VCMakeUpMainFragment.updateCategoryHeaderColors(show: Boolean, animator: ValueAnimator) {
    (animator.animatedValue as Int).let { color ->
        binding.cntCategoryHeader.setBackgroundColor(color)
        activity?.window?.statusBarColor = color
    }
    // Elevation is set again on every frame, so it keeps matching show for the whole animation.
    if (show)
        binding.appbarLayout.elevation = 0f
    else
        binding.appbarLayout.elevation = 10f
}
