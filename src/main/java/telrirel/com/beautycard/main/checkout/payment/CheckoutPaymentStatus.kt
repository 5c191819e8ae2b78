/*
 * Payment outcome reported by checkout flows such as launchVisaCheckout, parceled the same way as
 * CheckoutOrderStatus, by constant name.
 */
package telrirel.com.beautycard.main.checkout.payment

import android.os.Parcel
import android.os.Parcelable

enum class CheckoutPaymentStatus : Parcelable {
    Success,
    Error,
    Cancel;

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class PaymentStatusCreator : Parcelable.Creator<CheckoutPaymentStatus> {
        override fun createFromParcel(parcel: Parcel): CheckoutPaymentStatus {
            // Throws on a null string or on a name that matches no constant exactly, since valueOf
            // is case-sensitive.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CheckoutPaymentStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutPaymentStatus> = PaymentStatusCreator()
    }
}
