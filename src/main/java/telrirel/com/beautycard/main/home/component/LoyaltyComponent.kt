/*
 * Draws the home-screen loyalty banner as an outlined button whose content depends on the user's
 * status. Card holders see their points and discount, plus a tier badge when a tier is set.
 * Everyone else sees a coloured invitation text beside a cards image. The badge stacks `Rings`,
 * faint concentric circles, under `TierCircle`, which animates a progress arc once when it first
 * appears. The banner reads all its data from one `HomeUiState` snapshot and sends only
 * `TabEvent.ScrollTop` back through the handler.
 */
package telrirel.com.beautycard.main.home.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.tab.HomeUiState
import telrirel.com.beautycard.main.tab.TabEvent
import telrirel.com.beautycard.main.tab.UserStatus
import telrirel.com.beautycard.widget.FontFamilies

@Composable
fun LoyaltyComponent(
    uiState: () -> HomeUiState,
    uiActionHandler: (TabEvent) -> Unit
) {
    // The state lambda is called once per recomposition, and every branch below reads this same
    // snapshot.
    val state = uiState()
    // The button is disabled for `LOGGED_WITH_CARD` users, so only users without a linked card can
    // click it, which sends `ScrollTop`.
    OutlinedButton(
        onClick = {
            uiActionHandler(TabEvent.ScrollTop)
        },
        modifier = Modifier
            .height(100.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RectangleShape,
        border = BorderStroke(Dp.Hairline, Color(0x33000000)),
        enabled = state.userStatus != UserStatus.LOGGED_WITH_CARD,
        contentPadding = PaddingValues(horizontal = 8.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Card holders get the points, discount and tier layout; any other status falls
            // through to the invitation text and image.
            if (state.userStatus == UserStatus.LOGGED_WITH_CARD) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = buildAnnotatedString {
                            append(
                                stringResource(R.string.NewHomeLoyaltyPoints, state.points).uppercase()
                            )
                            // The highlight covers the first N characters, where N is the number
                            // of digits in `points`: 120 points gives indices 0 to 3. This only
                            // lines up if the formatted text starts with the number.
                            addStyle(
                                style = SpanStyle(
                                    color = Color(0xFFEE008E),
                                    fontSize = 24.sp,
                                ),
                                start = 0,
                                end = state.points.toString().length
                            )
                        },
                        color = Color.Black,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamilies.fontFamily
                    )
                    Text(
                        text = buildAnnotatedString {
                            append(
                                stringResource(R.string.NewHomeLoyaltyDiscount, state.discount).uppercase()
                            )
                            // The span reaches one character past the digits: a discount of 15
                            // gives end 3, so the character right after the number is also pink
                            // and large.
                            addStyle(
                                style = SpanStyle(
                                    color = Color(0xFFEE008E),
                                    fontSize = 24.sp,
                                ),
                                start = 0,
                                end = state.discount.toString().length + 1
                            )
                        },
                        color = Color.Black,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamilies.fontFamily
                    )
                }

                // A blank tier hides the whole badge, rings included, so the text column takes the
                // full width.
                if (state.tier.isNotBlank()) {
                    Box(
                        contentAlignment = Alignment.Center
                    ) {
                        // Rings come first in the Box, so `TierCircle` is painted over them; both
                        // are centred on the same point.
                        Rings(5)
                        TierCircle(state.tier)
                    }
                }
            } else {
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 24.dp),
                    text = buildAnnotatedString {
                        append(stringResource(R.string.NewHomeRequestLoyalty))
                        // These three spans use fixed character positions (9–15, 18–24 and 24–29)
                        // in the localized string. Every translation must keep its coloured words
                        // at these positions, or the styling lands on other characters.
                        addStyle(
                            style = SpanStyle(
                                color = Color(0xFF7AC139),
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamilies.fontFamily
                            ),
                            start = 9,
                            end = 15
                        )
                        addStyle(
                            style = SpanStyle(
                                color = Color(0xFFEE008E),
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamilies.fontFamily
                            ),
                            start = 18,
                            end = 24
                        )
                        addStyle(
                            style = SpanStyle(
                                color = Color(0xFFEE008E),
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamilies.fontFamily
                            ),
                            start = 24,
                            end = 29
                        )
                    },
                    color = Color.Black,
                    fontSize = 15.sp,
                    fontFamily = FontFamilies.fontFamily
                )
                // The empty `contentDescription` gives this image no spoken label for
                // accessibility services.
                Image(
                    painter = painterResource(id = R.drawable.loyalty_component_cards),
                    contentDescription = "",
                    modifier = Modifier
                        .width(56.dp)
                        .height(56.dp)
                )
            }
        }
    }
}

