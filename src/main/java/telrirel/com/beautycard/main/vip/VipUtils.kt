package telrirel.com.beautycard.main.vip

import android.content.Context
import android.content.SharedPreferences
import com.gartetra.asw.consumer2.network.model.user.User
import telrirel.com.beautycard.domain.ext.runOrNull
import telrirel.com.beautycard.entities.user.TierType
import telrirel.com.beautycard.manager.ext.authManager

/**
 * Manage VIP SharedPreferences and general data
 */
object VipUtils {
    /**
     * Clear all VIP SharedPreferences
     */
    fun clearVipPreferences(context: Context?) {
        // With a null context there are no preferences and nothing is removed. Only keys starting
        // with "VIP_" are cleared, each in its own edit.
        val preferences = getPreferences(context)
        preferences?.all?.keys
            ?.filter { it.startsWith("VIP_") }
            ?.forEach { key ->
                preferences.edit().remove(key).apply()
            }
    }

    /**
     * Returns the tier of the given user, or of the current user if null.
     * The tier is UNKNOWN when it can't be resolved.
     */
    fun getCurrentUserTier(user: User?): TierType {
        // The current user is used only when no user is passed.
        val userData = user ?: authManager.userLiveData.value
        // The name is uppercased before matching, so case does not matter; a null name or one with
        // no matching constant yields UNKNOWN.
        return userData?.vipProgramInformation?.tierName
            ?.uppercase()
            ?.let { runOrNull { enumValueOf<TierType>(it) } } ?: TierType.UNKNOWN
    }

    /**
     * Returns the app's default SharedPreferences
     */
    fun getPreferences(context: Context?): SharedPreferences? {
        // The file is named after the package and is private to the app.
        return context?.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }
}
