// Stand-in for Firebase App Check: keeps the installed provider factory; no attestation is done.
package com.google.firebase.appcheck

import com.google.firebase.Firebase

class FirebaseAppCheck private constructor() {
    var providerFactory: AppCheckProviderFactory? = null
        private set

    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        providerFactory = factory
    }

    companion object {
        private val shared = FirebaseAppCheck()

        @JvmStatic
        fun getInstance(): FirebaseAppCheck = shared
    }
}

val Firebase.appCheck: FirebaseAppCheck
    get() = FirebaseAppCheck.getInstance()
