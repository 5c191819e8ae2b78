package telrirel.com.beautycard.main.di

import com.google.gson.Gson
import com.gartetra.aswgandalf.repository.GandalfGsonFactory
import com.gartetra.aswgandalf.repository.GandalfRepository
import com.gartetra.aswgandalf.repository.localdatasource.FileCacheDataSource
import com.gartetra.aswgandalf.repository.remotedatasource.GandalfRemoteDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * What the app's view models ask for that the other modules do not provide: the Gandalf home-page
 * repository that HomeViewModel reads.
 */
val koinModule = module {
    single<Gson> { GandalfGsonFactory.createGson() }
    single { FileCacheDataSource(get()) }
    single { GandalfRemoteDataSource(get()) }
    single { GandalfRepository(androidContext(), get(), get(), get()) }
}
