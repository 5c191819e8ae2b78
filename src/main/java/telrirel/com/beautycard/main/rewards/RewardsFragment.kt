/*
 * Hosts the Compose rewards screen inside a Fragment. The view model comes from Koin, and the
 * screen is wrapped in AppTheme. The screen's two callbacks, opening a reward and opening VIP
 * info, become navigation actions through navigateSafely and RewardsFragmentDirections.
 */
package telrirel.com.beautycard.main.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import telrirel.com.beautycard.core.ui.composable.theme.AppTheme
import telrirel.com.beautycard.entities.reward.Reward
import telrirel.com.beautycard.main.rewards.data.RewardsViewModel
import telrirel.com.beautycard.main.rewards.ui.RewardsScreen
import telrirel.com.beautycard.utils.navigateSafely

class RewardsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Koin's viewModel delegate is lazy, so the instance is resolved when the composition
        // first reads it, scoped to this fragment.
        val contextualViewModel: RewardsViewModel by viewModel()
        // A ComposeView is returned instead of an inflated layout, and the whole UI comes from
        // setContent.
        return ComposeView(requireContext()).apply {
            setContent {
                Content(contextualViewModel)
            }
        }
    }

    @Composable
    fun Content(model: RewardsViewModel) {
        AppTheme {
            RewardsScreen(
                viewModel = model,
                openReward = { reward: Reward ->
                    navigateSafely(
                        directions = RewardsFragmentDirections.toRewardFragment(
                            id = reward.id.toLong(),
                            name = reward.name,
                        )
                    )
                },
                openVipInfo = {
                    navigateSafely(
                        directions = RewardsFragmentDirections.toVipInfo()
                    )
                },
            )
        }
    }
}
