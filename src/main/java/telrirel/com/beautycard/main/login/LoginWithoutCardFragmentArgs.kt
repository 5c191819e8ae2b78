/*
 * Holds the arguments of the without-card login screen and rebuilds them from the Bundle written
 * by LoginFragmentDirections.actionToLoginWithoutCard. fromBundle defaults openMainNav to false
 * and defaultRoot to welcomeFragment, and throws when closeOnCompletion is missing. equals and
 * hashCode cover all three values.
 */
package telrirel.com.beautycard.main.login

import android.os.Bundle
import androidx.navigation.NavArgs
import telrirel.com.beautycard.R

class LoginWithoutCardFragmentArgs(
    val closeOnCompletion: Boolean,
    val openMainNav: Boolean,
    val defaultRoot: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginWithoutCardFragmentArgs {
            bundle.setClassLoader(LoginWithoutCardFragmentArgs::class.java.classLoader)
            val __openMainNav: Boolean
            if (bundle.containsKey("openMainNav")) {
                __openMainNav = bundle.getBoolean("openMainNav")
            } else {
                __openMainNav = false
            }
            val __closeOnCompletion: Boolean
            // Required: a bundle without this key cannot produce args, so every route to this
            // screen has to set it.
            if (bundle.containsKey("closeOnCompletion")) {
                __closeOnCompletion = bundle.getBoolean("closeOnCompletion")
            } else {
                throw IllegalArgumentException("Required argument \"closeOnCompletion\" is missing and " + "does not have an android:defaultValue")
            }
            val __defaultRoot: Int
            // Falls back to welcomeFragment when the caller gave no root.
            if (bundle.containsKey("defaultRoot")) {
                __defaultRoot = bundle.getInt("defaultRoot")
            } else {
                __defaultRoot = R.id.welcomeFragment
            }
            return LoginWithoutCardFragmentArgs(__closeOnCompletion, __openMainNav, __defaultRoot)
        }
    }

    /**
     * Equal only when both flags and the root id match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is LoginWithoutCardFragmentArgs) {
            return false
        }
        if (this.closeOnCompletion != other.closeOnCompletion) {
            return false
        }
        if (this.openMainNav != other.openMainNav) {
            return false
        }
        if (this.defaultRoot != other.defaultRoot) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Hashes closeOnCompletion, openMainNav and defaultRoot in that order, so true, false, 5
        // gives (1*31+0)*31+5 = 966.
        var result = if (closeOnCompletion) 1 else 0
        result = 31 * result + if (openMainNav) 1 else 0
        result = 31 * result + defaultRoot
        return result
    }

    override fun toString(): String {
        return "LoginWithoutCardFragmentArgs(" + "closeOnCompletion=" + closeOnCompletion + ", " + "openMainNav=" + openMainNav + ", " + "defaultRoot=" + defaultRoot + ")"
    }
}
