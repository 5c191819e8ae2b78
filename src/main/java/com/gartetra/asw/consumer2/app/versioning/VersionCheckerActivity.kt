/*
 * Hosts the update dialog, reading the hard-mode flag and store URL from the extras VersionChecker
 * sets.
 */
package com.gartetra.asw.consumer2.app.versioning

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class VersionCheckerActivity : Activity() {

    private fun isHardMode(): Boolean {
        return intent.getBooleanExtra("HardMode", false)
    }

    private fun sendContinueBroadcast() {
        LocalBroadcastManager
            .getInstance(this)
            .sendBroadcast(Intent("ACTION_CONTINUE_BROADCAST"))
    }

    override fun onBackPressed() {
        // In hard mode, leaving resets the checker and closes every activity in the task instead
        // of continuing.
        if (isHardMode()) {
            versionChecker?.reset()
            ActivityCompat.finishAffinity(this)
            return
        }

        // The broadcast lets VersionChecker clear its launched flag.
        sendContinueBroadcast()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val storeUrl = intent.getStringExtra("AppStoreURL")

        if (storeUrl != null) {
            // Each dialog exit goes through onBackPressed, so dialog exits and the back key share
            // one path.
            VersionChecker.showUpdateDialog(this, isHardMode(), storeUrl) {
                onBackPressed()
            }
        }
    }
}
