/*
 * Navigation helpers for fragments and activities that find the NavController, either through the
 * navigation library or by looking up the NavHostFragment at ViewIds.navHostFragment. They apply
 * shared animation presets. The plain variants throw when no controller or action is found. The
 * IfReady and IfAdded variants skip the call instead, and navigateSafely catches and prints any
 * exception. The two pop-up helpers call setPopUpTo on the shared defaultAnimOptions builder
 * before building their options.
 */
package telrirel.com.beautycard.utils

import android.net.Uri
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import telrirel.com.resources.AnimationIds
import telrirel.com.resources.ViewIds

/**
 * This builder is a single shared instance, so anything set on it stays for later builds from it.
 */
val defaultAnimOptions: NavOptions.Builder =
    NavOptions.Builder()
        .setEnterAnim(AnimationIds.default_enter_anim)
        .setExitAnim(AnimationIds.default_exit_anim)
        .setPopEnterAnim(AnimationIds.default_pop_enter_anim)
        .setPopExitAnim(AnimationIds.default_pop_exit_anim)

val slideAnimOptions: NavOptions.Builder =
    NavOptions.Builder()
        .setEnterAnim(AnimationIds.move_in_bottom)
        .setExitAnim(AnimationIds.fade_out_top)
        .setPopEnterAnim(AnimationIds.fade_in_top)
        .setPopExitAnim(AnimationIds.move_out_bottom)

/**
 * Built once when the file's top-level values are initialized, before any pop-up helper touches
 * defaultAnimOptions, so it carries only the four animations.
 */
private val defaultNavOptions = defaultAnimOptions.build()

fun defaultNavOptions(): NavOptions = defaultNavOptions

// A new builder with the default animations, so callers can add their own pop-up options.
fun defaultNavOptionsBuilder(): NavOptions.Builder =
    NavOptions.Builder()
        .setEnterAnim(AnimationIds.default_enter_anim)
        .setExitAnim(AnimationIds.default_exit_anim)
        .setPopEnterAnim(AnimationIds.default_pop_enter_anim)
        .setPopExitAnim(AnimationIds.default_pop_exit_anim)
val slideNavOptions = slideAnimOptions.build()

/**
 * repeatOnLifecycle runs the block each time the fragment reaches RESUMED, until the lifecycle
 * scope ends. For example, resume, pause and resume again runs function twice.
 */
fun Fragment.executeIfVisible(function: () -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            function()
        }
    }
}

// Looks up the activity's NavHostFragment; null when there is none.
fun Fragment.findNavControllerOrNull(): NavController? =
    (activity?.supportFragmentManager
        ?.findFragmentById(ViewIds.navHostFragment) as? NavHostFragment)?.findNavController()

/**
 * Unlike the library's own lookup, this one returns null when the activity has no NavHostFragment
 * under that ID.
 */
fun FragmentActivity.findNavController(): NavController? =
    (supportFragmentManager
        .findFragmentById(ViewIds.navHostFragment) as? NavHostFragment)?.findNavController()

fun Fragment.navigate(
    @IdRes resId: Int,
    args: Bundle = bundleOf(),
    options: NavOptions = defaultNavOptions,
) {
    // The library's findNavController throws IllegalStateException when this fragment is not
    // inside a navigation host.
    findNavController().navigate(resId, args, options)
}

fun Fragment.navigate(directions: NavDirections, options: NavOptions = defaultNavOptions) {
    findNavController().navigate(directions.actionId, directions.arguments, options)
}

fun Fragment.navigateDeepLink(deeplink: Uri, options: NavOptions = defaultNavOptions) {
    findNavController().navigate(deeplink, options)
}

fun Fragment.navigateSafely(
    directions: NavDirections,
    navOptions: NavOptions? = defaultNavOptions,
    navigatorExtras: Navigator.Extras? = null,
) {
    try {
        // Catching Exception also covers an action ID that the current destination does not know.
        // On any failure the stack trace is printed and nothing else happens.
        findNavController().navigate(directions.actionId, directions.arguments, navOptions, navigatorExtras)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * By default the back stack is popped up to and including the splash destination, so back does not
 * return to it.
 */
fun Fragment.navigatePopUpTo(
    directions: NavDirections,
    @IdRes destinationId: Int = ViewIds.splashFragment,
    inclusive: Boolean = true,
) =
    findNavController().navigate(
        resId = directions.actionId,
        args = directions.arguments,
        navOptions = defaultAnimOptions.setPopUpTo(destinationId, inclusive).build())

fun Fragment.navigateIfReady(
    directions: NavDirections,
    options: NavOptions = slideNavOptions,
) {
    // If the activity has no NavHostFragment, the call is skipped. The default here is the slide
    // animation, not the default one.
    findNavControllerOrNull()?.navigate(
        resId = directions.actionId,
        args = directions.arguments,
        navOptions = options
    )
}

fun Fragment.navigateIfAdded(
    directions: NavDirections,
    options: NavOptions = slideNavOptions,
) {
    // isAdded is checked first, so a fragment that is detached from its activity does nothing.
    if (isAdded) {
        navigateIfReady(directions, options)
    }
}

fun Fragment.navigateIfControllerReady(
    directions: NavDirections,
    options: NavOptions = defaultNavOptions,
) {
    // Same skip-on-null lookup as navigateIfReady, but the default animations are the standard
    // ones.
    findNavControllerOrNull()?.navigate(directions.actionId, directions.arguments, options)
}

fun Fragment.navigatePopUpToIfReady(
    directions: NavDirections,
    @IdRes destinationId: Int = ViewIds.splashFragment,
    inclusive: Boolean = true,
) {
    findNavControllerOrNull()?.navigate(
        resId = directions.actionId,
        args = directions.arguments,
        navOptions = defaultAnimOptions.setPopUpTo(destinationId, inclusive).build())
}

/**
 * Returns true when run completes and false when it throws an Exception. Errors are not caught.
 */
fun runSafely(runnable: Runnable) = try {
    runnable.run()
    true
} catch (e: Exception) {
    e.printStackTrace()
    false
}
