/*
 * Keeps two composable lambdas in a singleton object, so each is created once and reused. One
 * draws the VIP rewards header as a lazy list item, and the other draws MyCardVipScreen with fixed
 * sample values.
 */
package telrirel.com.beautycard.main.mycard.ui.vip

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import telrirel.com.beautycard.core.ui.composable.vip.progress.rememberAnimatedVipProgress
import telrirel.com.beautycard.domain.datatypes.toListResource
import telrirel.com.beautycard.entities.reward.Reward
import telrirel.com.beautycard.entities.user.LoyaltyInfo
import telrirel.com.beautycard.entities.user.User2
import telrirel.com.beautycard.main.mycard.ui.vip.components.VipRewardsHeader

/**
 * The sample screen gets six rewards, because 0..5 includes both ends, plus a one-reward list, and
 * both are wrapped by toListResource.
 */
object ComposableSingletonsMyCardVipSrceenKt {

    // List item showing the VIP rewards header
    val rewardsHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        VipRewardsHeader()
    }

    // Screen content filled with sample data and no-op callbacks
    val vipProgressLambda: @Composable () -> Unit = {
        MyCardVipScreen(
            "Name Name Name",
            User2.createDefault().tierType,
            rememberAnimatedVipProgress(LoyaltyInfo.createDefault()),
            (0..5).map { Reward.create() }.toListResource(),
            listOf(Reward.create()).toListResource(),
            {},
            {},
            {},
            {}
        )
    }
}
