/*
 * Shows a five-step onboarding pager in a ComposeView and passes two of its callbacks to the
 * fragment. The permission step asks for the notification permission on Android 13 and later.
 * Finishing the pager marks onboarding as done and navigates to one of two destinations, chosen by
 * whether the app is online. The permission launcher is registered in onCreate, before the view
 * exists, so it is ready when the pager's permission step calls it later.
 */
package telrirel.com.beautycard.main.onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import telrirel.com.beautycard.main.onboarding.data.OnboardingStepData
import telrirel.com.beautycard.manager.ext.authManager
import telrirel.com.resources.DrawableIds
import telrirel.com.resources.StringResources
import telrirel.com.resources.ViewIds

class OnboardingFragment : Fragment() {
    /**
     * Assigned in onCreate, so any use before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result registration has to happen while the fragment is being created, before
        // it reaches STARTED.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view's lifecycle, not the fragment's. It is disposed
            // when the view is destroyed, for example when the fragment goes to the back stack,
            // and built again in the next onCreateView.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                MaterialTheme {
                    // The steps are built inside the composition, so stringResource resolves
                    // titles and subtitles against the current configuration. The list order is
                    // the page order.
                    OnboardingPagerScreen(
                        onboardingDataSteps = listOf(
                            OnboardingStepData(
                                stringResource(id = StringResources.OnboardingStep1Title),
                                stringResource(id = StringResources.OnboardingStep1Subtitle),
                                DrawableIds.onboarding_01
                            ),
                            OnboardingStepData(
                                stringResource(id = StringResources.OnboardingStep2Title),
                                stringResource(id = StringResources.OnboardingStep2Subtitle),
                                DrawableIds.onboarding_02
                            ),
                            OnboardingStepData(
                                stringResource(id = StringResources.OnboardingStep3Title),
                                stringResource(id = StringResources.OnboardingStep3Subtitle),
                                DrawableIds.onboarding_03
                            ),
                            OnboardingStepData(
                                stringResource(id = StringResources.OnboardingStep4Title),
                                stringResource(id = StringResources.OnboardingStep4Subtitle),
                                DrawableIds.onboarding_04
                            ),
                            OnboardingStepData(
                                stringResource(id = StringResources.OnboardingStep5Title),
                                stringResource(id = StringResources.OnboardingStep5Subtitle),
                                DrawableIds.onboarding_05
                            )
                        ),
                        onPermissionStepAction = { requestNotificationPermission() },
                        onFinish = { navigateAfterOnboarding() }
                    )
                }
            }
        }
    }

    private fun navigateAfterOnboarding() {
        // The flag is set before navigation, so it is recorded whichever destination is chosen
        // below.
        authManager.setOnboardingDone()
        // When online, the default action is used. Otherwise the app goes to the welcome
        // destination with the arguments true, ViewIds.welcomeFragment and true, through the Safe
        // Args directions class.
        val action = if (authManager.isOnline()) {
            OnboardingFragmentDirections.actionDefault()
        } else {
            OnboardingFragmentDirections.actionOnboardingFragmentToNavWelcome(true, ViewIds.welcomeFragment, true)
        }
        findNavController().navigate(action)
    }
    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so on older
        // versions this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The filter keeps only permissions that are not yet granted. With this single entry,
            // the list is empty when notifications are already allowed, and no request is made.
            val missingPermissions = listOf(Manifest.permission.POST_NOTIFICATIONS)
                .filter {
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        it
                    ) != PackageManager.PERMISSION_GRANTED
                }

            if (missingPermissions.isNotEmpty()) {
                // lifecycleScope follows the fragment, not its view. If the fragment is destroyed
                // during the 500 ms wait, the coroutine is cancelled and the launcher is never
                // called.
                lifecycleScope.launch {
                    delay(500)
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

}
