/*
 * Models a component that Gson builds from JSON via the SerializedName keys, and lets it travel
 * between Android components through a Parcel. ComponentGandalf writes six strings, then three
 * nullable booleans, then four nullable lists, and its CREATOR companion reads them back in
 * exactly that order. Banners and nested components are written inline through BannerGandalf,
 * which in turn writes its MediaGandalf and ResponsiveMediaGandalf inline. Products and brands go
 * through writeParcelable and readParcelable. Every nullable non-string value is preceded by a 0/1
 * presence int, so any change to a writer must be matched in the corresponding reader.
 */
package com.gartetra.gandalf.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.gartetra.asw.consumer2.network.model.page.Brand
import com.gartetra.asw.consumer2.network.model.product.Product

/**
 * Every property is nullable, so a JSON key that is missing leaves that property null rather than
 * failing. Both gandalfBanners and gandalfNestedComponents are parsed and parcelled as
 * BannerGandalf lists.
 */
data class ComponentGandalf(
    @SerializedName("typeCode") val typeCode: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("uid") val uid: String?,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("productCodes") val productCodes: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("gandalfHybrisSync") val gandalfHybrisSync: Boolean?,
    @SerializedName("gandalfHybrisSyncable") val gandalfHybrisSyncable: Boolean?,
    @SerializedName("gandalfHybrisHidden") val gandalfHybrisHidden: Boolean?,
    @SerializedName("gandalfBanners") val gandalfBanners: List<BannerGandalf>?,
    @SerializedName("gandalfNestedComponents") val gandalfNestedComponents: List<BannerGandalf>?,
    @SerializedName("gandalfProducts") val gandalfProducts: List<Product>?,
    @SerializedName("gandalfBrands") val gandalfBrands: List<Brand>?
) : Parcelable {
    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in the CREATOR companion below. Inserting, removing
     * or swapping a field on only one side shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(typeCode)
        writeString(name)
        writeString(uid)
        writeString(uuid)
        writeString(productCodes)
        writeString(content)
        // A nullable Boolean becomes one int or two: null writes 0; true writes 1 then 1; false
        // writes 1 then 0.
        if (gandalfHybrisSync == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (gandalfHybrisSync) 1 else 0)
        }
        if (gandalfHybrisSyncable == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (gandalfHybrisSyncable) 1 else 0)
        }
        if (gandalfHybrisHidden == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (gandalfHybrisHidden) 1 else 0)
        }
        // A list writes a presence flag, then its size, then each element. For example, two
        // banners write 1, 2 and then both banners' fields. An empty list writes 1, 0, which stays
        // distinct from null, which writes only 0.
        if (gandalfBanners == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(gandalfBanners.size)
            gandalfBanners.forEach {
                // Banners are written without a class name, so the reader must call
                // BannerGandalf.CREATOR directly instead of readParcelable.
                it.writeToParcel(this, flags)
            }
        }
        if (gandalfNestedComponents == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(gandalfNestedComponents.size)
            gandalfNestedComponents.forEach {
                it.writeToParcel(this, flags)
            }
        }
        if (gandalfProducts == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(gandalfProducts.size)
            gandalfProducts.forEach {
                // writeParcelable records the element's class name ahead of its data, which
                // readParcelable later uses to locate the matching creator.
                writeParcelable(it, flags)
            }
        }
        if (gandalfBrands == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(gandalfBrands.size)
            gandalfBrands.forEach {
                writeParcelable(it, flags)
            }
        }
    }

    /**
     * Holds a single URL string. writeString accepts null, so a null url comes back as null.
     */
    data class MediaGandalf(
        @SerializedName("url") val url: String?
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MediaGandalf> = object : Parcelable.Creator<MediaGandalf> {
                override fun createFromParcel(parcel: Parcel): MediaGandalf {
                    return MediaGandalf(parcel.readString())
                }

                override fun newArray(size: Int): Array<MediaGandalf?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(url)
        }
    }

    /**
     * Wraps an optional mobile MediaGandalf. Its presence flag is written by writeToParcel and
     * consumed by its own CREATOR.
     */
    data class ResponsiveMediaGandalf(
        @SerializedName("mobile") val mobile: MediaGandalf?
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResponsiveMediaGandalf> = object : Parcelable.Creator<ResponsiveMediaGandalf> {
                override fun createFromParcel(parcel: Parcel): ResponsiveMediaGandalf {
                    return ResponsiveMediaGandalf(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            MediaGandalf.CREATOR.createFromParcel(parcel)
                        }
                    )
                }

                override fun newArray(size: Int): Array<ResponsiveMediaGandalf?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            if (mobile == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The media is written inline with no class name, matching the direct call to
                // MediaGandalf.CREATOR on the read side.
                mobile.writeToParcel(this, flags)
            }
        }
    }

    /**
     * A banner parcels seven strings in declaration order, then media and responsiveMedia, each
     * behind its own presence flag.
     */
    data class BannerGandalf(
        @SerializedName("typeCode") val typeCode: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("content") val content: String?,
        @SerializedName("headline") val headline: String?,
        @SerializedName("uid") val uid: String?,
        @SerializedName("uuid") val uuid: String?,
        @SerializedName("urlLink") val urlLink: String?,
        @SerializedName("media") val media: MediaGandalf?,
        @SerializedName("responsiveMedia") val responsiveMedia: ResponsiveMediaGandalf?
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeString(typeCode)
            writeString(name)
            writeString(content)
            writeString(headline)
            writeString(uid)
            writeString(uuid)
            writeString(urlLink)
            // A null media writes only 0. Otherwise a 1 is followed by the url string.
            if (media == null) {
                writeInt(0)
            } else {
                writeInt(1)
                media.writeToParcel(this, flags)
            }
            if (responsiveMedia == null) {
                writeInt(0)
            } else {
                writeInt(1)
                responsiveMedia.writeToParcel(this, flags)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<BannerGandalf> = object : Parcelable.Creator<BannerGandalf> {
                override fun createFromParcel(parcel: Parcel): BannerGandalf {
                    return BannerGandalf(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            // Each flag is read just before its own object. Media is decoded
                            // before responsiveMedia, matching the write order.
                            MediaGandalf.CREATOR.createFromParcel(parcel)
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            ResponsiveMediaGandalf.CREATOR.createFromParcel(parcel)
                        }
                    )
                }

                override fun newArray(size: Int): Array<BannerGandalf?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The companion object is itself named CREATOR, so it serves as the Parcelable.Creator that
     * Android looks up for this class.
     */
    companion object CREATOR : Parcelable.Creator<ComponentGandalf> {
        /**
         * The suppression covers the casts of the nullable-element product and brand lists to
         * List<Product> and List<Brand>.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ComponentGandalf = with(parcel) {
            ComponentGandalf(
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                if (readInt() == 0) null else readInt() != 0,
                if (readInt() == 0) null else readInt() != 0,
                if (readInt() == 0) null else readInt() != 0,
                if (readInt() == 0) null else ArrayList<BannerGandalf>().apply {
                    // Within each list branch, the first readInt is the presence flag and the
                    // readInt passed to repeat is the element count. For example, the ints 1, 3
                    // produce three banners; a single 0 produces null.
                    repeat(readInt()) {
                        add(BannerGandalf.CREATOR.createFromParcel(this@with))
                    }
                },
                if (readInt() == 0) null else ArrayList<BannerGandalf>().apply {
                    // Nested components are decoded with the BannerGandalf creator, mirroring how
                    // they were written.
                    repeat(readInt()) {
                        add(BannerGandalf.CREATOR.createFromParcel(this@with))
                    }
                },
                if (readInt() == 0) null else ArrayList<Product?>().apply {
                    repeat(readInt()) {
                        // readParcelable resolves the class name written by writeParcelable using
                        // ComponentGandalf's class loader. The list is built as Product? because
                        // readParcelable's result type is nullable.
                        val gandalfProduct = readParcelable<Product>(ComponentGandalf::class.java.classLoader)
                        add(gandalfProduct)
                    }
                } as List<Product>,
                if (readInt() == 0) null else ArrayList<Brand?>().apply {
                    repeat(readInt()) {
                        // Brands follow the same flag, count and readParcelable pattern as
                        // products, and they are read last because they were written last.
                        val gandalfBrand = readParcelable<Brand>(ComponentGandalf::class.java.classLoader)
                        add(gandalfBrand)
                    }
                } as List<Brand>
            )
        }

        /**
         * Allocates a null-filled array of the requested size, which Android's Parcelable array
         * handling uses.
         */
        override fun newArray(size: Int): Array<ComponentGandalf?> {
            return arrayOfNulls(size)
        }
    }
}
