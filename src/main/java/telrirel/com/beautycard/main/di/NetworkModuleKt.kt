/*
 * Provides a singleton StoreController created by the qualified ApiManager.
 */
package telrirel.com.beautycard.main.di

import com.gartetra.asw.consumer2.network.network.ApiManager
import com.gartetra.asw.consumer2.network.network.controller.StoreController
import org.koin.dsl.module

val networkModule =
    module {
        // Requires an ApiManager registered under ApiManagerQualifier.
        single<StoreController> { get<ApiManager>(ApiManagerQualifier).createStoreController() }
    }
