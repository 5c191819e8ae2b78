/*
 * Rebuilds the welcome screen's arguments from a Bundle whose keys are the property names. Two
 * flags and a destination id travel together, and only closeOnCompletion lacks a default.
 */
package telrirel.com.beautycard.main.splashscreen

import android.os.Bundle
import androidx.navigation.NavArgs
import telrirel.com.resources.R

data class WelcomeFragmentArgs @JvmOverloads constructor(
    val closeOnCompletion: Boolean,
    val openMainNav: Boolean = false,
    val defaultRoot: Int = R.id.welcomeFragment
) : NavArgs {
    companion object {
        @Suppress("unused")
        @JvmStatic
        fun fromBundle(bundle: Bundle): WelcomeFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = WelcomeFragmentArgs::class.java.classLoader
            // openMainNav and defaultRoot are optional. An absent key yields false and
            // welcomeFragment, the same defaults the constructor declares.
            val __openMainNav: Boolean
            if (bundle.containsKey("openMainNav")) {
                __openMainNav = bundle.getBoolean("openMainNav")
            } else {
                __openMainNav = false
            }
            val __defaultRoot: Int
            if (bundle.containsKey("defaultRoot")) {
                __defaultRoot = bundle.getInt("defaultRoot")
            } else {
                __defaultRoot = R.id.welcomeFragment
            }
            // closeOnCompletion has no fallback, so a bundle without it makes fromBundle throw
            // instead of returning args.
            if (bundle.containsKey("closeOnCompletion")) {
                val __closeOnCompletion: Boolean = bundle.getBoolean("closeOnCompletion")
                return WelcomeFragmentArgs(
                    closeOnCompletion = __closeOnCompletion,
                    openMainNav = __openMainNav,
                    defaultRoot = __defaultRoot
                )
            } else {
                throw IllegalArgumentException("Required argument \"closeOnCompletion\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
