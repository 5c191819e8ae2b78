package telrirel.com.beautycard.main.product.powerreviews

import androidx.compose.foundation.layout.l0
import androidx.compose.material3.TextKt
import androidx.compose.runtime.g
import androidx.compose.runtime.i
import androidx.compose.runtime.internal.b
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.h
import androidx.compose.ui.unit.x
import java.util.Locale
import telrirel.com.beautycard.R

internal object ComposableSingletons {
  /**
   * Content of the add-review button: its label, upper-cased.
   */
  public val `lambda-1`: Function3<l0, g, Int, Unit> = b.c(479863245, false, { _: l0, composer: g, changed: Int ->
    if (changed and 0x51 == 16 && composer.h()) {
      composer.H()
    } else {
      if (i.I()) {
        i.U(479863245, changed, -1,
            "telrirel.com.beautycard.main.product.powerreviews.ComposableSingletons${'$'}PowerReviewsFragmentKt.lambda-1.<anonymous> (PowerReviewsFragment.kt:330)")
      }
      // Locale.ROOT keeps the upper-cased label the same on every device; a Turkish locale would
      // otherwise turn "i" into a dotted capital İ.
      TextKt.b(
        h.a(R.string.power_reviews_add_review,
            composer, 0).toUpperCase(Locale.ROOT),
        null, Color.a.i(), x.f(17), null, androidx.compose.ui.text.font.x.b.g(), null, 0L, null, null,
        0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026
      )
      // Guarded by the same i.I() check as the earlier i.U call, so the pair stays matched.
      if (i.I()) {
        i.T()
      }
    }
  }) as Function3<l0, g, Int, Unit>
}
