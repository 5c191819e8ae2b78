/*
 * Builds the NavDirections that LoginFragment uses to leave the login screen. The forgot-password
 * and log-in-help actions carry only an action id. The without-card action packs
 * closeOnCompletion, defaultRoot and openMainNav into a Bundle whose keys match the ones
 * LoginWithoutCardFragmentArgs.fromBundle reads. The private constructor makes the companion
 * factories the only way to get these directions.
 */
package telrirel.com.beautycard.main.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import telrirel.com.beautycard.R

class LoginFragmentDirections private constructor() {

    companion object {

        fun actionToLoginWithoutCard(
                closeOnCompletion: Boolean,
                defaultRoot: Int,
                openMainNav: Boolean
        ): NavDirections =
                ActionLoginFragmentToLoginWithoutCardFragment(
                        closeOnCompletion,
                        defaultRoot,
                        openMainNav
                )

        fun actionToForgotPassword(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loginFragment_to_forgotPasswordFragment)

        fun actionToLogInHelp(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loginFragment_to_logInHelpFragment)
    }

    /**
     * Holds the three flags and turns them into the action's arguments when the navigation library
     * asks for them.
     */
    private class ActionLoginFragmentToLoginWithoutCardFragment(
            val closeOnCompletion: Boolean,
            val defaultRoot: Int,
            val openMainNav: Boolean
    ) : NavDirections {

        override val actionId: Int get() = R.id.action_loginFragment_to_loginWithoutCardFragment

        /**
         * A fresh Bundle is built on each read, so changes a caller makes to it never reach the
         * stored flags.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("closeOnCompletion", this.closeOnCompletion)
            result.putInt("defaultRoot", this.defaultRoot)
            result.putBoolean("openMainNav", this.openMainNav)
            return result
        }

        /**
         * Two actions are equal only when all three flags match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || other !is ActionLoginFragmentToLoginWithoutCardFragment) {
                return false
            }
            if (this.closeOnCompletion != other.closeOnCompletion) {
                return false
            }
            if (this.defaultRoot != other.defaultRoot) {
                return false
            }
            if (this.openMainNav != other.openMainNav) {
                return false
            }
            return true
        }

        /**
         * Fields are hashed in constructor order, so true, 5, false gives (1*31+5)*31+0 = 1116.
         */
        override fun hashCode(): Int {
            var result = if (closeOnCompletion) 1 else 0
            result = 31 * result + defaultRoot
            result = 31 * result + if (openMainNav) 1 else 0
            return result
        }

        override fun toString(): String {
            return "ActionLoginFragmentToLoginWithoutCardFragment(" + "closeOnCompletion=" + closeOnCompletion + ", " + "defaultRoot=" + defaultRoot + ", " + "openMainNav=" + openMainNav + ")"
        }
    }
}
