package telrirel.com.beautycard

import telrirel.com.resources.BuildConfig

/**
 * Build switches of the app.
 */
object BeautyCardApp {
    const val SANDBOX: Boolean = BuildConfig.SANDBOX

    /**
     * Skips the account-deletion e-mail check when true; unset in a release build.
     */
    var skipAuthCheck: Boolean? = null
}
