/*
 * Final class with no members; it holds nothing and can't be extended.
 */
package telrirel.com.beautycard.worker;

public final class WorkerHelper {}
