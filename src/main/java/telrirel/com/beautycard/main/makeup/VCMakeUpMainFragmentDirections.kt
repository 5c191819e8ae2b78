/*
 * Builds navigation directions from the make-up main screen to the cart container, the welcome
 * graph and the Selverel screen. Companion factories apply defaults and wrap the values in private
 * data classes, whose arguments getters write them into a new Bundle on each read. The cart action
 * carries no arguments.
 */
package telrirel.com.beautycard.main.makeup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import telrirel.com.beautycard.R

class VCMakeUpMainFragmentDirections private constructor() {
    /**
     * defaultRoot falls back to the welcome fragment id when the caller gives only
     * closeOnCompletion.
     */
    private data class ActionVCMakeUpMainFragmentToNavWelcome(
        val closeOnCompletion: Boolean,
        val defaultRoot: Int = R.id.welcomeFragment
    ) : NavDirections {
        override val actionId: Int = R.id.action_VCMakeUpMainFragment_to_nav_welcome

        /**
         * Unlike the welcome action from the Selverel screen, no openMainNav key is written here,
         * so the welcome destination finds that key absent.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("closeOnCompletion", this.closeOnCompletion)
            result.putInt("defaultRoot", this.defaultRoot)
            return result
        }
    }

    /**
     * imageBaseUrl is the one required non-null string, argAppVersion may be null, and the
     * selected look and product default to null.
     */
    private data class ActionVCMakeUpMainFragmentToSelverelFragment(
        val argAppVersion: String?,
        val imageBaseUrl: String,
        val argSelectedLook: String? = null,
        val argSelectedProduct: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_VCMakeUpMainFragment_to_selverelFragment

        /**
         * All four keys are always written, so the receiver sees keys that are present but null
         * rather than absent. Bundle keys match by exact string, so these names must stay in step
         * with whatever reads them.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("argAppVersion", this.argAppVersion)
            result.putString("argSelectedLook", this.argSelectedLook)
            result.putString("argSelectedProduct", this.argSelectedProduct)
            result.putString("imageBaseUrl", this.imageBaseUrl)
            return result
        }
    }

    companion object {
        fun actionVCMakeUpMainFragmentCartContainerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_VCMakeUpMainFragment_cartContainerFragment)

        fun actionVCMakeUpMainFragmentToNavWelcome(
            closeOnCompletion: Boolean,
            defaultRoot: Int = R.id.welcomeFragment
        ): NavDirections = ActionVCMakeUpMainFragmentToNavWelcome(closeOnCompletion, defaultRoot)

        fun actionVCMakeUpMainFragmentToSelverelFragment(
            argAppVersion: String?,
            imageBaseUrl: String,
            argSelectedLook: String? = null,
            argSelectedProduct: String? = null
        ): NavDirections = ActionVCMakeUpMainFragmentToSelverelFragment(argAppVersion, imageBaseUrl, argSelectedLook, argSelectedProduct)
    }
}
