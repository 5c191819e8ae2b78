/*
 * Reports failed calls to an optional callback and otherwise passes requests and responses through
 * untouched. A non-2xx response is reported with a null throwable, and an exception is reported
 * with a null response before being rethrown.
 */
package com.gartetra.asw.consumer2.network.network.calls

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class ApiCallErrorInterceptor(
    private val onApiCallError: ((Request, Response?, Throwable?) -> Unit)? = null
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            chain.request().newBuilder()

            val response = chain.proceed(chain.request())

            // isSuccessful covers codes 200 to 299, so, for example, both a 304 and a 404 trigger
            // the callback.
            if (!response.isSuccessful) {
                onApiCallError?.invoke(chain.request(), response, null)
            }

            return response
        } catch (throwable: Exception) {
            onApiCallError?.invoke(chain.request(), null, throwable)
            throw throwable
        }
    }

    companion object {
        private val TAG = ApiCallErrorInterceptor::class.java.simpleName
    }
}
