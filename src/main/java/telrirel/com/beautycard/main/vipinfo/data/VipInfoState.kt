/*
 * Holds the VIP info screen's user as a Resource, which starts Empty; ofUser wraps an already
 * loaded user as a success.
 */
package telrirel.com.beautycard.main.vipinfo.data

import telrirel.com.beautycard.domain.datatypes.Resource
import telrirel.com.beautycard.domain.datatypes.toSuccess
import telrirel.com.beautycard.entities.user.User2

data class VipInfoState(val user: Resource<User2?> = Resource.Empty) {
  companion object {
    fun ofUser(user: User2) = VipInfoState(user.toSuccess())
  }
}
