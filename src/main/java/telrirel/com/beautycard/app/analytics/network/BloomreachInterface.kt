/*
 * Declares a single Retrofit call that fetches a pixel image with arbitrary query parameters.
 */
package telrirel.com.beautycard.app.analytics.network

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface BloomreachInterface {
	/**
	 * The leading slash makes Retrofit resolve the path from the host root, so any path in the
	 * base URL is dropped.
	 */
	@GET("/pix.gif")
	suspend fun getPixelCall(
		@QueryMap params: Map<String, String?>
	): Response<ResponseBody>
}
