/*
 * Builds a PowerReviewsApi for one base URL, each on its own fresh OkHttp client from
 * HttpClientFactory, with Gson conversion unless turned off.
 */
package com.gartetra.powerreviews.network.api

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitFactory {

    fun createApi(useConverter: Boolean = true, baseUrl: String) : PowerReviewsApi {
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(createHttpClient())
        // Without this, no Gson converter is registered, so JSON bodies are not mapped to or from
        // the model classes.
        if (useConverter) {
            builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        }
        return builder
            .build()
            .create(PowerReviewsApi::class.java)
    }

    fun createHttpClient(): OkHttpClient {
        return HttpClientFactory().createClient()
    }
}
