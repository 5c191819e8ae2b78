/*
 * Registers a tracking client for the pixel host and the analytics object as Koin singletons;
 * swogoAnalytics fetches that object lazily on first access.
 */
package com.gartetra.swogo.network.analytics

import com.gartetra.swogo.network.analytics.network.TrackingClient
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent

val swogoAnalyticsModule = module {
	single { TrackingClient("https://tracking.swogo.net/") }
	single { SwogoAnalytics(get(), get()) }
}

val swogoAnalytics: SwogoAnalytics by lazy {
	KoinJavaComponent.get<SwogoAnalytics>(SwogoAnalytics::class.java)
}
