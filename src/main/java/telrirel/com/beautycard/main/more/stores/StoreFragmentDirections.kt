/*
 * Builds the navigation actions leaving the store list: one to the filter screen without arguments
 * and one to the store detail screen carrying a StoreStock. The constructor is private, so callers
 * go through the companion functions.
 */
package telrirel.com.beautycard.main.more.stores

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gartetra.asw.consumer2.network.model.store.StoreStock
import java.io.Serializable
import telrirel.com.beautycard.R

class StoreFragmentDirections private constructor() {
  private data class ActionStoresFragmentToStoreDetailFragment(
    val storeDetail: StoreStock
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_storesFragment_to_storeDetailFragment

    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(StoreStock::class.java)) {
        result.putParcelable("storeDetail", this.storeDetail as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(StoreStock::class.java)) {
        result.putSerializable("storeDetail", this.storeDetail as Serializable)
      } else {
        throw UnsupportedOperationException(StoreStock::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as ActionStoresFragmentToStoreDetailFragment

      // Two directions are equal when they carry equal stores; the action id is fixed for this
      // class.
      if (this.storeDetail != other.storeDetail) return false

      return true
    }

    override fun hashCode(): Int {
      var result = storeDetail.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionStoresFragmentToStoreDetailFragment(storeDetail=$storeDetail)"
    }
  }

  companion object {
    @JvmStatic
    fun toFilterStoreFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_storesFragment_to_filterStoreFragment)

    @JvmStatic
    fun toStoreDetail(storeDetail: StoreStock): NavDirections =
        ActionStoresFragmentToStoreDetailFragment(storeDetail)
  }
}
