/*
 * Shows the My Card screen as a Compose view hosted in a fragment and sends each screen callback
 * to a navigation direction from MyCardNavActions.factory. When the view is created, it records a
 * page view with the analytics helper and turns on an options menu, whose claim-points item also
 * navigates. Adding a card to the wallet reads a template from config, fills in the signed-in
 * user's names and the pass, and hands the result to the Google Pay client.
 */
package telrirel.com.beautycard.main.mycard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.google.android.gms.pay.Pay
import org.koin.androidx.viewmodel.ext.android.viewModel
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.app.analytics.BloomreachAnalytics
import telrirel.com.beautycard.app.analytics.getBloomreachAnalytics
import telrirel.com.beautycard.app.fillCardTemplate
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.core.ui.composable.theme.AppTheme
import telrirel.com.beautycard.entities.user.User2
import telrirel.com.beautycard.main.mycard.data.MyCardViewModel
import telrirel.com.beautycard.main.mycard.ui.MyCardScreen
import telrirel.com.beautycard.utils.navigateSafely

class MyCardFragment : Fragment() {
    /**
     * The whole view is built in code by loyalty(); no layout is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        loyalty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBloomreachAnalytics().trackPage(
            BloomreachAnalytics.Title.MyCard.value,
            BloomreachAnalytics.PageType.Other,
        )
        // Requesting the menu here makes the framework call onCreateOptionsMenu and
        // onOptionsItemSelected below.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_my_card, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Navigation happens, but the super result is still returned, so the click is not reported
        // as consumed here.
        if (item.itemId == R.id.btnClaimPoints) navigateSafely(MyCardNavActions.factory.claimPointsAction())
        return super.onOptionsItemSelected(item)
    }

    fun addToWallet(user: User2, pass: String) {
        // The config string is a template; fillCardTemplate puts the first name, last name and
        // pass into it before it goes to savePasses.
        val fillTemplate = ConfigReader.getStringConfig(SDConfigKey.WalletConfig)
        // 1001 is the request code for the wallet save result
        Pay.getClient(requireActivity()).savePasses(
            fillTemplate.fillCardTemplate(user.firstName, user.lastName, pass),
            requireActivity(),
            1001
        )
    }

    fun loyalty(): ComposeView {
        // Koin's lazy delegate resolves the view model for this fragment on first access, which
        // happens when MyCardScreen is composed.
        val viewModel: MyCardViewModel by viewModel()
        return ComposeView(requireContext()).apply {
            // The composition lives until the fragment's view lifecycle is destroyed, so it
            // follows the view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Add-to-wallet reads the current user from view-model state; with no loaded
                    // user nothing happens, and `it` is the pass string given to addToWallet.
                    // Sign-in and sign-up pass true and this fragment's id as defaultRoot.
                    MyCardScreen(
                        viewModel = viewModel,
                        openRewards = { navigateSafely(MyCardNavActions.factory.rewardsAction()) },
                        openReward = { navigateSafely(MyCardNavActions.factory.rewardAction(it.id.toLong(), it.name)) },
                        openCardLost = { navigateSafely(MyCardNavActions.factory.cardLostAction()) },
                        openVipInfo = { navigateSafely(MyCardNavActions.factory.vipInfoAction()) },
                        openPreviousRewards = { navigateSafely(MyCardNavActions.factory.rewardsAction()) },
                        signIn = { navigateSafely(MyCardNavActions.factory.loginAction(true, R.id.myCardFragment)) },
                        signUp = { navigateSafely(MyCardNavActions.factory.registrationAction(true, R.id.myCardFragment)) },
                        onAddCardToWallet = {
                            viewModel.state.value.userData.getValueOrNull()?.user?.let { user -> addToWallet(user, it) }
                        },
                        seeOnWalletClicked = {},
                    )
                }
            }
        }
    }
}
