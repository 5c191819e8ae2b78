/*
 * Registers the data layer with Koin: a preferences DataStore, a coroutine scope, and the store,
 * location, reward, user, card and product repositories. Each single is built lazily on its first
 * get() and then shared. StoreRepository resolves a StoreController from the graph, so that
 * binding must exist or resolution fails.
 */
package telrirel.com.beautycard.main.di

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import telrirel.com.beautycard.domain.usecase.card.CardQrRepository
import telrirel.com.beautycard.domain.usecase.product.ProductRepository
import telrirel.com.beautycard.domain.usecase.reward.RewardRepository
import telrirel.com.beautycard.domain.usecase.user.UserRepository
import telrirel.com.beautycard.main.data.LocationProvider
import telrirel.com.beautycard.main.data.LocationProviderImpl
import telrirel.com.beautycard.main.data.StoreRepository
import telrirel.com.beautycard.main.data.repositories.card.CardRepositoryImpl
import telrirel.com.beautycard.main.data.repositories.product.ProductRepositoryImpl
import telrirel.com.beautycard.main.data.repositories.reward.RewardRepositoryImpl
import telrirel.com.beautycard.main.data.repositories.user.UserRepositoryImpl
import com.gartetra.asw.consumer2.network.network.controller.StoreController

/**
 * The delegate keeps one DataStore per process for the file "default". It stays top-level because
 * two instances on the same file would throw.
 */
val Context.defaultDataStore by preferencesDataStore(name = "default")

val dataModule = module {

    single { androidContext().defaultDataStore }

    // Factory gives each injection a fresh scope. SupervisorJob stops one failed child from
    // cancelling its siblings.
    factory { CoroutineScope(Dispatchers.Default + SupervisorJob()) }

    single { StoreRepository(get<StoreController>()) }

    // The fused client supplies location fixes, and the settings client checks the device's
    // location settings.
    single<LocationProvider> {
        LocationProviderImpl(
            client = LocationServices.getFusedLocationProviderClient(
                androidContext()
            ),
            settingsClient = LocationServices.getSettingsClient(androidContext())
        )
    }

    single<RewardRepository> { RewardRepositoryImpl() }

    // User

    single<UserRepository> { UserRepositoryImpl(get<CoroutineScope>()) }

    single<CardQrRepository> { CardRepositoryImpl() }

    single<ProductRepository> { ProductRepositoryImpl() }

}
