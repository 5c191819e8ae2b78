/*
 * Builds the navigation actions that leave the card login screen, one into the login graph and one
 * into registration. Callers go through the companion factories, which hide the private data
 * classes. Each class pairs a fixed action id with closeOnCompletion and defaultRoot, written into
 * a Bundle under those exact key names, so the destination must read them back by the same keys.
 */
package telrirel.com.beautycard.main.card

import android.os.Bundle
import androidx.navigation.NavDirections
import telrirel.com.beautycard.R

class CardLoginDirections private constructor() {
  private data class ActionCardLoginFragmentToNavLogin(
    public val closeOnCompletion: Boolean,
    public val defaultRoot: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cardLoginFragment_to_nav_login

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changing one returned Bundle leaves
        // later reads untouched.
        val result = Bundle()
        result.putBoolean("closeOnCompletion", this.closeOnCompletion)
        result.putInt("defaultRoot", this.defaultRoot)
        return result
      }
  }

  private data class ActionCardLoginFragmentToNavRegistration(
    public val closeOnCompletion: Boolean,
    public val defaultRoot: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cardLoginFragment_to_nav_registration

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("closeOnCompletion", this.closeOnCompletion)
        result.putInt("defaultRoot", this.defaultRoot)
        return result
      }
  }

  companion object {
    @JvmStatic
    public fun toNavLogin(closeOnCompletion: Boolean, defaultRoot: Int): NavDirections
        = ActionCardLoginFragmentToNavLogin(closeOnCompletion, defaultRoot)

    @JvmStatic
    public fun toNavRegistration(closeOnCompletion: Boolean, defaultRoot: Int):
        NavDirections = ActionCardLoginFragmentToNavRegistration(closeOnCompletion, defaultRoot)
  }
}
