/*
 * Offers one factory, the compose make-up screen's move to the tutorial screen, which carries only
 * the action id and no arguments.
 */
package telrirel.com.beautycard.main.makeup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import telrirel.com.beautycard.R

class VCMakeUpComposeDirections private constructor() {
    companion object {
        fun actionVCMakeUpComposeFragmentToVCMakeUpTutorialFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_VCMakeUpComposeFragment_to_VCMakeUpTutorialFragment)
    }
}
