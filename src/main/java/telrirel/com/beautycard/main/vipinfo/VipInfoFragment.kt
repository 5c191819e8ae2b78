/*
 * Shows the VIP info Compose screen inside a fragment. onCreateView gets a VipInfoViewModel from
 * Koin and returns a ComposeView whose content wraps VipInfoScreen in AppTheme.
 */
package telrirel.com.beautycard.main.vipinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import telrirel.com.beautycard.core.ui.composable.theme.AppTheme
import telrirel.com.beautycard.main.vipinfo.data.VipInfoViewModel
import telrirel.com.beautycard.main.vipinfo.ui.VipInfoScreen

class VipInfoFragment : Fragment() {

    @Composable
    private fun Screen(
        viewModel: VipInfoViewModel
    ) {
        AppTheme(
            content = {
                VipInfoScreen(viewModel)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A lazy delegate: the view model is first created when setContent reads it. Koin scopes
        // it to this fragment, so one instance serves recomposition.
        val viewModel: VipInfoViewModel by viewModel()
        return ComposeView(requireContext()).apply {
            setContent {
                Screen(viewModel)
            }
        }
    }
}
