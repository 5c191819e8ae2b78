/*
 * Order outcome enum that crosses Parcel boundaries as its constant name: writeToParcel stores the
 * name string and CREATOR rebuilds it with valueOf, so the parcel form depends on names, not
 * declaration order.
 */
package telrirel.com.beautycard.main.checkout.payment

import android.os.Parcel
import android.os.Parcelable

enum class CheckoutOrderStatus : Parcelable {
    Created,
    Completed,
    Error;

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class CheckoutOrderStatusCreator : Parcelable.Creator<CheckoutOrderStatus> {
        override fun createFromParcel(parcel: Parcel): CheckoutOrderStatus {
            // valueOf is case-sensitive and throws for a name not in this enum, and the !! throws
            // on a null string, so renaming a constant breaks reading any parcel that holds the
            // old name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CheckoutOrderStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutOrderStatus> = CheckoutOrderStatusCreator()
    }
}
