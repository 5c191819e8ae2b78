package com.gartetra.swogo.network.api

import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Factory class to create a Retrofit Api for the Swogo endpoints.
 */
class ApiFactory {

	/**
	 * Create the retrofit api for swogo with or without converter
	 * @param useConverter: If set to true, the retrofit api will
	 * be built with the Gson converter to automatically parse the
	 * response body. Otherwise no converter will be used
	 */
	fun createApi(
		useConverter: Boolean = true,
		baseUrl: String
	): SwogoApi {

		val apiBuilder = Retrofit.Builder()
			.baseUrl(baseUrl)
			.client(createClient())

		// Without it, only built-in types such as ResponseBody can be parsed.
		if (useConverter)
			apiBuilder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))

		return apiBuilder.build().create(SwogoApi::class.java)
	}

	/**
	 * Create the ok client to be used through retrofit
	 */
	fun createClient() = HttpClientFactory().createClient()
}
