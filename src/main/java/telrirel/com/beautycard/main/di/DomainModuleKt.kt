/*
 * Registers domain-layer use cases in a Koin module and resolves their constructor dependencies by
 * type from other modules.
 */
package telrirel.com.beautycard.main.di

import org.koin.dsl.module
import telrirel.com.beautycard.domain.error.ErrorMapper
import telrirel.com.beautycard.domain.usecase.card.GetCardQrUseCase
import telrirel.com.beautycard.domain.usecase.product.GetProductsUseCase
import telrirel.com.beautycard.domain.usecase.reward.GetNextOrCurrentRewardUseCase
import telrirel.com.beautycard.domain.usecase.reward.GetRewardUseCase
import telrirel.com.beautycard.domain.usecase.reward.GetRewardsUseCase
import telrirel.com.beautycard.domain.usecase.user.CheckUserAvailableUseCase
import telrirel.com.beautycard.domain.usecase.user.GetUserFlowUseCase
import telrirel.com.beautycard.domain.usecase.user.GetUserUseCase

val domainModule = module {
    // Single: every use case that requests an ErrorMapper shares this one instance.
    single { ErrorMapper() }

    // Factory: each injection builds a fresh use case, and each get() is resolved by the type of
    // the parameter at its position.
    factory { GetCardQrUseCase(get(), get()) }
    factory { GetUserUseCase(get()) }
    factory { CheckUserAvailableUseCase(get()) }
    factory { GetUserFlowUseCase(get()) }
    factory { GetRewardsUseCase(get(), get()) }
    factory { GetRewardUseCase(get(), get()) }
    factory { GetNextOrCurrentRewardUseCase(get(), get()) }
    factory { GetProductsUseCase(get()) }
}
