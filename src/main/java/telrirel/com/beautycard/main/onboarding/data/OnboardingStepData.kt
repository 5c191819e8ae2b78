/*
 * Holds one onboarding step's optional title and subtitle, plus a drawable resource id.
 */
package telrirel.com.beautycard.main.onboarding.data

import androidx.annotation.DrawableRes

data class OnboardingStepData(
    val title: String?,
    val subtitle: String?,

    @DrawableRes val imgRes: Int,
)