@Composable
fun Rings(numberOfRings: Int) {
    val color = Color(0xFFEE008E)

    // The loop is counted from the inside out: the radius grows by 16 dp while the stroke and
    // alpha shrink. For five rings the radii are 50, 66, 82, 98 and 114 dp, the strokes 5 to 1 dp,
    // and alpha 0.1 down to 0.02. At index 5 the stroke reaches 0 dp and alpha reaches about zero.
    repeat(numberOfRings) { index ->
        val radius = 50 + index * 16
        val strokeWidth = (5 - index).dp
        val alpha = 0.1f - index * 0.02f

        // The Canvas has no size modifier, so it measures as zero, and `drawCircle` centres on
        // that point. The Box places the point at its centre, and the rings spread outside its
        // bounds without taking layout space.
        Canvas(modifier = Modifier) {
            val radiusPx = radius.dp.toPx()
            drawCircle(
                color = color,
                radius = radiusPx,
                alpha = alpha,
                style = Stroke(width = strokeWidth.toPx())
            )
        }
    }
}

@Composable
fun TierCircle(
    tier: String,
    size: Dp = 70.dp,
    progressColor: Color = Color(0xFFEE008E),
    backgroundColor: Color = Color(0x1AEE008E),
    strokeWidth: Dp = 6.dp,
    progress: Float = 60f,
    duration: Int = 1000
) {
    // The value starts at -1 so there is a target to animate away from. At -1 the sweep is -3.6°,
    // a sliver drawn counter-clockwise.
    var myProgress by remember {
        mutableStateOf(-1f)
    }

    val animatedProgress = animateFloatAsState(
        targetValue = myProgress,
        animationSpec = tween(durationMillis = duration)
    )

    // Keyed on `Unit`, this runs only once, on first composition. It sets the target once, so a
    // later change to `progress` does not move the arc unless the composable leaves the tree and
    // enters it again.
    LaunchedEffect(Unit) {
        myProgress = progress
    }

    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.size(size)
    ) {
        Canvas(
            modifier = Modifier.size(size)
        ) {
            // `this.size` is the canvas size in pixels. A bare `size` in this block resolves to
            // the Dp parameter, because a local name wins over the receiver's member.
            val canvasWidth = this.size.width
            val canvasHeight = this.size.height

            // The filled disc uses the canvas height as its diameter, so for the 70 dp default it
            // covers the whole square.
            drawCircle(
                color = backgroundColor,
                radius = canvasHeight / 2,
                center = Offset(canvasWidth / 2, canvasHeight / 2)
            )

            // The white disc is `strokeWidth` smaller than the outer radius: 35 − 6 = 29 dp by
            // default. This leaves a 6 dp ring of `backgroundColor` as the arc's track.
            drawCircle(
                color = Color.White,
                radius = (size / 2 - strokeWidth).toPx(),
                center = Offset(canvasWidth / 2, canvasHeight / 2)
            )

            // `progress` is a percentage of a full turn: 60 gives 60 × 360 / 100 = 216°.
            val sweepAngle = (animatedProgress.value * 360) / 100
            // The arc's bounding box is inset by half the stroke (3 dp) and sized 64 dp, so the 6
            // dp stroke spans radii 29 to 35 dp, exactly over the track. It starts at -90°, twelve
            // o'clock, and sweeps clockwise.
            drawArc(
                color = progressColor,
                startAngle = -90f,
                sweepAngle = sweepAngle,
                useCenter = false,
                topLeft = Offset((strokeWidth / 2).toPx(), (strokeWidth / 2).toPx()),
                size = Size(
                    width = (size - strokeWidth).toPx(),
                    height = (size - strokeWidth).toPx()
                ),
                style = Stroke(
                    width = strokeWidth.toPx(),
                    cap = StrokeCap.Round
                )
            )
        }

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(R.string.NewHomeLoyaltyTier).uppercase(),
                color = Color.Black,
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamilies.fontFamily
            )
            // The negative offset pulls the large tier text 8 dp up towards the label. It does not
            // change the measured layout of the Column.
            Text(
                modifier = Modifier.offset(y = (-8).dp),
                text = tier,
                color = Color(0xFFEE008E),
                fontSize = 30.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamilies.fontFamily
            )
        }
    }
}
