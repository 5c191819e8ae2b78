/*
 * Builds one Retrofit instance for a base URL, creates a proxy for each requested service
 * interface, and returns them in a ServiceRegistry keyed by ServiceType. The OkHttp client gets
 * the logging interceptor first, then the caller's interceptors, then fixed timeouts. The optional
 * customize callback runs after all of these, so it can override any of them. Gson gets the
 * nullable adapter factory and the two exclusion strategies before any factories the caller
 * supplies.
 */
package com.gartetra.asw.consumer2.network.network.services

import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory
import com.gartetra.asw.consumer2.network.model.GsonNullableTypeAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ServiceFactory {
    private val TAG = ServiceFactory::class.java.simpleName

    fun createServiceRegistry(
        baseUrl: String,
        serviceTypes: List<ServiceTypes.ServiceType<*>>,
        customizeOkHttpClient: ((OkHttpClient.Builder) -> Unit)? = null,
        typeAdapterFactories: List<TypeAdapterFactory>? = null,
        customNetworkInterceptors: List<Interceptor>,
        debugHttpLogLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BODY
    ): ServiceRegistry {
        // Values are Retrofit proxies stored as Any, so a reader casts one back using the key's
        // serviceClass.
        val services = HashMap<ServiceTypes.ServiceType<*>, Any>()

        // Configure OkHttpClient
        val loggingInterceptor = HttpLoggingInterceptor()
        // HTTP logging is disabled; debugHttpLogLevel is not applied
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        // Cookie manager with an accept-all policy; it is not attached to the client
        val cookieManager = java.net.CookieManager()
        cookieManager.setCookiePolicy(java.net.CookiePolicy.ACCEPT_ALL)
        val builder = OkHttpClient.Builder()
        builder.interceptors().add(loggingInterceptor)
        // These go into interceptors(), not networkInterceptors(), so OkHttp runs them once per
        // call, before its own retry and redirect handling.
        builder.interceptors().addAll(customNetworkInterceptors)
        // The connect timeout is 30 seconds; reads and writes each allow 60 seconds of inactivity.
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(60, TimeUnit.SECONDS)

        // Apply additional client customization if provided
        customizeOkHttpClient?.invoke(builder)

        // Configure Gson
        val gsonBuilder = GsonBuilder()
            .registerTypeAdapterFactory(GsonNullableTypeAdapterFactory())
            .addSerializationExclusionStrategy(SerializationExclusionStrategy())
            .addDeserializationExclusionStrategy(DeserializationExclusionStrategy())
        // GsonBuilder gives later registrations precedence, so a caller factory that handles a
        // type wins over GsonNullableTypeAdapterFactory for that type.
        typeAdapterFactories?.forEach { factory ->
            gsonBuilder.registerTypeAdapterFactory(factory)
        }
        val gson = gsonBuilder.create()
        // Configure Retrofit
        val retrofit = Retrofit.Builder()
            .client(builder.build())
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        // ServiceType is a data class, so duplicate entries in serviceTypes collapse into one map
        // entry.
        serviceTypes.forEach { serviceType ->
            retrofit.create(serviceType.serviceClass)?.let { service ->
                services[serviceType] = service
            }
        }
        return ServiceRegistry(services)
    }

}
