/*
 * Shows onboarding steps in a swipeable horizontal pager above a bottom bar with a Previous
 * button, a page indicator and a Next/Close button. One remembered pager state drives the visible
 * page, which buttons and labels appear, the indicator position and when the permission callback
 * fires. Button clicks move that state through a coroutine scope tied to this composition.
 * Pressing the button on the last page hands control back through onFinish.
 */
package telrirel.com.beautycard.main.onboarding

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPagerIndicator
import kotlinx.coroutines.launch
import telrirel.com.beautycard.main.onboarding.data.OnboardingStepData
import telrirel.com.resources.R

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OnboardingPagerScreen(
    onboardingDataSteps: List<OnboardingStepData>,
    onPermissionStepAction: () -> Unit,
    onFinish: (() -> Unit)? = null
) {
    // The count lambda reads the list size, so a list with fewer than five steps never reaches
    // page index 4 and never triggers the permission action.
    val pagerState = rememberPagerState(pageCount = { onboardingDataSteps.size })
    val scope = rememberCoroutineScope()

    // The fifth step asks for permissions as soon as it is shown
    if (pagerState.currentPage == 4) {
        // Because the surrounding if drops this effect when the user leaves page 4, it starts
        // again and calls onPermissionStepAction again each time the user returns.
        LaunchedEffect(pagerState.currentPage) {
            onPermissionStepAction()
        }
    }
    Column {
        HorizontalPager(
            modifier = Modifier
                .weight(1f),
            state = pagerState,
        ) { page ->
            onboardingDataSteps[page].apply {
                // The page index is passed along so the step screen knows its position in the
                // sequence.
                OnboardingStepScreen(
                    title,
                    subtitle,
                    imgRes,
                    page
                )
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(3.dp)
        ) {
            // On page 0 the start slot holds only an empty Spacer, so no Previous button is shown.
            if (pagerState.currentPage > 0) {
                TextButton(
                    modifier = Modifier.align(Alignment.CenterStart),
                    onClick = {
                        if (pagerState.currentPage > 0) {
                            // animateScrollToPage suspends, so it runs in the remembered scope,
                            // which is cancelled when this screen leaves composition.
                            scope.launch {
                                pagerState.animateScrollToPage(
                                    page = pagerState.currentPage - 1
                                )
                            }
                        }
                    }
                ) {
                    Text(text = "Previous")
                }
            } else {
                Spacer(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                )
            }
            // Draws one dot per step, with the current page in full pink and the others at 30
            // percent alpha.
            HorizontalPagerIndicator(
                pagerState = pagerState,
                pageCount = onboardingDataSteps.size,
                modifier = Modifier
                    .align(Alignment.Center),
                activeColor = colorResource(R.color.pink),
                inactiveColor = colorResource(R.color.pink).copy(alpha = 0.3f),
                indicatorWidth = 10.dp,
                indicatorHeight = 10.dp
            )

            TextButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                onClick = {
                    if (pagerState.currentPage < onboardingDataSteps.size - 1) {
                        scope.launch {
                            pagerState.animateScrollToPage(
                                page = pagerState.currentPage + 1
                            )
                        }
                    } else {
                        onFinish?.invoke()
                    }
                }
            ) {
                // The label uses the same test as the click handler, so "Close" appears on exactly
                // the page where clicking finishes.
                Text(
                    text = if (pagerState.currentPage < onboardingDataSteps.size - 1) "Next"
                    else "Close",
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
    }
}
