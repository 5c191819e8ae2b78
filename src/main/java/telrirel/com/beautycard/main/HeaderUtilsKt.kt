/*
 * Extension helpers for MainFragment's category header and its colors. showCategoryHeader sets the
 * app bar background and elevation, slides the header in or out and sets the status bar icon
 * style. It then animates from currentColor to newColor across the header and the status bar.
 * isLightColor and contrastColor pick black or white from a weighted brightness, and tintDrawable
 * applies a color filter suited to the API level. setHeaderTitle writes the title into the header
 * text views, and the NavigationCategoryHierarchy helpers filter subcategories and parse their
 * color with a black fallback.
 */
package telrirel.com.beautycard.main

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import com.gartetra.asw.consumer2.network.model.navigation.NavigationCategoryHierarchy
import telrirel.com.beautycard.R
import telrirel.com.beautycard.utils.setVisibilityOrGone

fun MainFragment.showCategoryHeader(newColor: Int, currentColor: Int, showHeader: Boolean) {
    // Make the app bar transparent while the category header is shown
    val icon = binding.toolbar.navigationIcon
    if (showHeader) {
        binding.toolbar.setBackgroundResource(android.R.color.transparent)
        binding.appbarLayout.setBackgroundResource(android.R.color.transparent)
        binding.appbarLayout.elevation = 0f
        // Only the shown branch tints the navigation icon, and it uses the starting color rather
        // than the target one.
        icon?.tintDrawable(currentColor)
    } else {
        binding.toolbar.setBackgroundResource(android.R.color.transparent)
        binding.appbarLayout.setBackgroundColor(Color.WHITE)
        binding.appbarLayout.elevation = 10f
    }


    // Start animations
    binding.cntCategoryHeader.apply {
        setVisibilityOrGone(showHeader)
        startAnimation(
            AnimationUtils.loadAnimation(
                this@showCategoryHeader.context,
                if (showHeader) R.anim.move_in_top_category_header else R.anim.move_out_top
            )
        )
    }

    // Status bar tint
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (!showHeader) {
            // Assigning systemUiVisibility replaces every flag; the light-status-bar flag asks for
            // dark status bar icons.
            activity?.window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            if (currentColor == Color.WHITE) {
                // 0 clears all flags, so the status bar icons are drawn light.
                activity?.window?.decorView?.systemUiVisibility = 0
            } else {
                activity?.window?.decorView?.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }
    // ArgbEvaluator blends each channel separately, so white to black passes through greys instead
    // of jumping.
    val animator = ValueAnimator.ofObject(
        (ArgbEvaluator()),
        currentColor, newColor
    )
    // Each frame writes the blended color to the header and the status bar and reapplies the
    // elevation chosen for showHeader.
    animator.addUpdateListener { valueAnimator ->
        val color = valueAnimator.animatedValue as Int

        with(binding) {
            cntCategoryHeader.setBackgroundColor(color)
            activity?.window?.statusBarColor = color
            if (showHeader) {
                appbarLayout.elevation = 0f
            } else {
                appbarLayout.elevation = 10f
            }
        }
    }
    animator.start()
}

// True when the perceived brightness of the color is below half
fun isLightColor(color: Int): Boolean {
    val r = Color.red(color)
    val g = Color.green(color)
    val b = Color.blue(color)

    // Weighted brightness from 0 to 1; for example, pure white gives 1.0 and pure black gives 0.0.
    val brightness = (0.299 * r + 0.587 * g + 0.114 * b) / 255

    // Returns true when brightness is 0.5 or lower, so black gives true and white gives false.
    return 1 - brightness >= 0.5
}

// Get contrast color
fun contrastColor(color: Int): Int =
    if (isLightColor(color)) Color.WHITE else Color.BLACK

/**
 * SRC_ATOP paints the color only where the drawable is opaque, which keeps its shape; Q and newer
 * use the BlendMode API, and older releases use the PorterDuff overload.
 */
fun Drawable.tintDrawable(color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        this.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
        this.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}

// Helper: Filter out invalid entries and return subcategories or null
fun NavigationCategoryHierarchy.filterSubcategories(): List<NavigationCategoryHierarchy>? {
    // Returns null when subcategories is null, and an empty list when every id is null or blank.
    return this.subcategories?.filter { !it.id.isNullOrBlank() }
}

// Helper: Safely parse color or fallback to black if invalid or missing
fun NavigationCategoryHierarchy.parseColorOrDefault(): Int =
    try {
        Color.parseColor(this.color)
    } catch (e: Exception) {
        Color.BLACK
    }

// Goes up two fragment levels to find the MainFragment
fun Fragment.findMainFragment(): MainFragment? =
    this.parentFragment?.parentFragment as? MainFragment

/**
 * Writes the same title and color to both text views; txtCategoryHeader is nullable in the binding
 * and is skipped when absent. The shadow has radius 2 and offset 1,1 in the text color.
 */
fun MainFragment.setHeaderTitle(title: String, color: Int) {
    binding.txtCategoryHeader?.apply {
        text = title
        setTextColor(color)
        setShadowLayer(2f, 1f, 1f, color)
    }

    binding.txtCategory.apply {
        setTextColor(color)
        text = title
    }
}
