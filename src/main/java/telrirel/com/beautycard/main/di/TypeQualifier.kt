/*
 * Koin qualifier keyed by subclass simple name; anonymous subclasses throw.
 */
package telrirel.com.beautycard.main.di

import org.koin.core.qualifier.Qualifier

abstract class TypeQualifier : Qualifier {

    override val value: String
        get() = requireNotNull(this::class.simpleName)
}
