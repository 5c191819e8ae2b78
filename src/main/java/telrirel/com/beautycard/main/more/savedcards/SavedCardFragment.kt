/*
 * Hosts the saved-card Compose screen in a fragment and calls getCreditCards on SavedCardViewModel
 * each time the view is created. The screen renders the view model's state flow and passes user
 * actions straight back to view model methods, except back navigation, which the fragment handles
 * by moving up the navigation stack.
 */
package telrirel.com.beautycard.main.more.savedcards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import telrirel.com.beautycard.core.ui.composable.theme.AppTheme

class SavedCardFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Koin resolves the view model lazily, scoped to this fragment, so a recreated view reuses
        // the same instance and its state.
        val viewModel by viewModel<SavedCardViewModel>()

        // Runs on every view creation, including returning from the back stack, before the
        // composition starts collecting state.
        viewModel.getCreditCards()
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Collection pauses while the lifecycle is below STARTED, then resumes with
                    // the latest state.
                    val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()

                    SavedCardScreen(
                        uiState = uiState,
                        onRetry = viewModel::getCreditCards,
                        navigateBack = ::goBack,
                        onDeleteCard = viewModel::onDeleteCard,
                        onDeleteCardSwiped = viewModel::showDeleteConfirmation,
                        onConfirmDialogDismissed = viewModel::reset,
                        onSetDefaultCard = viewModel::onSetDefaultCard
                    )
                }
            }
        }
    }

    private fun goBack() {
        findNavController().navigateUp()
    }
}
