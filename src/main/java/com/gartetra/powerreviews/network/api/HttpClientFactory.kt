/*
 * Builds the OkHttp client for API calls, with a logging interceptor and fixed timeouts.
 * createClient only builds what createClientBuilder returns, so a caller can take the builder and
 * add settings first.
 */
package com.gartetra.powerreviews.network.api

import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class HttpClientFactory {

    fun createClient(): OkHttpClient {
        return createClientBuilder().build()
    }

    fun createClientBuilder(): OkHttpClient.Builder {
        val cookieManager = CookieManager()
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)

        val logger = HttpLoggingInterceptor()
        // At Level NONE the interceptor logs nothing, so no request or response details are
        // printed.
        logger.level = HttpLoggingInterceptor.Level.NONE

        val httpClientBuilder = OkHttpClient.Builder()
        httpClientBuilder.interceptors().add(logger)
        // timeouts in seconds
        httpClientBuilder.connectTimeout(30L, TimeUnit.SECONDS)
        httpClientBuilder.readTimeout(60L, TimeUnit.SECONDS)
        httpClientBuilder.writeTimeout(60L, TimeUnit.SECONDS)

        return httpClientBuilder
    }
}
