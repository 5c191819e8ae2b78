/*
 * Builds the two navigation actions that leave the More login screen, one for login and one for
 * registration. Each factory returns a private NavDirections class that holds closeOnCompletion
 * and defaultRoot and writes them into a Bundle under those exact key names, so the receiving
 * destinations must read the same keys. The two classes differ only in their action id and
 * toString text. Both implement value equality and hashing over the two fields, which lets two
 * directions built with the same arguments compare equal.
 */
package telrirel.com.beautycard.main.more

import android.os.Bundle
import androidx.navigation.NavDirections
import telrirel.com.beautycard.R

class MoreLoginFragmentDirections private constructor() {
  companion object {
    fun loginAction(closeOnCompletion: Boolean,
        defaultRoot: Int): NavDirections = MoreLoginToNavLoginAction(closeOnCompletion, defaultRoot)

    fun registrationAction(closeOnCompletion: Boolean,
        defaultRoot: Int): NavDirections = MoreLoginToNavRegistrationAction(closeOnCompletion, defaultRoot)
  }

  private class MoreLoginToNavLoginAction(
    val closeOnCompletion: Boolean,
    val defaultRoot: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_moreLoginFragment_to_nav_login

    /**
     * A new Bundle is built on every access, so a caller that changes the returned bundle does not
     * change this object.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("closeOnCompletion", this.closeOnCompletion)
        result.putInt("defaultRoot", this.defaultRoot)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The exact runtime class is compared, so a login and a registration action with identical
      // fields are never equal.
      if (other == null || this::class.java != other::class.java) return false
      other as MoreLoginToNavLoginAction

      if (closeOnCompletion != other.closeOnCompletion) return false
      if (defaultRoot != other.defaultRoot) return false

      return true
    }

    override fun hashCode(): Int {
      // The hash starts from 1 or 0 for the flag and then folds in the root; for example, true
      // with defaultRoot 5 gives 31 * 1 + 5 = 36.
      var result = if (closeOnCompletion) 1 else 0
      result = 31 * result + defaultRoot
      return result
    }

    override fun toString(): String =
        "ActionMoreLoginFragmentToNavLogin(closeOnCompletion=$closeOnCompletion, defaultRoot=$defaultRoot)"
  }

  private class MoreLoginToNavRegistrationAction(
    val closeOnCompletion: Boolean,
    val defaultRoot: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_moreLoginFragment_to_nav_registration

    /**
     * Uses the same keys and types as the login action, so both destinations read the arguments
     * the same way.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("closeOnCompletion", this.closeOnCompletion)
        result.putInt("defaultRoot", this.defaultRoot)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class.java != other::class.java) return false
      other as MoreLoginToNavRegistrationAction

      if (closeOnCompletion != other.closeOnCompletion) return false
      if (defaultRoot != other.defaultRoot) return false

      return true
    }

    override fun hashCode(): Int {
      // Uses the same formula as the login action, so the two classes can produce equal hashes;
      // equals still tells them apart by class.
      var result = if (closeOnCompletion) 1 else 0
      result = 31 * result + defaultRoot
      return result
    }

    override fun toString(): String =
        "ActionMoreLoginFragmentToNavRegistration(closeOnCompletion=$closeOnCompletion, defaultRoot=$defaultRoot)"
  }
}
