/*
 * Builds NavDirections for leaving the PMED checkout screen. One is a questionnaire action that
 * carries entryNumber, formName and title in a Bundle, and the other is an argument-free delivery
 * action.
 */
package telrirel.com.beautycard.main.checkout

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import telrirel.com.beautycard.R

class PmedCheckoutFragmentDirections private constructor() {
  data class ActionPmedCheckoutFragmentToQuestionnaireFragment(
    val entryNumber: Int,
    val formName: String,
    val title: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_pmedCheckoutFragment_to_questionnaireFragment

    /**
     * Values are looked up by key, so the keys being written in a different order from the
     * constructor has no effect. The keys must match the argument names the questionnaire
     * destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("formName", this.formName)
        result.putString("title", this.title)
        result.putInt("entryNumber", this.entryNumber)
        return result
      }
  }

  companion object {
    /**
     * There are no defaults here, so every call must supply all three values, and they are passed
     * by position in constructor order.
     */
    fun actionToQuestionnaire(
      entryNumber: Int,
      formName: String,
      title: String
    ): NavDirections =
        ActionPmedCheckoutFragmentToQuestionnaireFragment(entryNumber, formName, title)

    /**
     * Only the action id is sent, with an empty argument Bundle.
     */
    fun actionToDelivery(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pmedCheckoutFragment_to_deliveryFragment)
  }

}
