/*
 * Lists the four ways GetUserUseCase can source a user; being sealed, its when needs no else
 * branch.
 */
package telrirel.com.beautycard.entities.policy

sealed class FetchPolicy {
    object RefreshPolicy : FetchPolicy()
    object CachedPolicy : FetchPolicy()
    object ForcePolicy : FetchPolicy()
    object NetworkPolicy : FetchPolicy()
}
