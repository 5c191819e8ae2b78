/*
 * An empty final class: no fields, no methods, and no subclasses allowed.
 */
package telrirel.com.beautycard.neolane;

public final class NeolaneHelper {}
