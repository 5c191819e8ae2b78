/*
 * Builds the NavDirections used to leave the My Card screen. Callers go through one shared
 * factory. Destinations that need no data get ActionOnlyNavDirections with just an action id,
 * while reward, login and registration get their own classes that carry fields. Each of those
 * classes packs its fields into a new Bundle under fixed string keys and compares by value, so two
 * directions with the same fields are equal and hash alike.
 */
package telrirel.com.beautycard.main.mycard

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import telrirel.com.beautycard.R

internal object MyCardNavActions {
    /**
     * One factory instance is created with the object and shared by all callers.
     */
    val factory = MyCardNavActionFactory()

    class MyCardNavActionFactory {
        // Only the action id is carried and the arguments stay empty; rewards, card-lost, VIP-info
        // and claim-points all use this form.
        fun rewardsAction(): NavDirections = ActionOnlyNavDirections(R.id.action_my_card_to_rewards)

        // The id is a Long here; the fragment converts the reward id with toLong() before calling.
        fun rewardAction(
            id: Long,
            name: String,
        ): NavDirections = ActionMyCardToReward(id, name)

        fun loginAction(
            closeOnCompletion: Boolean,
            @IdRes defaultRoot: Int,
        ): NavDirections = ActionMyCardToLogin(closeOnCompletion, defaultRoot)

        fun registrationAction(
            closeOnCompletion: Boolean,
            @IdRes defaultRoot: Int,
        ): NavDirections = ActionMyCardToRegistration(closeOnCompletion, defaultRoot)

        fun cardLostAction(): NavDirections = ActionOnlyNavDirections(R.id.action_my_card_to_card_lost)

        fun vipInfoAction(): NavDirections = ActionOnlyNavDirections(R.id.action_my_card_to_vip_info)

        fun claimPointsAction(): NavDirections = ActionOnlyNavDirections(R.id.action_my_card_to_claim_points)
    }

    class ActionMyCardToReward(
        val id: Long,
        val name: String,
    ) : NavDirections {
        override val actionId = R.id.action_my_card_to_reward

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changing a returned bundle does not
                // affect later reads. The keys "id" and "name" are the names the receiving side
                // has to look the values up by.
                val result = Bundle()
                result.putLong("id", this.id)
                result.putString("name", this.name)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMyCardToReward) return false

            if (this.id != other.id) return false
            if (this.name != other.name) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the two fields with the factor 31: id 5 and name "A" give 31 * 5 + 65 =
            // 220.
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionMyCardToReward(id=$id, name=$name)"
        }
    }

    class ActionMyCardToLogin(
        val closeOnCompletion: Boolean,
        @IdRes val defaultRoot: Int,
    ) : NavDirections {
        override val actionId = R.id.action_my_card_to_login

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("closeOnCompletion", this.closeOnCompletion)
                result.putInt("defaultRoot", this.defaultRoot)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMyCardToLogin) return false

            if (this.closeOnCompletion != other.closeOnCompletion) return false
            if (this.defaultRoot != other.defaultRoot) return false

            return true
        }

        override fun hashCode(): Int {
            // The Boolean counts as 1 or 0, so true with defaultRoot 7 hashes to 31 * 1 + 7 = 38.
            var result = if (closeOnCompletion) 1 else 0
            result = 31 * result + defaultRoot
            return result
        }

        override fun toString(): String {
            return "ActionMyCardToLogin(closeOnCompletion=$closeOnCompletion, defaultRoot=$defaultRoot)"
        }
    }

    /**
     * Same fields, keys and hashing as the login direction but a different action id; equals
     * rejects a login instance because of the type check.
     */
    class ActionMyCardToRegistration(
        val closeOnCompletion: Boolean,
        @IdRes val defaultRoot: Int,
    ) : NavDirections {
        override val actionId = R.id.action_my_card_to_registration

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("closeOnCompletion", this.closeOnCompletion)
                result.putInt("defaultRoot", this.defaultRoot)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMyCardToRegistration) return false

            if (this.closeOnCompletion != other.closeOnCompletion) return false
            if (this.defaultRoot != other.defaultRoot) return false

            return true
        }

        override fun hashCode(): Int {
            var result = if (closeOnCompletion) 1 else 0
            result = 31 * result + defaultRoot
            return result
        }

        override fun toString(): String {
            return "ActionMyCardToRegistration(closeOnCompletion=$closeOnCompletion, defaultRoot=$defaultRoot)"
        }
    }
}
