/*
 * Builds the Retrofit service behind ConfigApi. createApi takes an OkHttp client from
 * createHttpClient, which logs full request and response bodies and sets connect, read and write
 * timeouts, then adds a Gson converter.
 */
package com.gartetra.common.config.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit

class ApiProvider {

    /**
     * Created during construction, so each ApiProvider builds its own HTTP client and Retrofit
     * instance.
     */
    val apiService = createApi()

    /**
     * Returns the builder, not a client; createApi calls build() on it.
     */
    fun createHttpClient(): OkHttpClient.Builder {
        val client = OkHttpClient.Builder()
        val cookieManager = CookieManager()
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)

        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        client.interceptors().add(logging)

        client.connectTimeout(30, TimeUnit.SECONDS)
        client.readTimeout(60, TimeUnit.SECONDS)
        client.writeTimeout(60, TimeUnit.SECONDS)

        return client
    }

    fun createApi(): ConfigApi {
        val builder = Retrofit
            .Builder()
            .baseUrl("https://www.config-server.example/")
            .client(createHttpClient().build())

        val gson: Gson = GsonBuilder().create()
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        return builder.build().create(ConfigApi::class.java)
    }
}
