/*
 * Koin qualifier whose value is its own name, ApiManagerQualifier.
 */
package telrirel.com.beautycard.main.di

object ApiManagerQualifier : TypeQualifier()
