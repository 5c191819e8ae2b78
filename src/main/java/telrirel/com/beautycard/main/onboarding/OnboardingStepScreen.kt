/*
 * Draws one onboarding page as a full-screen column painted with the given background color. The
 * column is split by weight into a top text area, with a centered title and subtitle, and a bottom
 * area holding a single image scaled to fit. A null title or subtitle is shown as an empty string,
 * so both text slots are always composed.
 */
package telrirel.com.beautycard.main.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import telrirel.com.resources.ColorResources

/**
 * When a caller omits colorRes, the default is read with colorResource during composition, so the
 * onboarding background color is resolved from the current resources.
 */
@Composable
fun OnboardingStepScreen(
    title: String? = null,
    subtitle: String? = null,
    imageRes: Int,
    subtitlePadding: Int = 0,
    colorRes: Color = colorResource(ColorResources.onboardingBackground)
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorRes)
    ) {
        // The weights 0.3 and 0.7 split the parent's height 3 to 7, so on a screen 1000 px tall
        // the text area gets 300 px and the image area gets 700 px.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.3f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title ?: "",
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp),
                style = MaterialTheme.typography.headlineLarge.copy(
                    fontWeight = FontWeight.SemiBold
                ),
                textAlign = TextAlign.Center
            )
            // The color, size and line height here replace the headlineSmall values. No maxLines
            // is set, so the ellipsis appears only when the text outgrows the space left in the
            // 30% area.
            Text(
                text = subtitle ?: "",
                modifier = Modifier
                    .padding(start = 30.dp, top = 2.dp, end = 30.dp, bottom = 5.dp),
                style = MaterialTheme.typography.headlineSmall.copy(
                    color = Color(0xFF372F2F),
                    fontSize = 22.sp,
                    lineHeight = 22.sp,
                ),
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center
            )
        }
        Box(
            modifier = Modifier
                .weight(0.7f)
                .fillMaxSize()
                .padding(start = 20.dp, end = 20.dp)
        ) {
            // Fit scales the image uniformly until it meets the box edges without cropping, so any
            // spare space shows the background. A null contentDescription means accessibility
            // services do not announce the image.
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .fillMaxHeight(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
        }
    }
}
