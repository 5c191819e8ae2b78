/*
 * Shows one link name at a time inside a tappable card, scrolls a long name sideways to its end,
 * then slides in the next name and starts over after the last. currentIndex is the shared state:
 * the LaunchedEffect advances it, AnimatedContent draws it, and the click handler reads it to send
 * a TabEvent.LinkClicked with that link's name and URL.
 */
package telrirel.com.beautycard.main.home.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartetra.aswgandalf.model.GandalfIconLinkComponent
import kotlinx.coroutines.delay
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.tab.TabEvent
import telrirel.com.beautycard.widget.FontFamilies

@Composable
fun TextComponent(
    modifier: Modifier = Modifier,
    gandalfIconLinkComponents: List<GandalfIconLinkComponent>,
    uiActionHandler: (TabEvent) -> Unit,
) {
    val scrollState = rememberScrollState()
    // Keyed on the list size, so a new list of a different length starts again at 0, while a new
    // list of the same length keeps the current position.
    var currentIndex by remember(gandalfIconLinkComponents.size) { mutableStateOf(0) }
    // Follows the current list, so a later list of a different size moves this bound; for
    // three links it is 2.
    val lastIndex = gandalfIconLinkComponents.size - 1

    // Scrolls the current link name through, then moves on to the next one, wrapping around at the end
    LaunchedEffect(key1 = currentIndex, key2 = gandalfIconLinkComponents.size) {
        // Every name shares this one scroll state, so it must be reset here; otherwise the next
        // name would start where the previous one stopped, at its end.
        scrollState.scrollTo(0)
        // maxValue is how far the text overflows the row. Each cycle takes about 800 ms of delay,
        // then 8000 ms of travel, then the 800 ms pause below, so roughly 9.6 s per long name.
        scrollState.animateScrollTo(
            scrollState.maxValue,
            animationSpec = tween(durationMillis = 8000, delayMillis = 800, easing = LinearEasing)
        )
        // Keeps the fully scrolled name on screen briefly before it is swapped out.
        delay(800)
        // With three links the order is 0, 1, 2, then back to 0.
        if (currentIndex < lastIndex) {
            // currentIndex is an effect key, so changing it cancels this run and starts a fresh
            // one, which drives the loop.
            currentIndex++
        } else {
            currentIndex = 0
        }
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable {
                // Uses the index shown at the moment of the tap; a null name or URL is sent as an
                // empty string.
                uiActionHandler.invoke(
                    TabEvent.LinkClicked(
                        gandalfIconLinkComponents[currentIndex].linkName ?: "",
                        gandalfIconLinkComponents[currentIndex].localizedUrl ?: "",
                    )
                )
            },
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(Color.White),
        border = BorderStroke(
            0.5.dp, Color.Black.copy(alpha = 0.2f)
        ),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 34.dp),
            contentAlignment = Alignment.Center
        ) {

            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.icon_sd_logo),
                    contentDescription = "star",
                    tint = colorResource(id = R.color.colorAccent)
                )
                // The clipping SizeTransform keeps the sliding text inside the card while the old
                // and new names overlap.
                AnimatedContent(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 8.dp)
                        .fillMaxWidth(),
                    targetState = currentIndex,
                    transitionSpec = {
                        addAnimation() using
                                SizeTransform(clip = true)
                    }, label = ""
                ) {
                    // getOrNull keeps an index that is still animating out from failing after the
                    // list shrinks. maxLines = 1 makes a long name overflow sideways, and enabled
                    // = false blocks user dragging, so only the effect moves it.
                    Text(
                        text = gandalfIconLinkComponents.getOrNull(it)?.linkName ?: "",
                        maxLines = 1,
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterVertically)
                            .horizontalScroll(scrollState, enabled = false),
                        style = TextStyle(
                            fontFamily = FontFamilies.fontFamily,
                            fontWeight = FontWeight.Bold,
                            fontSize = 15.sp,
                            color = colorResource(id = R.color.colorAccent),
                        )
                    )
                }
            }
        }
    }
}

/**
 * The new name slides up from one full height below while fading in, and the old name slides up
 * out of view while fading out. The default 800 ms matches the pause in TextComponent.
 */
fun addAnimation(duration: Int = 800): ContentTransform {
    return slideInVertically(animationSpec = tween(duration), initialOffsetY = { it })
        .plus(fadeIn(animationSpec = tween(duration))) togetherWith
            slideOutVertically(animationSpec = tween(duration), targetOffsetY = { -it })
                .plus(fadeOut(animationSpec = tween(duration)))
}
