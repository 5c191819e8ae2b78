/*
 * Describes one delivery row, a title or a description with an optional message and price, and
 * makes it Parcelable by hand. writeToParcel writes the type name, message and price as strings,
 * and the creator reads them back in that same order.
 */
package telrirel.com.beautycard.main.product.delivery

import android.os.Parcel
import android.os.Parcelable

data class DeliveryComponent(val type: Types, var message: String? = null, var price: String? = null) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        out.writeString(message)
        out.writeString(price)
    }

    override fun describeContents(): Int = 0

    class DeliveryComponentCreator : Parcelable.Creator<DeliveryComponent> {
        override fun createFromParcel(parcel: Parcel): DeliveryComponent {
            // The read order must match writeToParcel, and valueOf needs the exact constant name
            // that was written.
            return DeliveryComponent(Types.valueOf(parcel.readString()), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DeliveryComponent?> {
            return arrayOfNulls(size)
        }
    }

    enum class Types {
        TITLE,
        DESCRIPTION;
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryComponent> = DeliveryComponentCreator()
    }
}
