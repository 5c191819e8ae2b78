/*
 * Lets any Context reach the shared VersionChecker held by ConsumerApp.
 */
package com.gartetra.asw.consumer2.app.versioning

import android.content.Context
import com.gartetra.asw.consumer2.app.ConsumerApp

val Context.versionChecker: VersionChecker?
    get() {
        return ConsumerApp.getInstance().versionChecker
    }
