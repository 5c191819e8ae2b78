/*
 * Adds a "lang" query parameter with the configured language to each request URL. It is skipped
 * when language is null or the URL already carries a non-blank value for it.
 */
package com.gartetra.asw.consumer2.network.network.calls

import okhttp3.Interceptor
import okhttp3.Response

internal class LanguageHeaderInterceptor : Interceptor {

    var language: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        return if (language != null) {
            val request = chain.request()
            val httpUrl = request.url
            val queryParam = httpUrl.queryParameter(LANGUAGE_HEADER)

            // A present but blank value, as in ?lang=, counts as missing and is overwritten, since
            // setQueryParameter replaces every existing lang entry.
            val newUrl = if (queryParam.isNullOrBlank()) {
                httpUrl.newBuilder()
                    .setQueryParameter(LANGUAGE_HEADER, language)
                    .build()
            } else {
                httpUrl
            }

            chain.proceed(request.newBuilder().url(newUrl).build())
        } else {
            chain.proceed(chain.request())
        }
    }

    companion object {
        private val TAG = LanguageHeaderInterceptor::class.java.simpleName
        private const val LANGUAGE_HEADER = "lang"
    }
}
