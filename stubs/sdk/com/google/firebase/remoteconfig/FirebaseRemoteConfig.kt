// Stand-in for Firebase Remote Config: keeps defaults and fetched values; with no config backend here a fetch
// brings no new values, so getString answers the activated, then the default values.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    private val fetched = HashMap<String, String>()
    private val active = HashMap<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void> {
        synchronized(this) { values.forEach { (key, value) -> defaults[key] = value.toString() } }
        return Tasks.forResult(null)
    }

    /** Fetches (no config backend here: nothing new arrives) and activates the fetched values; true when they changed. */
    fun fetchAndActivate(): Task<Boolean> = synchronized(this) {
        val changed = active != fetched
        active.clear()
        active.putAll(fetched)
        Tasks.forResult(changed)
    }

    fun getString(key: String): String = synchronized(this) { active[key] ?: defaults[key] ?: DEFAULT_VALUE_FOR_STRING }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
