/*
 * Shows the splash screen and routes the user once the app signals it is ready. onViewCreated
 * binds the view, decides whether onboarding is due and registers a Hooks listener whose onReady
 * runs startingScreenCheck; onDestroyView removes that listener. startingScreenCheck shows a
 * loading group after about 500 ms. When online it fetches the user to pick a destination, and
 * when offline it goes to welcome. continueSplash holds navigation until 2 seconds after the check
 * began, and navigateWhenReady waits for STARTED and prefers onboarding whenever showWelcome is
 * set.
 */
package telrirel.com.beautycard.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import com.gartetra.asw.consumer2.app.Hooks
import telrirel.com.beautycard.R
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.manager.ext.getGenericSDApp
import telrirel.com.beautycard.utils.setVisibilityOrGone
import telrirel.com.beautycard.utils.navigatePopUpTo
import telrirel.com.beautycard.utils.runAfter
import telrirel.com.resources.databinding.QrCodeCardBinding

class SplashFragment : Fragment(R.layout.fragment_splash) {

    private var showWelcome = true
    private lateinit var binding: QrCodeCardBinding

    /**
     * Returns the remaining milliseconds: delay minus elapsed time, floored at 0. For example, a
     * delay of 2000 with 1200 elapsed gives 800, and with 3000 elapsed gives 0.
     */
    private fun runWithDelay(startingTime: Long, delay: Long) =
        (delay - (System.currentTimeMillis() - startingTime))
            .coerceAtLeast(0)

    private val splashListener = object : Hooks() {
        override fun onReady() {
            startingScreenCheck()
        }
    }

    /**
     * This runs in onViewCreated, before onStart clears the first-launch flag, so the first launch
     * still counts here.
     */
    private fun computeShowWelcome() = getAuthManager().isFirstLaunch() || !getAuthManager().isOnboardingDone()

    private fun startingScreenCheck() {
        val now = System.currentTimeMillis()

        fun navigateWithDelay(action: NavDirections) {
            continueSplash(now, action)
        }

        fun navigateToWelcomeWithDelay() {
            continueSplash(now, SplashFragmentDirections.actionToNavWelcome(true, R.id.welcomeFragment, true))
        }

        // load view first and show loading
        val showLoadingDelay = runWithDelay(now, 500L)
        runAfter(lifecycleScope, {
            if (binding.barCodeImage.canBeShow) {
                binding.loadingGroup.setVisibilityOrGone(true)
            }
        }, showLoadingDelay)

        if (getAuthManager().isOnline()) {
            getAuthManager().getUser(lifecycleScope) { response ->
                if (response.isSuccessful) {
                    // Only an explicit false logs out; a null body or null loyalty falls through
                    // to the default route.
                    if (response.body?.loyalty == false) {
                        getAuthManager().logout()
                        navigateToWelcomeWithDelay()
                    } else {
                        navigateWithDelay(SplashFragmentDirections.actionToDefault())
                    }
                } else {
                    navigateWithDelay(SplashFragmentDirections.actionToDefault())
                }
            }
        } else {
            navigateToWelcomeWithDelay()
            LaunchFlag.splashShown = false
        }
    }

    private fun continueSplash(startTime: Long, action: NavDirections) {
        runAfter(lifecycleScope, { navigateWhenReady(action) }, runWithDelay(startTime, 2_000))
    }

    private fun navigateWhenReady(action: NavDirections) {
        // Suspends until the lifecycle is at least STARTED, so navigation does not run while the
        // fragment is stopped.
        lifecycleScope.launchWhenStarted {
            // showWelcome overrides whichever action was chosen, the welcome action included.
            if (showWelcome) {
                this@SplashFragment.navigatePopUpTo(SplashFragmentDirections.actionToOnboarding())
            } else {
                this@SplashFragment.navigatePopUpTo(action)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (getAuthManager().isFirstLaunch()) getAuthManager().clearFirstLaunch()
    }

    override fun onDestroyView() {
        getGenericSDApp().removeHooks(splashListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = QrCodeCardBinding.bind(view)
        showWelcome = computeShowWelcome()
        getGenericSDApp().addHooks(splashListener)
    }

    companion object
}
