/*
 * Supplies prebuilt composable lambdas for the store locator: two pink-tinted icons and a row for
 * when no stores are nearby. Each value is created once when the object initialises, so every
 * access returns the same lambda instance.
 */
package telrirel.com.beautycard.main.home.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import telrirel.com.beautycard.R

/**
 * Singleton composable lambdas used by StoreLocatorComponent.
 */
object ComposableSingletonsStoreLocatorComponentKt {
    /**
     * Only the end side is padded, leaving an 8dp gap after the icon.
     */
    val phoneIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.icon_phone),
            contentDescription = "",
            modifier = Modifier.padding(end = 8.dp),
            tint = colorResource(R.color.pink)
        )
    }
    /**
     * Unlike phoneIcon, this icon has no padding.
     */
    val directionsIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.icon_directions),
            contentDescription = "",
            tint = colorResource(R.color.pink)
        )
    }
    /**
     * The AnimatedVisibilityScope receiver means this lambda can only be invoked as
     * AnimatedVisibility content.
     */
    val noStoresNearbyRow: @Composable AnimatedVisibilityScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text whatever width the icon leaves, and Locale.ROOT makes the
            // uppercasing the same on every device locale.
            Text(
                text = stringResource(R.string.no_stores_nerby).uppercase(Locale.ROOT),
                modifier = Modifier.weight(1.0f),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )

            // Modifier order matters: 24dp start gap, then a 44dp square, then 8dp inner padding,
            // leaving a 28dp by 28dp glyph.
            Icon(
                painter = painterResource(R.drawable.icon_stores),
                contentDescription = "",
                modifier = Modifier.padding(start = 24.dp).size(44.dp).padding(8.dp),
                tint = colorResource(R.color.pink)
            )
        }
    }
}
