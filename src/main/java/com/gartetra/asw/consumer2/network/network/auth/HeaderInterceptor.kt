/*
 * Adds caller-supplied headers to every outgoing request. The provider receives the request URL
 * and method and returns the headers to add, or null for none.
 */
package com.gartetra.asw.consumer2.network.network.auth

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
    private val headersProvider: ((String, String) -> Map<String, String>?)?
) : Interceptor {

    companion object {
        val TAG: String = HeaderInterceptor::class.java.simpleName
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        headersProvider?.invoke(
            chain.request().url.toString(),
            chain.request().method)?.let { headers ->
            for (header in headers) {
                // addHeader appends, so a name already on the request ends up with two values.
                builder.addHeader(header.key, header.value)
            }
        }
        return chain.proceed(builder.build())
    }

}
