/*
 * Holds the result of an address suggestion request, as filled by Gson from JSON: an optional
 * decision, optional API errors and an optional list of suggested addresses. writeToParcel writes
 * each field as a 0/1 presence flag, followed by its data only when present, in the order
 * decision, errors, suggestedAddresses. Creator reads them back in that same order through
 * SuggestionDecision.CREATOR, ApiError.CREATOR and Address.CREATOR. Adding or reordering a field
 * means changing both methods.
 */
package com.gartetra.asw.consumer2.network.model.address

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.gartetra.asw.consumer2.network.model.error.ApiError

data class AddressSuggestion(
    @SerializedName("decision")
    val decision: SuggestionDecision? = null,
    @SerializedName("errors")
    val errors: ApiError? = null,
    @SerializedName("suggestedAddresses")
    val suggestedAddresses: List<Address>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (decision == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            decision.writeToParcel(dest, flags)
        }
        if (errors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            errors.writeToParcel(dest, flags)
        }
        if (suggestedAddresses == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count tells the reader how many Address entries to read. For a decision, no
            // errors and two addresses, the stream is 1, the decision data, 0, 1, 2, then both
            // addresses.
            dest.writeInt(suggestedAddresses.size)
            suggestedAddresses.forEach {
                it.writeToParcel(dest, flags)
            }
        }

    }

    class Creator : Parcelable.Creator<AddressSuggestion> {
        override fun createFromParcel(source: Parcel): AddressSuggestion {
            var hasSuggestedAddresses: Boolean
            var hasErrors: Boolean
            var hasDecision: Boolean
            var decision: SuggestionDecision? = null
            var errors: ApiError? = null
            var suggestedAddresses: MutableList<Address>? = null

            hasDecision = source.readInt() != 0
            if (hasDecision) {
                decision = SuggestionDecision.CREATOR.createFromParcel(source)
            }

            hasErrors = source.readInt() != 0
            if (hasErrors) {
                errors = ApiError.CREATOR.createFromParcel(source)
            }

            hasSuggestedAddresses = source.readInt() != 0
            if (hasSuggestedAddresses) {
                // A list written as 1 then 0 reads back as an empty list, which stays distinct
                // from a null one.
                val suggestedAddressesSize = source.readInt()
                suggestedAddresses = mutableListOf()
                repeat(suggestedAddressesSize) {
                    suggestedAddresses?.add(Address.CREATOR.createFromParcel(source))
                }
            }

            return AddressSuggestion(decision, errors, suggestedAddresses)
        }

        override fun newArray(size: Int): Array<AddressSuggestion?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressSuggestion> = Creator()
    }
}
