package telrirel.com.beautycard.main.splashscreen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import telrirel.com.beautycard.main.SplashFragmentDirections
import telrirel.com.beautycard.utils.navigatePopUpTo
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.resources.R
import telrirel.com.resources.databinding.WelcomeScreenBinding

/**
 * Offers registration, login and skip. What each button does depends on closeOnCompletion and
 * openMainNav.
 */
class WelcomeFragment : Fragment(R.layout.fragment_welcome) {
    private lateinit var binding: WelcomeScreenBinding
    private val args: WelcomeFragmentArgs by navArgs()

    private fun navigateToRegistration() {

        navigateSafely(

            WelcomeFragmentDirections.toRegistration(args.closeOnCompletion, args.openMainNav, R.id.welcomeFragment)
        )
    }

    private fun navigateToLogin() {

        navigateSafely(

            WelcomeFragmentDirections.toLogin(args.closeOnCompletion, args.openMainNav)
        )
    }

    private fun onSkipClick() {
        // When the flow was opened only to be closed on completion, skipping pops the back stack
        // up to and including defaultRoot, which leaves the flow. Otherwise it opens the main
        // screen, with welcomeFragment as the pop-up target.
        if (args.closeOnCompletion && !args.openMainNav) {
            findNavController().popBackStack(args.defaultRoot, true)
        } else {
            navigatePopUpTo(
                SplashFragmentDirections.actionToDefault(),
                R.id.welcomeFragment
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = WelcomeScreenBinding.bind(view)

        binding.btnGoToRegistration.setOnClickListener { navigateToRegistration() }
        binding.btnGoToLogin.setOnClickListener { navigateToLogin() }
        binding.btnSkip.setOnClickListener { onSkipClick() }
    }
}
