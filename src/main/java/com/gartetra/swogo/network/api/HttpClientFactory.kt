/*
 * Builds the OkHttp client that the Swogo Retrofit API uses, with request logging and fixed
 * timeouts; createClient only builds what createClientBuilder returns, so a caller needing extra
 * settings can take the builder instead.
 */
package com.gartetra.swogo.network.api

import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class HttpClientFactory {

	/**
	 * Create the ok builder with default configuration
	 */
	fun createClientBuilder(): OkHttpClient.Builder {
		val clientBuilder = OkHttpClient.Builder()
		CookieManager().setCookiePolicy(CookiePolicy.ACCEPT_ALL)
		val logging = HttpLoggingInterceptor()
		// BASIC logs only the request and response lines with size and timing, without headers or
		// bodies.
		logging.level = HttpLoggingInterceptor.Level.BASIC
		clientBuilder.interceptors().add(logging)
		clientBuilder.connectTimeout(30, TimeUnit.SECONDS)
		clientBuilder.readTimeout(60, TimeUnit.SECONDS)
		clientBuilder.writeTimeout(60, TimeUnit.SECONDS)
		return clientBuilder
	}

	fun createClient(): OkHttpClient = createClientBuilder().build()
}
