/*
 * Acts as a (User?) -> Unit callback that logs every user it receives and, when the user is null,
 * starts manager.fetchUser() in the background.
 */
package telrirel.com.beautycard.manager

import android.util.Log
import com.gartetra.asw.consumer2.network.model.user.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuthUserLogger(private val scope: CoroutineScope,
                     private val manager: AuthManager): ((User?) -> Unit) {

    override operator fun invoke(user: User?) = handleUser(user)

    fun handleUser(user: User?) {
        Log.d(scope.javaClass.name, "user is $user")
        if (user == null) {
            // Launches on manager.scope; the constructor's scope only supplies the log tag.
            manager.scope.launch(Dispatchers.Default) {
                manager.fetchUser()
            }
        }
    }
}
