/*
 * Hosts the reward screen by returning a Compose view that renders RewardScreen inside AppTheme.
 * The RewardViewModel it passes in comes from Koin.
 */
package telrirel.com.beautycard.main.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import telrirel.com.beautycard.core.ui.composable.theme.AppTheme
import telrirel.com.beautycard.main.reward.data.RewardViewModel
import telrirel.com.beautycard.main.reward.ui.RewardScreen

class RewardFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Koin's viewModel delegate ties the instance to this fragment and resolves it lazily, on
        // first read while RewardScreen is composed.
        val viewModel: RewardViewModel by viewModel()
        // No layout is inflated, and requireContext needs the fragment to be attached here.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    RewardScreen(viewModel)
                }
            }
        }
    }
}
