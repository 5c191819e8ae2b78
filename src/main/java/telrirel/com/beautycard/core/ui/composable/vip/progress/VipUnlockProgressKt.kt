/*
 * Draws the VIP unlock card and picks its content per loyalty tier. VipUnlockProgressForTier maps
 * a TierType and AnimatedVipProgress to a progress value, title, optional subtitle and
 * clickability, then hands them to VipUnlockProgress. That stacks an optional background image
 * under a padded column of title, progress bar and footer. The VIP tier shows the remaining
 * fraction and a pounds-remaining subtitle and is not clickable; every other tier shows the
 * overall VIP fraction and is clickable.
 */
package telrirel.com.beautycard.core.ui.composable.vip.progress

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.core.ui.composable.image.ImageResource
import telrirel.com.beautycard.core.ui.composable.vip.progress.components.VipUnlockProgressBar
import telrirel.com.beautycard.core.ui.composable.vip.progress.components.VipUnlockProgressFooter
import telrirel.com.beautycard.core.ui.composable.vip.progress.components.VipUnlockProgressTitle
import telrirel.com.beautycard.entities.user.TierType
import telrirel.com.beautycard.entities.user.TierType.*
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Draws a container that renders a vip unlock progress section.
 */
@Composable
fun VipUnlockProgress(
    progress: Float,
    title: String,
    subTitle: String?,
    clickable: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    settings: VipUnlockProgressSettings,
) {

    // Intrinsic maximum height lets the column set the card height, so the background image filled
    // to max height matches the content.
    Box(
        modifier = modifier.height(IntrinsicSize.Max)
    ) {
        if (settings.backgroundImage != null)
            ImageResource(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                resource = settings.backgroundImage,
                contentDescription = null,
                contentScale = ContentScale.Crop
            )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The click handler is attached whatever the flag is; the flag only decides
                    // whether onClick runs.
                    if(clickable) {
                        onClick()
                    }
                }
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.size(10.dp))

            //title
            VipUnlockProgressTitle(
                title = title,
                textStyle = settings.titleStyle
            )

            Spacer(modifier = Modifier.height(settings.spacing))

            //progress bar
            VipUnlockProgressBar(progress)

            Spacer(modifier = Modifier.height(settings.spacing))

            //footer
            VipUnlockProgressFooter(
                text = subTitle ?: "",
                textStyle = settings.subTitleStyle,
                showArrow = clickable,
            )
        }
    }
}

@Composable
fun VipUnlockProgressForTier(
    tierType: TierType,
    data: AnimatedVipProgress,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    settings: VipUnlockProgressSettings = VipUnlockProgressDefaults.settings(),
) = VipUnlockProgress(
    progress = when (tierType) {
        // VIP reads the remaining-progress state, other tiers read overall progress; reading
        // .value here recomposes the card as the animated states change.
        VIP -> data.vipRemainProgress.value
        else -> data.vipProgress.value
    },
    title = when (tierType) {
        UNKNOWN, BASE -> stringResource(R.string.VipProgress0Title)
        TT1, TT2 -> stringResource(R.string.VipProgress1Title)
        TT3 -> stringResource(R.string.VipProgress2Title)
        VIP -> stringResource(R.string.VipProgressVipTitle)
    },
    subTitle = when (tierType) {
        UNKNOWN, BASE -> stringResource(R.string.VipProgress0Subtitle)
        TT1, TT2 -> stringResource(R.string.VipProgress1Subtitle)
        TT3 -> stringResource(R.string.VipProgress2Subtitle)
        VIP -> {
            // Pounds still to spend, e.g. threshold 500 and current 420 give 80.
            val remain = data.vipRemainThreshold.pounds - data.currentPounds.value
            // The subtitle is dropped when the rounded remainder is zero or less (current 520
            // gives -20) or while current pounds sit below the left-to-spend threshold, e.g. 420
            // against 450; otherwise 80 goes into the string.
            if (remain.roundToInt() <= 0 || data.currentPounds.value < data.vipLeftToSpendThreshold.pounds)
                null
            else
                stringResource(R.string.VipProgressVipSubtitleRemain, max(0, remain.roundToInt()))
        }
    },
    clickable = tierType != VIP,
    onClick = onClick,
    modifier = modifier,
    settings = settings,
)
