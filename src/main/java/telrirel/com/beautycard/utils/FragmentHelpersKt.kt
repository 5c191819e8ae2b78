/*
 * Extension helpers that let a fragment reach navigation saved state, the host activity's action
 * bar and window, and location status and permissions; each returns null or false, or does
 * nothing, when the fragment has no activity or context.
 */
package telrirel.com.beautycard.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController

/**
 * Returns the saved-state handle of the current back stack entry, or null if there is none.
 */
fun Fragment.getPreviousBackStackViewModelStore(): SavedStateHandle? {
    return findNavController().currentBackStackEntry?.savedStateHandle
}

/**
 * Returns the saved-state handle of the previous back stack entry, or null when there is no
 * previous entry.
 */
fun Fragment.getCurrentBackStackViewModelStore(): SavedStateHandle? {
    return findNavController().previousBackStackEntry?.savedStateHandle
}

fun Fragment.getAppCompatActivity(): ActionBar? = (this.activity as? AppCompatActivity)?.supportActionBar

fun Fragment.isLocationEnabled(): Boolean = (this.context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.let {
    LocationManagerCompat.isLocationEnabled(it)
} ?: false

fun Fragment.hasFineLocationPermission(): Boolean = hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

/**
 * True only if every listed permission is granted. The first denied one returns false at once, and
 * an empty list with a context gives true.
 */
fun Fragment.hasPermissions(vararg permissionList: String): Boolean = this.context?.let { context ->
    permissionList.forEach {
        if (ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) return false
    }
    true
} ?: false

fun Fragment.setSoftInputMode(mode: Int) {
    this.activity?.window?.setSoftInputMode(mode)
}

fun Fragment.setToolbar(toolbar: Toolbar) {
    (this.activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
}
