/*
 * Runs the login screen: it checks that the email and password are filled, asks authManager to log
 * in, shows a progress overlay while the request runs, and then either shows an error or
 * navigates. onViewCreated must run first, because it sets binding, which every other method
 * reads. A failed login reuses one error view. Its text comes from the server's error_description
 * when the body parses, and from a string resource otherwise. A successful login is routed by
 * user.loyalty and the flags in navArgs, and typing in either field hides an error that is
 * showing.
 */
package telrirel.com.beautycard.main.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController as findHostNavController
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.gartetra.asw.consumer2.network.model.user.User
import com.gartetra.asw.consumer2.network.network.ApiResponse
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.LoginEventSharedViewModel
import telrirel.com.beautycard.databinding.LoginFragmentBinding
import telrirel.com.beautycard.main.SplashFragmentDirections
import telrirel.com.beautycard.manager.ext.authManager
import telrirel.com.beautycard.utils.findNavControllerOrNull
import telrirel.com.beautycard.utils.navigatePopUpToIfReady
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.beautycard.utils.setOnDoneAction
import telrirel.com.beautycard.utils.setVisibilityOrGone

class LoginFragment : Fragment(R.layout.fragment_login) {

    /**
     * Read from the fragment's arguments through LoginFragmentArgs.fromBundle on first access, so
     * a missing closeOnCompletion makes that first access throw.
     */
    private val navArgs: LoginFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so the loginEventLiveData value set after a completed login reaches
     * other fragments of the same activity that get this view model.
     */
    private val sharedViewModel: LoginEventSharedViewModel by lazy { ViewModelProvider(requireActivity()).get(LoginEventSharedViewModel::class.java) }

    lateinit var binding: LoginFragmentBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = LoginFragmentBinding.bind(view)

        binding.forgotPasswordButton.setOnClickListener {
            navigateSafely(LoginFragmentDirections.actionToForgotPassword())
        }

        binding.troubleLoggingInButton.setOnClickListener {
            navigateSafely(LoginFragmentDirections.actionToLogInHelp())
        }
        // The email arrives pre-filled from the arguments and is an empty string when the caller
        // passed none.
        binding.editEmail.setText(navArgs.email)
        binding.editPassword.setOnDoneAction {
            attemptLogin()
        }
        binding.loginButton.setOnClickListener {
            attemptLogin()
        }

        binding.editEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                hideErrorOnInput(text)
            }
        })

        binding.editPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                hideErrorOnInput(text)
            }
        })

    }

    private fun attemptLogin() {
        val email = binding.editEmail.text?.toString()
        val password = binding.editPassword.text?.toString()
        // Empty or missing fields show the required-fields message and skip the request; a value
        // of only spaces still counts as filled.
        if (email.isNullOrEmpty() || password.isNullOrEmpty()) {
            showError(R.string.LoginErrorRequiredFieldsMessage)
        } else {
            // Clears any earlier error and restores the header before the request starts.
            showError()
            runLogin(email, password)
        }
    }


    /**
     * Visibility depends only on resourceId: null hides the error and shows the header. A
     * non-empty textString replaces the resource text, so showError(R.string.LoginErrorMessage,
     * "Bad password") shows "Bad password", while a null or empty textString falls back to the
     * resource.
     */
    private fun showError(resourceId: Int? = null, textString: String? = null) {
        binding.txtErrorMessage.setVisibilityOrGone(resourceId != null)
        binding.lblHeader.setVisibilityOrGone(resourceId == null)

        if (!textString.isNullOrEmpty()) {
            binding.txtErrorMessage.text = textString
        } else if (resourceId != null) {
            binding.txtErrorMessage.setText(resourceId)
        }

    }

    private fun runLogin(email: String, password: String) {
        // The overlay is hidden again as the first step of the callback, whatever the outcome.
        binding.progressOverlay.setVisible(true)

        authManager.login(lifecycleScope, email, password) { response: ApiResponse<*, *>, user: User? ->
            binding.progressOverlay.setVisible(false)
            // Success needs both a successful response and a user; a successful response with a
            // null user is handled as a failure.
            if (response.isSuccessful() && user != null) {
                // Navigation waits until the fragment is at least STARTED, so a response that
                // arrives while it is stopped navigates only once it is started again.
                lifecycleScope.launchWhenStarted {
                    navigateAfterLogin(user)
                }
            } else {

                // A body such as {"error_description":"Invalid credentials"} yields "Invalid
                // credentials" as the shown message.
                val rawError: String? = response.getErrorBody()?.string()
                var messageText: String? = null

                try {
                    // A null body, JSON that is not an object, or malformed text throws here and
                    // is caught, which leaves messageText null so the generic message is shown.
                    val errorMap = Gson().fromJson(rawError, LinkedTreeMap::class.java) as Map<*, *>
                    messageText = errorMap["error_description"]?.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                showError(R.string.LoginErrorMessage, messageText)
            }

        }
    }

    private fun navigateAfterLogin(user: User) {
        // A null loyalty counts as false and sends the user to the without-card flow.
        if (user.loyalty ?: false) {
            // openMainNav takes precedence over closeOnCompletion; when both are false, a loyal
            // user stays on this screen.
            if (navArgs.openMainNav) {
                navigatePopUpToIfReady(SplashFragmentDirections.actionToDefault(), navArgs.defaultRoot)
            } else if (navArgs.closeOnCompletion) {
                // Tells listeners of the shared view model that login completed, before this
                // screen is removed.
                sharedViewModel.loginEventLiveData.value = true
                // Any other root stays on the stack (inclusive false). When the root is
                // welcomeFragment it is popped as well, and nothing happens if no controller is
                // found.
                if (navArgs.defaultRoot != R.id.welcomeFragment) {
                    findHostNavController().popBackStack(navArgs.defaultRoot, false)
                } else {
                    findNavControllerOrNull()?.popBackStack(navArgs.defaultRoot, true)
                }
            }
        } else {
            // Forwards the three flags so the next screen can finish the same way; the email is
            // not passed on.
            navigateSafely(
                    LoginFragmentDirections.actionToLoginWithoutCard(
                            closeOnCompletion = navArgs.closeOnCompletion,
                            defaultRoot = navArgs.defaultRoot,
                            openMainNav = navArgs.openMainNav
                    )
            )
        }
    }

    /**
     * Called by both text watchers on every edit, so typing in either field dismisses an error
     * raised by the attempt as a whole.
     */
    private fun hideErrorOnInput(chars: CharSequence?) {
        // If the edited text is not empty but the error message is showing, hide it.
        if (!chars.isNullOrEmpty()) {
            if (binding.txtErrorMessage.visibility == View.VISIBLE) {
                showError()
            }
        }
    }
}
