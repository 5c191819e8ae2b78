/*
 * Shows a confirm-then-delete account screen in Compose, hosted in the fragment's layout through a
 * view binding. UI state from the view model is collected in the fragment and passed down to
 * AccountDeleteScreen; clicking the delete button calls the view model's deleteAccount. The delete
 * button stays disabled until the confirmation checkbox is ticked: the row keeps its own checked
 * flag and reports each change upward through onCheck into a second flag that drives the button. A
 * success or error dialog then pops the back stack to the more screen.
 */
package telrirel.com.beautycard.main.more.account

import android.os.Bundle
import android.view.View

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController

import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.ComposeBinding
import telrirel.com.beautycard.main.more.account.DeleteAccountViewModel.UIState

class DeleteAccountFragment : Fragment(R.layout.fragment_delete_account) {
    private val viewModel: DeleteAccountViewModel by viewModels()
    /**
     * Assigned in onViewCreated, so it must not be read before the view exists.
     */
    lateinit var binding: ComposeBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ComposeBinding.bind(view)

        binding.composeView.apply {
            // Ties the composition to the fragment's view lifecycle, not the fragment's, so it is
            // disposed when the view is destroyed and rebuilt with a new view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collects only while the view lifecycle is at least started, so no state updates
                // reach a stopped screen.
                val uiState = viewModel.uiState.collectAsStateWithLifecycle()

                Box(modifier = Modifier.fillMaxSize()) {
                    // Back navigation pops everything above moreFragment but keeps moreFragment
                    // itself, since inclusive is false.
                    AccountDeleteScreen(
                        uiState = uiState.value,
                        backNavigation = {
                            this@DeleteAccountFragment.findNavController().popBackStack(R.id.moreFragment, false)
                        },
                        onConfirmClick = {
                            viewModel.deleteAccount()
                        }
                    )

                    // Drawn after the screen inside the same Box, so the spinner sits on top of
                    // the screen's upper 150dp while a deletion runs.
                    if (uiState.value.isInProgress) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(150.dp)
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.align(Alignment.Center)
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun AccountDeleteScreen(
        uiState: UIState,
        backNavigation: () -> Unit,
        onConfirmClick: () -> Unit
    ) {
        // Mirrors the checkbox row's own flag. It changes only through onCheck, so both start
        // false and stay in step; the first click makes both true and enables the button.
        val checked = remember {
            mutableStateOf(false)
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
        ) {
            Text(
                stringResource(id = R.string.account_delete_info),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 21.sp
                )
            )

            AccountDeleteRequestConfirmation(
                modifier = Modifier.padding(top = 16.dp),
                onCheck = {
                    checked.value = it
                }
            )

            Text(
                stringResource(id = R.string.delete_account_removal_info),
                modifier = Modifier.padding(top = 24f.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.messageGray),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
            )

            // The weighted spacer takes all leftover height, which pushes the delete button to the
            // bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))

            // Enabled only while the confirmation is ticked. Unticking it again, for example true
            // to false on a second click, disables the button.
            Button(
                onClick = onConfirmClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                enabled = checked.value,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.pink)
                )
            ) {
                Text(stringResource(id = R.string.delete))
            }
        }

        // Both dialogs can only be left through the confirm button, which navigates back
        if (uiState.showMessageDialog) {
            // Back press and outside taps are turned off, so the OK button is the only way out of
            // the success state.
            AlertDialog(
                onDismissRequest = backNavigation,
                confirmButton = {
                    TextButton(onClick = backNavigation, content = { Text("OK") })
                },
                title = { Text("Account deleted") },
                text = { Text("Your account has been deleted.") },
                properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
            )
        }

        if (uiState.error != null) {
            // Shown whenever error is non-null. If showMessageDialog is also true, both dialogs
            // are composed at once.
            AlertDialog(
                onDismissRequest = backNavigation,
                confirmButton = {
                    TextButton(onClick = backNavigation, content = { Text("OK") })
                },
                title = { Text("Something went wrong") },
                text = { Text(uiState.error) },
                properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
            )
        }
    }

    /**
     * The visual state comes only from checked. Clicks are ignored while enabled is false, and the
     * value passed to onCheckedChange is always true, so callers must flip their own state.
     */
    @Composable
    fun CustomCheckbox(
        modifier: Modifier = Modifier,
        checked: Boolean = false,
        enabled: Boolean = true,
        onCheckedChange: (Boolean) -> Unit
    ) {
        IconButton(
            onClick = {
                // The caller toggles its own state, so a click only reports that it happened
                if (enabled) onCheckedChange(true)
            },
            modifier = modifier
        ) {
            Icon(
                painter = painterResource(id = R.drawable.icon_check_unselected),
                contentDescription = "Unchecked"
            )
            // The selected icon is layered over the unselected one inside the button's content
            // box. When it is unchecked, it shrinks toward the top-left while fading out.
            AnimatedVisibility(
                visible = checked,
                modifier = modifier,
                exit = shrinkOut(shrinkTowards = Alignment.TopStart) + fadeOut()
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.icon_check_selected),
                    contentDescription = "Checked"
                )
            }
        }
    }

    @Preview
    @Composable
    fun AccountDeleteRequestConfirmation(
        modifier: Modifier = Modifier,
        onCheck: (Boolean) -> Unit
    ) {
        // This row owns the checkbox's state, which the parent cannot reset. The parent only
        // learns of changes through onCheck.
        val checked = remember {
            mutableStateOf(false)
        }

        Row(
            modifier = modifier.fillMaxWidth()
        ) {
            Text(
                stringResource(id = R.string.delete_account_confirmation_request),
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 21.sp
                )
            )

            // Each click flips the local flag and then reports the new value. Two clicks give true
            // then false, so the parent's button is enabled then disabled.
            CustomCheckbox(
                checked = checked.value,
                enabled = true,
                onCheckedChange = {
                    checked.value = !checked.value
                    onCheck(checked.value)
                }
            )
        }
    }
}
