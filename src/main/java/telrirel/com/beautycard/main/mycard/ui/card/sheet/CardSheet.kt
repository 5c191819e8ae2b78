/*
 * Shows a loyalty card in a Material 3 modal bottom sheet, styled as VIP or as a standard card
 * depending on the tier. CardSheet owns the sheet and a coroutine scope. Its close and card-lost
 * actions first hide the sheet through the caller's SheetState, and only then call onDismiss.
 * SheetContent stacks the background, the card info with its QR code, an optional wallet button
 * and a close button in a weighted column. getSettings picks sizes from the window height class
 * through CardSheetDefaults.
 */
package telrirel.com.beautycard.main.mycard.ui.card.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import telrirel.com.beautycard.R
import telrirel.com.beautycard.core.ui.composable.image.ImageBackground
import telrirel.com.beautycard.core.ui.composable.shadow.ShadowDefaults
import telrirel.com.beautycard.core.ui.composable.theme.HeightType
import telrirel.com.beautycard.core.ui.composable.theme.WindowInfo
import telrirel.com.beautycard.core.ui.composable.theme.rememberWindowInfo
import telrirel.com.beautycard.domain.ext.catchToNullSuspend
import telrirel.com.beautycard.domain.ext.launchSafe
import telrirel.com.beautycard.entities.image.QrCodeImage
import telrirel.com.beautycard.entities.user.LoyaltyCard
import telrirel.com.beautycard.entities.user.TierType
import telrirel.com.beautycard.main.mycard.ui.card.sheet.components.ButtonAddToWallet
import telrirel.com.beautycard.main.mycard.ui.card.sheet.components.CardSheetBackgroundDecorations
import telrirel.com.beautycard.main.mycard.ui.card.sheet.components.CardSheetCloseButton
import telrirel.com.beautycard.main.mycard.ui.card.sheet.components.CardSheetIcon
import telrirel.com.beautycard.main.mycard.ui.card.sheet.components.CardSheetInfo

