/*
 * Builds one Retrofit implementation of BloomreachInterface when the object is constructed.
 * getApiService combines the given base URL, an OkHttp client from createOkHttpClientBuilder and a
 * Gson converter, and exposes the result as service.
 */
package telrirel.com.beautycard.app.analytics.network

import com.google.gson.GsonBuilder
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class BloomreachRepository constructor(baseUrl: String) {
	/**
	 * This is created eagerly, so a base URL whose path does not end in "/" makes Retrofit throw
	 * during construction.
	 */
	val service: BloomreachInterface = getApiService(baseUrl)

	/**
	 * Build OkHttpclient
	 */
	private fun createOkHttpClientBuilder(): OkHttpClient.Builder {
		val okHttpClientBuilder = OkHttpClient.Builder()

		val cookieManager = CookieManager()
		cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)

		val logging = HttpLoggingInterceptor()
		// BODY level logs request and response lines, headers and full bodies for each call.
		logging.level = HttpLoggingInterceptor.Level.BODY
		okHttpClientBuilder.interceptors().add(logging)
		// Connecting may wait up to 30 seconds, and reads and writes up to 60 seconds each.
		okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS)
		okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS)
		okHttpClientBuilder.writeTimeout(60, TimeUnit.SECONDS)

		return okHttpClientBuilder
	}

	private fun getApiService(baseUrl: String): BloomreachInterface {
		// Each repository builds its own OkHttpClient, so instances share no connection pool.
		return Retrofit.Builder()
			.baseUrl(baseUrl)
			.client(createOkHttpClientBuilder().build())
			.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
			.build()
			.create(BloomreachInterface::class.java)
	}
}
