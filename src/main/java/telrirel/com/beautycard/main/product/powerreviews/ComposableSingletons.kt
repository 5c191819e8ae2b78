/*
 * Holds one composable lambda as a property of an object, so every caller shares a single instance
 * of the add-review button's content.
 */
package telrirel.com.beautycard.main.product.powerreviews

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import java.util.Locale
import telrirel.com.beautycard.R

internal object ComposableSingletons {
  /**
   * Content of the add-review button: its label, upper-cased.
   */
  public val addReviewButtonContent: @Composable RowScope.() -> Unit = {
      Text(
        stringResource(R.string.power_reviews_add_review).uppercase(Locale.ROOT),
        color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Bold
      )
  }
}
