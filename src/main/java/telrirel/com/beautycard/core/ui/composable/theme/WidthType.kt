/*
 * Six width classes that rememberWindowInfo picks from the screen width in dp, from ExtraSmall up
 * to Expansive.
 */
package telrirel.com.beautycard.core.ui.composable.theme

sealed class WidthType {
    object Medium: WidthType()
    object ExtraSmall: WidthType()
    object Large: WidthType()
    object Small: WidthType()
    object Expansive: WidthType()
    object ExtraLarge: WidthType()
}
