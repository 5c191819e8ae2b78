/*
 * Wires Bloomreach analytics into Koin: the configured endpoint feeds the repository, which feeds
 * BloomreachAnalytics, also reachable lazily outside injection.
 */
package telrirel.com.beautycard.app.analytics

import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.app.analytics.network.BloomreachRepository
import telrirel.com.beautycard.config.ConfigReader

val bloomreachModule = module(createdAtStart = false) {

    // The qualifier keeps this String binding apart from any other String binding.
    single(named(BloomreachQualifiers.BASE_URL)) {
        ConfigReader.getStringConfig(SDConfigKey.BloomreachEndpoint)
    }

    single { BloomreachRepository(get(named(BloomreachQualifiers.BASE_URL))) }

    single { BloomreachAnalytics(get(), get()) }
}

/**
 * The first access resolves from Koin, so bloomreachModule must already be loaded by then.
 */
val bloomreachAnalytics: BloomreachAnalytics by lazy {
    KoinJavaComponent.get(BloomreachAnalytics::class.java)
}
