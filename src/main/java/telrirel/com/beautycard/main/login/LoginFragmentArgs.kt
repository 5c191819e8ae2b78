/*
 * Holds the login screen's navigation arguments and rebuilds them from a Bundle in fromBundle.
 * That method applies defaults for the optional keys and rejects a bundle without
 * closeOnCompletion. The four values are compared field by field in equals and hashCode, so two
 * instances built from equal bundles are equal.
 */
package telrirel.com.beautycard.main.login

import android.os.Bundle
import androidx.navigation.NavArgs
import telrirel.com.beautycard.R

class LoginFragmentArgs(
        val closeOnCompletion: Boolean,
        val openMainNav: Boolean,
        val defaultRoot: Int,
        val email: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
            val __openMainNav: Boolean
            if (bundle.containsKey("openMainNav")) {
                __openMainNav = bundle.getBoolean("openMainNav")
            } else {
                __openMainNav = false
            }
            // closeOnCompletion has no default, so a bundle without it throws
            // IllegalArgumentException instead of building args.
            val __closeOnCompletion: Boolean
            if (bundle.containsKey("closeOnCompletion")) {
                __closeOnCompletion = bundle.getBoolean("closeOnCompletion")
            } else {
                throw IllegalArgumentException("Required argument \"closeOnCompletion\" is missing and " + "does not have an android:defaultValue")
            }
            // Without a defaultRoot, the screen returns to welcomeFragment, which LoginFragment
            // pops inclusively.
            val __defaultRoot: Int
            if (bundle.containsKey("defaultRoot")) {
                __defaultRoot = bundle.getInt("defaultRoot")
            } else {
                __defaultRoot = R.id.welcomeFragment
            }
            // An absent email becomes an empty string, while a key that is present with a null
            // value stays null.
            val __email: String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
            } else {
                __email = ""
            }
            return LoginFragmentArgs(__closeOnCompletion, __openMainNav, __defaultRoot, __email)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is LoginFragmentArgs) {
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
        if (this.email != other.email) {
            return false
        }
        return true
    }

    /**
     * Uses a 31-multiplier over the fields in declaration order; for closeOnCompletion true,
     * openMainNav false, defaultRoot 5 and email null this gives ((1*31+0)*31+5)*31+0 = 29946.
     */
    override fun hashCode(): Int {
        var result = if (closeOnCompletion) 1 else 0
        result = 31 * result + if (openMainNav) 1 else 0
        result = 31 * result + defaultRoot
        result = 31 * result + (email?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoginFragmentArgs(" + "closeOnCompletion=" + closeOnCompletion + ", " + "openMainNav=" + openMainNav + ", " + "defaultRoot=" + defaultRoot + ", " + "email=" + email + ")"
    }
}
