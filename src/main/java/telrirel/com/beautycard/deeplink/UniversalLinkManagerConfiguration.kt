/*
 * Models link-handling rules whose SerializedName annotations give Gson the JSON keys. It also
 * makes them Parcelable so they can be passed between Android components. Each top-level list is
 * written as its size followed by each element's fields. The creator reads that size and calls the
 * element type's CREATOR that many times. A nullable UrlType is written as a 0/1 flag followed by
 * the constant's name. Every reader must match its writer field by field and in the same order.
 */
package telrirel.com.beautycard.deeplink

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UniversalLinkManagerConfiguration (@SerializedName("parseURLParams") val parseUrlParams: List<ParseUrlParams>, @SerializedName("supportedLinks") val supportedLinks: List<SupportedLinks>) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        val parseUrlParamsSize = parseUrlParams.size
        // Writing the count first tells the creator how many ParseUrlParams records to read before
        // the SupportedLinks count begins.
        out.writeInt(parseUrlParamsSize)

        parseUrlParams.forEach { it.writeToParcel(out, flags) }

        val supportedLinksSize = supportedLinks.size
        out.writeInt(supportedLinksSize)

        supportedLinks.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UniversalLinkManagerConfiguration> = UniversalLinkManagerConfigurationCreator()
    }

    class UniversalLinkManagerConfigurationCreator : Parcelable.Creator<UniversalLinkManagerConfiguration> {
        override fun createFromParcel(parcel: Parcel): UniversalLinkManagerConfiguration {
            //PARSE URL PARAMS
            val parseUrlParamsSize = parcel.readInt()
            // The size is only a capacity hint. A count of 0 gives the empty range 0..-1 and
            // therefore an empty list.
            val parseUrlParams = ArrayList<ParseUrlParams>(parseUrlParamsSize)


            for (i in 0..parseUrlParamsSize-1) {
                val parseUrlParamsCreator = ParseUrlParams.CREATOR

                val parseUrlParam = parseUrlParamsCreator.createFromParcel(parcel)
                parseUrlParams.add(parseUrlParam)
            }


            //SUPPORTED LINKS
            val supportedLinksSize = parcel.readInt()
            val supportedLinks = ArrayList<SupportedLinks>(supportedLinksSize)

            for (i in 0..supportedLinksSize-1) {
                val supportedLinksCreator = SupportedLinks.CREATOR

                val supportedLink = supportedLinksCreator.createFromParcel(parcel)
                supportedLinks.add(supportedLink)
            }


            return UniversalLinkManagerConfiguration(
                    parseUrlParams = parseUrlParams,
                    supportedLinks = supportedLinks
            )
        }

        override fun newArray(size: Int): Array<UniversalLinkManagerConfiguration?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Each rule is parcelled as four fields in the fixed order type, urlComponent, groupPosition,
     * pattern.
     */
    data class ParseUrlParams (@SerializedName("type") val type: String, @SerializedName("urlComponent") val urlComponent: String, @SerializedName("groupPosition") val groupPosition: Int, @SerializedName("pattern") val pattern: String) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type)
            out.writeString(urlComponent)
            out.writeInt(groupPosition)
            out.writeString(pattern)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<ParseUrlParams> = ParseUrlParamsCreator()
        }

        class ParseUrlParamsCreator: Parcelable.Creator<ParseUrlParams> {
            override fun createFromParcel(parcel: Parcel): ParseUrlParams {
                // Kotlin evaluates named arguments in the order they appear, so these reads follow
                // the write order above.
                return ParseUrlParams(
                        type = parcel.readString(),
                        urlComponent = parcel.readString(),
                        groupPosition = parcel.readInt(),
                        pattern = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ParseUrlParams?> {
                return arrayOfNulls(size)
            }

        }
    }

    data class SupportedLinks (@SerializedName("type") val type: UrlType?, @SerializedName("pattern") val pattern: String, @SerializedName("params") val params: List<String>?) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The type's name is written only after a 1 flag, so the creator must test the flag
            // before reading it.
            if (type == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                type.writeToParcel(out, flags)
            }

            out.writeString(pattern)
            // writeStringList accepts a null list, and createStringArrayList returns null for it,
            // so a null params survives the round trip.
            out.writeStringList(params)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<SupportedLinks> = SupportedLinksCreator()
        }

        class SupportedLinksCreator: Parcelable.Creator<SupportedLinks> {
            override fun createFromParcel(parcel: Parcel): SupportedLinks {
                // Any nonzero flag counts as present, which matches the 1 written above.
                val isUrlType = parcel.readInt() != 0

                val type = if (isUrlType) {
                    val urlTypeCreator: Parcelable.Creator<UrlType> = UrlType.CREATOR
                    urlTypeCreator.createFromParcel(parcel)
                } else {
                    null
                }

                // pattern is read before params, in the same order writeToParcel uses.
                return SupportedLinks(
                        type = type,
                        pattern = parcel.readString(),
                        params = parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<SupportedLinks?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * The JSON values come from SerializedName, for example "shopping-app" maps to MAKEUP. Parcels
     * store the Kotlin constant name "MAKEUP" instead.
     */
    enum class UrlType: Parcelable {
        @SerializedName("brand") BRAND,
        @SerializedName("category") CATEGORY,
        @SerializedName("shopping-app") MAKEUP,
        @SerializedName("pdp") PDP,
        @SerializedName("promotion") PROMOTION,
        @SerializedName("search") SEARCH,
        @SerializedName("storeFinder") STORE_FINDER,
        @SerializedName("wishlist") WISHLIST;

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Because the name is stored, reordering the constants does not change parcel
            // contents, but renaming a constant does.
            out.writeString(this.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<UrlType> = UrlTypeCreator()
        }

        class UrlTypeCreator: Parcelable.Creator<UrlType> {
            override fun createFromParcel(parcel: Parcel): UrlType {
                // valueOf throws IllegalArgumentException when the name that was read matches no
                // constant.
                return UrlType.valueOf(parcel.readString())
            }

            override fun newArray(size: Int): Array<UrlType?> {
                return arrayOfNulls(size)
            }

        }
    }
}
