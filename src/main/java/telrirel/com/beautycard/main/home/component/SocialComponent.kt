/*
 * Renders a heading and a row of social icon buttons from caller-supplied pairs of drawable
 * resource id and web address. Each tap sends TabEvent.WebPage with that pair's address to
 * uiActionHandler, and the component keeps no state.
 */
package telrirel.com.beautycard.main.home.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.tab.TabEvent
import telrirel.com.beautycard.widget.FontFamilies

@Composable
fun SocialComponent(
    uiActionHandler: (TabEvent)-> Unit,
    socialList: List<Pair<Int, String>>
) {
    // The 16dp horizontal padding applies to both the heading and the icon row, and spacedBy(8.dp)
    // separates the two.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top)
    ) {
        // The localized heading is upper-cased each time it renders.
        Text(
            text = stringResource(R.string.HomeFindUsOnSocials).uppercase(),
            fontFamily = FontFamilies.fontFamily,
            fontWeight = FontWeight.Medium,
            color = Color.Black,
            fontSize = 24.sp
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Buttons appear in socialList order, each weighted 1f so the icons share the row
            // width equally; an empty list leaves only the heading.
            socialList.forEach { socialItem ->
                IconButton(
                    modifier = Modifier.size(36.dp).weight(1f),
                    onClick = {
                        uiActionHandler(TabEvent.WebPage(socialItem.second))
                    }
                ) {
                    // contentDescription is null, so the icon image carries no accessibility
                    // label.
                    Image(
                        painter = painterResource(id = socialItem.first),
                        contentDescription = null,
                        alignment = Alignment.Center
                    )
                }
            }
        }
    }

}
