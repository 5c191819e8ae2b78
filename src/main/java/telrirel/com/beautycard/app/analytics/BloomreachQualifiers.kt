/*
 * Koin qualifier names; BASE_URL tags the Bloomreach endpoint string binding.
 */
package telrirel.com.beautycard.app.analytics

enum class BloomreachQualifiers {
    BASE_URL,
}
