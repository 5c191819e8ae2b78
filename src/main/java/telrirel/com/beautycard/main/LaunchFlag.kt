/*
 * A process-wide singleton flag; SplashFragment clears splashShown when it is offline.
 */
package telrirel.com.beautycard.main

object LaunchFlag {
    var splashShown: Boolean = true
}
