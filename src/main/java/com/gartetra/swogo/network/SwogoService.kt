package com.gartetra.swogo.network

import com.gartetra.asw.consumer2.app.ConsumerApp
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import com.gartetra.swogo.network.api.ApiFactory
import com.gartetra.swogo.network.api.SwogoApi
import com.gartetra.swogo.network.model.SwogoModel
import org.koin.java.KoinJavaComponent
import retrofit2.Response

class SwogoService(
    private val application: ConsumerApp,
    private val baseUrl: String
) {
    /**
     * The Koin lookup is deferred until first use, not done when this service is constructed.
     */
    private val koinApiLazy = KoinJavaComponent.inject<ApiFactory>(ApiFactory::class.java)

    private val koinApi: ApiFactory
        get() = koinApiLazy.value

    // The flag parameter is left at its default; only the base URL is passed.
    private val serviceLazy = lazy {
        koinApi.createApi(
            baseUrl = baseUrl
        )
    }

    suspend fun fetchSwogoModels(codes: String): Response<HashMap<String, List<SwogoModel>>> =
        service.getBundles(codes)

    suspend fun fetchProducts(
        productCodes: List<String>
    ): ApiResponse<Map<String, Product>, Response<Map<String, Product>>> {
        // Products come from the app's product API with full fields, not from the Swogo base URL.
        return application.apiManager.createProductController().getProductsDetail(
            productCodes,
            FieldsRequested.FULL
        )
    }

    /**
     * Built once on the first fetchSwogoModels call and reused for every later call.
     */
    private val service: SwogoApi
        get() = serviceLazy.value
}
