/*
 * Provides the virtual camera screen's three onward moves, to the try-products, try-looks and
 * compose make-up screens. Each factory returns an ActionOnlyNavDirections holding just the action
 * id, so none of these moves passes arguments.
 */
package telrirel.com.beautycard.main.makeup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import telrirel.com.beautycard.R

class VirtualCameraFragmentDirections private constructor() {
    companion object {
        fun actionVirtualCameraFragmentToVCMakeUpTryProductsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_virtualCameraFragment_to_VCMakeUpTryProductsFragment)

        fun actionVirtualCameraFragmentToVCMakeUpTryLooksFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_virtualCameraFragment_to_VCMakeUpTryLooksFragment)

        fun actionVirtualCameraFragmentToVCMakeUpComposeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_virtualCameraFragment_to_VCMakeUpComposeFragment)
    }
}
