/*
 * Builds navigation requests from the More screen. Argument-free destinations use
 * ActionOnlyNavDirections with just an action ID. The account route uses its own NavDirections
 * class, which carries userName in a Bundle.
 */
package telrirel.com.beautycard.main.tab

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import telrirel.com.beautycard.R

class MoreFragmentDirections {
  companion object {
    fun actionMoreToAbout(): NavDirections = ActionOnlyNavDirections(R.id.action_moreFragment_to_aboutFragment)

    /**
     * This is the only factory here that takes an argument, and it requires a non-null user name.
     */
    fun actionMoreToAccount(userName: String): NavDirections = ActionMoreToAccount(userName)

    fun actionMoreToFollowUs(): NavDirections = ActionOnlyNavDirections(R.id.action_moreFragment_to_followUsFragment)

    fun actionMoreToHelp(): NavDirections = ActionOnlyNavDirections(R.id.action_moreFragment_to_helpFragment)

    fun actionMoreToProductFinder(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moreFragment_to_productFinderFragment)

    fun actionMoreToServices(): NavDirections = ActionOnlyNavDirections(R.id.action_moreFragment_to_servicesFragment)

    fun actionMoreToStores(): NavDirections = ActionOnlyNavDirections(R.id.action_moreFragment_to_storesFragment)

    fun actionMoreToWishlist(): NavDirections = ActionOnlyNavDirections(R.id.action_moreFragment_to_wishlistFragment)
  }

  class ActionMoreToAccount(
    val userName: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_moreFragment_to_accountFragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built per read. Its "userName" key is the argument name the receiving
        // side must look up.
        val result = Bundle()
        result.putString("userName", this.userName)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionMoreToAccount) return false
      if (this.userName != other.userName) return false

      return true
    }

    /**
     * Returns just userName's hash, which matches equals comparing only that field.
     */
    override fun hashCode(): Int {
      return this.userName.hashCode()
    }

    override fun toString():
        String = "ActionMoreFragmentToAccountFragment(userName=${this.userName})"
  }
}
