/*
 * Registers a Koin module of singletons: two factories, a service and a repository, the last two
 * built from the application as ConsumerApp plus one injected dependency.
 */
package com.gartetra.swogo

import com.gartetra.asw.consumer2.app.ConsumerApp
import com.gartetra.swogo.network.SwogoService
import com.gartetra.swogo.network.api.ApiFactory
import com.gartetra.swogo.network.api.HttpClientFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/**
 * With createdAtStart false, each singleton is built on first request, not at Koin startup.
 */
val swogoModule = module(createdAtStart = false) {
    single { HttpClientFactory() }
    single { ApiFactory() }
    // The cast throws ClassCastException if the running application is not a ConsumerApp.
    single { SwogoService(androidApplication() as ConsumerApp, get()) }
    single { SwogoRepository(androidApplication() as ConsumerApp, get()) }
}
