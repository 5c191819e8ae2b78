/*
 * Records the method, host and path of every outgoing request in the Crashlytics log, then passes
 * the request on unchanged.
 */
package com.gartetra.asw.consumer2.network.network.auth

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/****************************************************
 * Log interceptor
 ***************************************************/
class LoggingInterceptor : Interceptor {
    companion object {
        val TAG: String = LoggingInterceptor::class.java.simpleName
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val messageLog =
            "ASWCONSUMER2 API CALL - METHOD: " + chain.request().method + " - URL: " + chain.request().url.host + chain.request().url.encodedPath
        FirebaseCrashlytics.getInstance().log(messageLog)
        return chain.proceed(chain.request())
    }
}
