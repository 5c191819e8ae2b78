/*
 * Registers the app's ViewModels with Koin so that screens can get each one by type. Each get() is
 * filled from the running Koin graph when the ViewModel is first created. This module must be
 * loaded with modules that define those dependencies, or creation fails at runtime.
 */
package telrirel.com.beautycard.main.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import telrirel.com.beautycard.main.MainViewModel
import telrirel.com.beautycard.main.checkout.CheckoutPayWithGiftCardViewModel
import telrirel.com.beautycard.main.more.account.DeleteAccountViewModel
import telrirel.com.beautycard.main.more.savedcards.SavedCardViewModel
import telrirel.com.beautycard.main.more.wishlist.WishlistViewModel
import telrirel.com.beautycard.main.mycard.data.MyCardViewModel
import telrirel.com.beautycard.main.product.GiftCardDetailViewModel
import telrirel.com.beautycard.main.product.ProductViewModel
import telrirel.com.beautycard.main.reward.data.RewardViewModel
import telrirel.com.beautycard.main.rewards.data.RewardsViewModel
import telrirel.com.beautycard.main.tab.FreeSampleViewModel
import telrirel.com.beautycard.main.tab.HomeViewModel
import telrirel.com.beautycard.main.tab.ShowAllSafeForAllItemsViewModel
import telrirel.com.beautycard.main.vipinfo.data.VipInfoViewModel

val viewModelsModule = module {
    // Each get() infers its type from the constructor parameter in that position.
    viewModel { HomeViewModel(get(), get(), get()) }
    // ViewModels built with no arguments need nothing from the graph.
    viewModel { FreeSampleViewModel() }
    viewModel { WishlistViewModel() }
    viewModel { SavedCardViewModel() }
    viewModel { ProductViewModel() }
    viewModel { GiftCardDetailViewModel() }
    viewModel { CheckoutPayWithGiftCardViewModel() }
    viewModel {
        // Two parameters of the same type would both get the same definition unless a qualifier is
        // passed to get().
        MyCardViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel { RewardsViewModel(get(), get(), get()) }
    viewModel { RewardViewModel(get(), get(), get(), get()) }
    viewModel { VipInfoViewModel(get(), get()) }
    viewModel { DeleteAccountViewModel() }
    viewModel { MainViewModel(get(), get()) }
    viewModel { ShowAllSafeForAllItemsViewModel() }
}
