/*
 * Renders the VIP info screen for one user. The ViewModel overload collects the state flow and
 * passes it to the stateless overload, along with a retry callback that dispatches Load. The
 * stateless overload draws an image background and hands the user resource to LoadingError, whose
 * content lambda renders Content. Content shows a title, a circular cropped image and a
 * description. It picks the tier-0 texts for UNKNOWN and BASE tiers and the default texts for
 * every other tier.
 */
package telrirel.com.beautycard.main.vipinfo.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import telrirel.com.beautycard.R
import telrirel.com.beautycard.core.ui.composable.async.LoadingError
import telrirel.com.beautycard.core.ui.composable.image.ImageBackground
import telrirel.com.beautycard.entities.user.TierType
import telrirel.com.beautycard.entities.user.User2
import telrirel.com.beautycard.main.vipinfo.data.VipInfoAction
import telrirel.com.beautycard.main.vipinfo.data.VipInfoState
import telrirel.com.beautycard.main.vipinfo.data.VipInfoViewModel

@Composable
fun VipInfoScreen(viewModel: VipInfoViewModel) {
    // collectAsState recomposes the screen whenever the ViewModel emits a new state.
    val state by viewModel.stateFlow.collectAsState()
    // remember keeps one lambda instance across recompositions, so the stateless overload gets the
    // same retry callback each time.
    val onGetUserRetry = remember { { viewModel.dispatch(VipInfoAction.Load) } }
    VipInfoScreen(state, onGetUserRetry)
}

@Composable
fun VipInfoScreen(
  state: VipInfoState,
  onGetUserRetry: () -> Unit
) = ImageBackground(Modifier.fillMaxHeight()) {
  // Content is drawn from the User2 that LoadingError passes to this lambda; retry clicks go to
  // onGetUserRetry.
  LoadingError(state.user, onRetryClicked = onGetUserRetry) {
    Content(it)
  }
}

@Composable
private fun Content(user: User2) {
  // Content
  Column(
      modifier = Modifier
          .fillMaxHeight()
          .verticalScroll(rememberScrollState())
          .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp),
      horizontalAlignment = CenterHorizontally,
  ) {
    // Title
    Text(
        text = stringResource(
            when (user.tierType) {
              // UNKNOWN and BASE share the tier-0 title; any other tier, such as TT1 in the
              // preview, gets the default title.
              TierType.UNKNOWN, TierType.BASE -> R.string.VipInfoTier0Title
              else -> R.string.VipInfoTierDefaultTitle
            }
        ),
        style = MaterialTheme.typography.headlineSmall,
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
    // Space out title
    Spacer(Modifier.height(32.dp))
    // Image
    Image(
        painterResource(id = R.drawable.vip_info),
        null,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .size(240.dp)
            .clip(CircleShape)
    )
    // Space out text and image
    Spacer(Modifier.height(30.dp))
    // Description
    Text(
        text = stringResource(
            when (user.tierType) {
              // Uses the same tier split as the title, so both texts change together; a tier that
              // needs its own text must be added to both when blocks.
              TierType.UNKNOWN, TierType.BASE -> R.string.VipInfoTier0Description
              else -> R.string.VipInfoTierDefaultDescription
            }
        ),
        style = MaterialTheme.typography.bodyLarge,
        color = MaterialTheme.colorScheme.primary,
        textAlign = TextAlign.Center
    )
  }
}

/**
 * Shows the tier-0 title and description, since BASE takes the first branch.
 */
@Preview(showBackground = true)
@Composable
private fun basePreview() = MaterialTheme {
    VipInfoScreen(
        VipInfoState.ofUser(User2.createDefault(tierType = TierType.BASE)),
        onGetUserRetry = {}
    )
}

/**
 * TT1 is neither UNKNOWN nor BASE, so this shows the default title and description.
 */
@Preview(showBackground = true)
@Composable
private fun tierOnePreview() = MaterialTheme {
    VipInfoScreen(
        VipInfoState.ofUser(User2.createDefault(tierType = TierType.TT1)),
        onGetUserRetry = {}
    )
}
