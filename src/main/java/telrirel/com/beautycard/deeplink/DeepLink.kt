/*
 * Flattens a URL, its optional link type and its optional parameter map into an Android Parcel,
 * and rebuilds an equal object from it. Each nullable field is preceded by a 0/1 presence flag.
 * The creator must read fields in exactly the order writeToParcel writes them.
 */
package telrirel.com.beautycard.deeplink

import android.os.Parcel
import android.os.Parcelable

data class DeepLink(val url: String, val urlType: UniversalLinkManagerConfiguration.UrlType?, val params: Map<String, String>?): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)

        // A 0 flag means no type follows; 1 is followed by UrlType's own parcel form.
        if (urlType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            urlType.writeToParcel(out, flags)
        }

        if (params == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count precedes the entries, so {a=1, b=2} is written as 1, 2, a, 1, b, 2.
            out.writeInt(params.size)

            params.entries.forEach { entry ->
                out.writeString(entry.key)
                out.writeString(entry.value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeepLink> = DeepLinkCreator()
    }

    class DeepLinkCreator: Parcelable.Creator<DeepLink> {
        override fun createFromParcel(parcel: Parcel): DeepLink {
            val url = parcel.readString()

            val urlType: UniversalLinkManagerConfiguration.UrlType?
            if (parcel.readInt() == 0) {
                urlType = null
            } else {
                urlType = UniversalLinkManagerConfiguration.UrlType.CREATOR.createFromParcel(parcel)
            }

            var params : MutableMap<String, String>? = null

            if (parcel.readInt() != 0) {
                val paramsCount = parcel.readInt()

                // LinkedHashMap keeps the entries in the order they were written.
                params = LinkedHashMap<String, String>(paramsCount)

                // When the count is 0 the range 0..-1 is empty, which yields an empty map rather
                // than null.
                for (i in 0..paramsCount-1) {
                    val key = parcel.readString()
                    val value = parcel.readString()

                    params.put(key, value)
                }
            }

            return DeepLink(url, urlType, params)
        }

        override fun newArray(size: Int): Array<DeepLink?> {
            return arrayOfNulls(size)
        }
    }
}
