/*
 * Five height classes that rememberWindowInfo picks from the screen height in dp.
 */
package telrirel.com.beautycard.core.ui.composable.theme

sealed class HeightType {
    object Medium: HeightType()
    object Compact: HeightType()
    object Short: HeightType()
    object Expanded: HeightType()
    object Tall: HeightType()
}
