/*
 * Runs the account-deletion flow and exposes its progress, error and dialog flags as one UIState
 * flow through uiState. deleteAccount sets the progress flag, then asks checkAuthState for a
 * result, and deletes the user only when that result is Idle. checkAuthState returns Idle when
 * BeautyCardApp.skipAuthCheck is true; otherwise it sends a deletion email built from the
 * DeleteAccountParameters config. When deletion succeeds, the user is logged out on the main
 * thread and the message dialog flag is set.
 */
package telrirel.com.beautycard.main.more.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartetra.asw.consumer2.utils.AccountDeletionConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.BeautyCardApp
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.manager.AuthManager
import telrirel.com.beautycard.manager.ext.getAuthManager

class DeleteAccountViewModel : ViewModel() {
    private val mutableUiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = mutableUiState.asStateFlow()

    fun deleteAccount() {
        viewModelScope.launch(Dispatchers.Default) {
            mutableUiState.update { it.copy(isInProgress = true) }

            // A null result, as when no DeleteAccountParameters map is found, changes nothing but
            // the progress flag.
            when (val checkAuthState = checkAuthState()) {
                AuthManager.Result2.Idle -> deleteUser()
                is AuthManager.Result2.Error -> mutableUiState.update {
                    it.copy(error = checkAuthState.exception.message ?: "")
                }
                null -> Unit
            }

            // Because deleteUser suspends, the progress flag is cleared only after deletion and
            // logout have finished.
            mutableUiState.update { it.copy(isInProgress = false) }
        }
    }

    private suspend fun deleteUser() {
        val deleteUserResult = getAuthManager().deleteUser()

        if (deleteUserResult.isSuccessful) {
            withContext(Dispatchers.Main) { getAuthManager().logout() }
            mutableUiState.update { it.copy(showMessageDialog = true) }
        } else {
            // An empty string is stored when the result has no message, so error is non-null after
            // any failure.
            mutableUiState.update { it.copy(error = deleteUserResult.errorMessage ?: "") }
        }
    }

    private suspend fun checkAuthState(): AuthManager.Result2? {
        return if (BeautyCardApp.skipAuthCheck == true) {
            AuthManager.Result2.Idle
        } else {
            ConfigReader.getMapConfig(SDConfigKey.DeleteAccountParameters)
                ?.let { AccountDeletionConfig.fromMap(it) }
                ?.let {
                    // This return leaves checkAuthState with the result of sending the deletion
                    // email.
                    return getAuthManager().sendDeletionEmail(it)
                }
        }
    }

    data class UIState(
        val isInProgress: Boolean = false,
        val error: String? = null,
        val showMessageDialog: Boolean = false
    )
}
