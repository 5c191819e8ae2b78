/*
 * Actions the reward view model accepts; Load is the only one.
 */
package telrirel.com.beautycard.main.reward.data

sealed class RewardAction {

    object Load : RewardAction()

}
