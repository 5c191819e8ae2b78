package com.gartetra.swogo.network.analytics.network

import com.google.gson.GsonBuilder
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A class to create the tracking api
 */
class TrackingClient(baseUrl: String) {

	/**
	 * A variable to hold the built api
	 */
	val api: PixelApi = createApi(baseUrl)

	/**
	 * Create the ok builder with default configuration
	 */
	fun createHttpClient(): OkHttpClient.Builder {
		// Each call builds a separate client with its own connection pool and interceptors.
		val clientBuilder = OkHttpClient.Builder()
		CookieManager().setCookiePolicy(CookiePolicy.ACCEPT_ALL)
		val logging = HttpLoggingInterceptor()
		logging.level = HttpLoggingInterceptor.Level.BODY
		clientBuilder.interceptors().add(logging)
		// Connect fails after 30 seconds; reads and writes each allow 60 seconds.
		clientBuilder.connectTimeout(30, TimeUnit.SECONDS)
		clientBuilder.readTimeout(60, TimeUnit.SECONDS)
		clientBuilder.writeTimeout(60, TimeUnit.SECONDS)
		return clientBuilder
	}

	/**
	 * Create the retrofit api for tracking
	 */
	fun createApi(baseUrl: String): PixelApi {
		// Retrofit rejects a base URL with path segments that lacks a trailing slash.
		val apiBuilder = Retrofit.Builder()
				.baseUrl(baseUrl)
				.client(createHttpClient().build())

		// Only consulted for bodies other than ResponseBody, which Retrofit returns unconverted.
		apiBuilder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))

		return apiBuilder.build().create(PixelApi::class.java)
	}
}