/**
 * The tier is used only to derive the VIP flag; the other inputs pass through to SheetContent,
 * except the close and card-lost actions, which are wrapped so the sheet hides first.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CardSheet(
    tier: TierType,
    qrCode: QrCodeImage,
    card: LoyaltyCard,
    modalSheetState: SheetState,
    onDismiss: () -> Unit,
    onCopyCardNumberClicked: (cardNumber: String) -> Unit,
    onCardLostClicked: () -> Unit,
    showAddToWallet: Boolean,
    onAddCardToWallet: (String) -> Unit,
    seeOnWalletClicked: () -> Unit,
) {
    // This scope is tied to the composition, so a hide animation still running is cancelled if the
    // sheet leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    val isVip = tier == TierType.VIP

    // Hides the sheet first, then reports the dismissal.
    val hideSheet: () -> Unit = {
        coroutineScope.launchSafe {
            // hide() suspends until the slide-down finishes; its result is discarded, and
            // onDismiss runs next in the same coroutine.
            catchToNullSuspend { modalSheetState.hide() }
            onDismiss()
        }
    }

    // The sheet's own dismiss requests, such as a swipe down or a tap outside, go straight to
    // onDismiss with no explicit hide, because the sheet is already closing.
    ModalBottomSheet(
        containerColor = MaterialTheme.colorScheme.surface,
        sheetState = modalSheetState,
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxWidth(),
        content = {
            SheetContent(
                isVip = isVip,
                card = card,
                qrCode = qrCode,
                onClose = hideSheet,
                onCopyCardNumberClicked = onCopyCardNumberClicked,
                showAddToWallet = showAddToWallet,
                onAddCardToWallet = onAddCardToWallet,
                seeOnWalletClicked = seeOnWalletClicked,
                onCardLostClicked = {
                    coroutineScope.launchSafe {
                        // Same order as hideSheet, with the card-lost callback last, so it is
                        // invoked only after onDismiss has run.
                        catchToNullSuspend { modalSheetState.hide() }
                        onDismiss()
                        onCardLostClicked()
                    }
                },
            )
        },
    )
}

@Composable
private fun SheetContent(
    isVip: Boolean,
    card: LoyaltyCard,
    qrCode: QrCodeImage,
    onClose: () -> Unit,
    onCopyCardNumberClicked: (cardNumber: String) -> Unit,
    onCardLostClicked: () -> Unit,
    isLoading: Boolean = false,
    showAddToWallet: Boolean,
    onAddCardToWallet: (String) -> Unit,
    seeOnWalletClicked: () -> Unit,
) {
    // The window height class drives every size below; see getSettings.
    val settings = getSettings(rememberWindowInfo())
    // Also reused as the close button's shadow colour, so the shadow matches the card colour.
    val backgroundColor = if (isVip) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.surface
    }
    val backgroundImage = if (isVip) {
        R.drawable.card_vip_bg
    } else {
        R.drawable.loyalty_bg
    }
    // Positions the background image inside ImageBackground: anchored to the bottom for VIP,
    // centred otherwise.
    val confirmStateAlignment = if (isVip) {
        Alignment.BottomCenter
    } else {
        Alignment.Center
    }

    // Height is a fraction of what the sheet offers; for example, heightFraction 0.7F on Expanded
    // windows takes 70% of the available height.
    ImageBackground(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(settings.heightFraction),
        resource = backgroundImage,
        alignment = confirmStateAlignment,
        content = {
            if (!isVip) {
                // Drawn before the column so the column paints over the decorations.
                CardSheetBackgroundDecorations(modifier = Modifier.fillMaxSize())
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 30.dp, end = 30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                content = {
                    if (isVip) {
                        // For VIP, the title image takes weight 3 of the free height, capped at
                        // 260 by 180 dp. With the other VIP weights of 0.5, 0.4 and 0.2, the total
                        // weight is 4.1, so the image gets about 73% of the leftover height before
                        // the cap applies.
                        Image(
                            painter = painterResource(R.drawable.loyalty_vip_text),
                            contentDescription = null,
                            modifier = Modifier
                                .widthIn(max = 260.dp)
                                .heightIn(max = 180.dp)
                                .fillMaxWidth()
                                .weight(3F),
                        )
                        Spacer(modifier = Modifier.weight(0.5F))
                    } else {
                        // For the standard card, weights of 2, 1 and 1 put half the leftover
                        // height above the card and a quarter on each side of the close button.
                        Spacer(modifier = Modifier.weight(2F))
                    }
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        content = {
                            Box(
                                modifier = Modifier.widthIn(max = settings.maxWidth),
                                content = {
                                    CardSheetInfo(
                                        color = backgroundColor,
                                        qrCode = qrCode,
                                        card = card,
                                        onCopyCardNumberClicked = onCopyCardNumberClicked,
                                        onCardLostClicked = onCardLostClicked,
                                        modifier = Modifier.padding(top = 19.dp),
                                        widthFraction = settings.qrCodeWidthPercent,
                                        contentPadding = settings.qrCodePadding,
                                    )
                                    CardSheetIcon(
                                        Modifier.align(Alignment.TopCenter),
                                        38.dp,
                                        if (isVip) R.drawable.loyalty_card_vip else R.drawable.loyalty_card,
                                    )
                                },
                            )
                            if (showAddToWallet && !isLoading) {
                                // Shown only when showAddToWallet is true and nothing is loading;
                                // a click forwards this card's number to the caller.
                                ButtonAddToWallet(
                                    isInWallet = isLoading,
                                    onAddCardToWalletClicked = { onAddCardToWallet(card.number) },
                                    seeOnWalletClicked = seeOnWalletClicked,
                                    modifier = Modifier.widthIn(max = settings.maxWidth),
                                )
                            }
                        },
                    )
                    Spacer(modifier = Modifier.weight(if (isVip) 0.4F else 1F))
                    CardSheetCloseButton(
                        onClick = onClose,
                        modifier = Modifier.size(settings.buttonSize),
                        shadowSettings = ShadowDefaults.settings(
                            settings.buttonShadowWidth,
                            20.dp,
                            backgroundColor,
                        ),
                    )
                    Spacer(modifier = Modifier.weight(if (isVip) 0.2F else 1F))
                },
            )
        },
    )
}

/**
 * Maps the window height class to layout settings; any height type not listed gets all the
 * defaults.
 */
@Composable
private fun getSettings(windowInfo: WindowInfo): CardSheetSettings =
    when (windowInfo.heightType) {
        // Compact and Short share one set of seven positional values, which are read in
        // CardSheetDefaults.settings parameter order.
        HeightType.Compact, HeightType.Short -> CardSheetDefaults.settings(
            1.0F,
            230.dp,
            50.sp,
            50.dp,
            14.dp,
            0.7F,
            20.dp,
        )

        // Expanded overrides only the height fraction and the max width; every other setting keeps
        // its default.
        HeightType.Expanded -> CardSheetDefaults.settings(
            heightFraction = 0.7F,
            maxWidth = 350.dp,
        )

        else -> CardSheetDefaults.settings()
    }
