/*
 * Builds the two NavDirections that leave the welcome screen, one toward the login container and
 * one toward the registration container. Each companion factory wraps its three values in an
 * action object. The navigation controller reads actionId to choose the graph action and arguments
 * to get a Bundle for the destination. Equality and hashing compare all three values, so two
 * actions of one class with equal values count as equal.
 */
package telrirel.com.beautycard.main.splashscreen

import android.os.Bundle
import androidx.navigation.NavDirections
import telrirel.com.resources.R

class WelcomeFragmentDirections {

    companion object {
        /**
         * openMainNav defaults to false and defaultRoot to welcomeFragment. WelcomeFragment's
         * login call relies on the defaultRoot default, while its registration call passes
         * welcomeFragment explicitly.
         */
        fun toLogin(closeOnCompletion: Boolean, openMainNav: Boolean = false, defaultRoot: Int = R.id.welcomeFragment): NavDirections {
            return ActionToLogin(closeOnCompletion, openMainNav, defaultRoot)
        }

        fun toRegistration(closeOnCompletion: Boolean, openMainNav: Boolean = false, defaultRoot: Int = R.id.welcomeFragment): NavDirections {
            return ActionToRegistration(closeOnCompletion, openMainNav, defaultRoot)
        }
    }

    class ActionToLogin internal constructor(val closeOnCompletion: Boolean, val openMainNav: Boolean, val defaultRoot: Int) : NavDirections {
        /**
         * A new Bundle is built on every read, so callers never share one instance. Its keys are
         * the property names.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("openMainNav", openMainNav)
                putInt("defaultRoot", defaultRoot)
                putBoolean("closeOnCompletion", closeOnCompletion)
            }

        override val actionId: Int = R.id.action_welcomeFragment_to_loginContainerFragment

        override fun equals(other: Any?): Boolean = this === other || other is ActionToLogin &&
                closeOnCompletion == other.closeOnCompletion &&
                openMainNav == other.openMainNav &&
                defaultRoot == other.defaultRoot

        /**
         * Example: closeOnCompletion=true, openMainNav=false and defaultRoot=d give 1, then
         * 31*1+0=31, then 31*31+d=961+d.
         */
        override fun hashCode(): Int {
            var result = if (closeOnCompletion) 1 else 0
            result = 31 * result + (if (openMainNav) 1 else 0)
            result = 31 * result + defaultRoot
            return result
        }

        /**
         * The text names the graph action rather than the Kotlin class.
         */
        override fun toString() =
            "ActionWelcomeFragmentToLoginContainerFragment(" +
                    "closeOnCompletion=$closeOnCompletion, " +
                    "openMainNav=$openMainNav, " +
                    "defaultRoot=$defaultRoot" +
                    ")"
    }


    /**
     * Mirrors ActionToLogin and differs only in actionId and in the type that equals accepts.
     */
    class ActionToRegistration internal constructor(val closeOnCompletion: Boolean, val openMainNav: Boolean, val defaultRoot: Int) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("openMainNav", openMainNav)
                putInt("defaultRoot", defaultRoot)
                putBoolean("closeOnCompletion", closeOnCompletion)
            }

        override val actionId: Int = R.id.action_welcomeFragment_to_registrationContainerFragment

        /**
         * The type check means a login action holding the same three values is never equal to this
         * one.
         */
        override fun equals(other: Any?) = this === other || other is ActionToRegistration &&
                closeOnCompletion == other.closeOnCompletion &&
                openMainNav == other.openMainNav &&
                defaultRoot == other.defaultRoot

        override fun hashCode(): Int {
            var result = if (closeOnCompletion) 1 else 0
            result = 31 * result + (if (openMainNav) 1 else 0)
            result = 31 * result + defaultRoot
            return result
        }

        override fun toString() =
            "ActionWelcomeFragmentToRegistrationContainerFragment(" +
                    "closeOnCompletion=$closeOnCompletion, " +
                    "openMainNav=$openMainNav, " +
                    "defaultRoot=$defaultRoot" +
                    ")"
    }
}
