/*
 * Drives the toolbar navigation icon and the primary category tabs of SelverelFragment.
 * updateToolbar uses the view model's back state to choose between a back arrow tinted black and a
 * close icon, and each icon installs its own click listener. Clicking the back arrow reselects the
 * first tab and runs updateToolbar again. Clicking the close icon hands control to
 * MakeUpSettingsManager.
 */
package com.gartetra.makeup.selverel

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.gartetra.augmentedfaces.DrawableResourceIds
import com.gartetra.makeup.common.settings.MakeUpSettingsManager

fun SelverelFragment.reloadTabs() {
    val tab = binding.tbPrimaryCategory.getTabAt(0)
    // Clearing the selection first makes selecting tab 0 a fresh selection, so TabLayout's
    // selected callback runs instead of a reselect, even if tab 0 was already active.
    binding.tbPrimaryCategory.selectTab(null)
    binding.tbPrimaryCategory.selectTab(tab)
    updateToolbar()
}

fun SelverelFragment.refreshTabs() {
    reloadTabs()
}

fun SelverelFragment.showBackToolbar() {
    binding.toolbar.navigationIcon =
        AppCompatResources.getDrawable(
            requireContext(),
            DrawableResourceIds.arrow_back
        )
    // BlendModeColorFilter needs API 29; older devices use the PorterDuff overload with the same
    // black tint.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        binding.toolbar.navigationIcon?.setColorFilter(
            BlendModeColorFilter(
                Color.BLACK,
                BlendMode.SRC_ATOP
            )
        )
    } else {
        binding.toolbar.navigationIcon?.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
    }
    binding.toolbar.setNavigationOnClickListener { onBackNavigationClick(it) }
}

fun SelverelFragment.onBackNavigationClick(view: View) {
    refreshTabs()
}

fun SelverelFragment.showCloseToolbar() {
    binding.toolbar.navigationIcon =
        AppCompatResources.getDrawable(
            requireContext(),
            DrawableResourceIds.icon_close
        )
    binding.toolbar.setNavigationOnClickListener { onCloseClick(it) }
}


fun onCloseClick(view: View) {
    MakeUpSettingsManager.notifyOnBack()
}

fun SelverelFragment.updateToolbar() {
    // A back flag without a backTarget still shows the close icon.
    if (viewModel.isBackEnabled && viewModel.backTarget != null) {
        showBackToolbar()
    } else {
        showCloseToolbar()
    }
}
