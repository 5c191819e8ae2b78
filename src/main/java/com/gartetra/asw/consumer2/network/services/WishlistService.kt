/*
 * Declares Retrofit calls on wishlists: listing wishlists and the save-for-later list, reading one
 * wishlist by code, adding, updating, deleting and reserving entries, and sharing a wishlist.
 * Paths without a code act through wishlist/entries/, while coded paths address a specific
 * wishlist. No path carries a user id. Nullable query values such as sort and token are left out
 * of the URL when null.
 */
package com.gartetra.asw.consumer2.network.services

import com.gartetra.asw.consumer2.network.model.wishlist.ShareWishlist
import com.gartetra.asw.consumer2.network.model.wishlist.ShareWishlistRequest
import com.gartetra.asw.consumer2.network.model.wishlist.WishListEntry
import com.gartetra.asw.consumer2.network.model.wishlist.Wishlist
import com.gartetra.asw.consumer2.network.model.wishlist.WishlistResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface WishlistService {
    @GET("wishlist")
    suspend fun getWishlists(
        @Query("fields") fields: FieldsRequested,
        @Query("sort") sort: String?
    ): Response<Wishlist>

    /**
     * token is optional and omitted when null, as is sort.
     */
    @GET("wishlist/{code}")
    suspend fun getWishlist(
        @Path("code") code: String,
        @Query("token") token: String?,
        @Query("fields") fields: FieldsRequested,
        @Query("sort") sort: String?,
    ): Response<Wishlist>

    @DELETE("wishlist/{code}/entries/{productCode}")
    suspend fun deleteWishlistEntry(
        @Path("code") code: String,
        @Path("productCode") productCode: String,
        @Query("fields") fields: FieldsRequested
    ): Response<Unit>

    /**
     * Has no wishlist code in its path, so it targets wishlist/entries/{productCode} instead of a
     * named list.
     */
    @DELETE("wishlist/entries/{productCode}")
    suspend fun deleteSavedEntry(
        @Path("productCode") productCode: String,
        @Query("fields") fields: FieldsRequested
    ): Response<Unit>

    /**
     * productCode comes before wishlistCode in the parameter list even though the path names the
     * wishlist first. isReserved is always sent, as "true" or "false".
     */
    @PUT("wishlist/{wishlistCode}/reserve/entries/{productCode}")
    suspend fun updateEntryReservation(
        @Path("productCode") productCode: String,
        @Path("wishlistCode") wishlistCode: String,
        @Query("isReserved") isReserved: Boolean,
        @Query("token") token: String?,
        @Query("fields") fields: FieldsRequested
    ): Response<WishListEntry>

    /**
     * Posts to an entry under a specific wishlist, whereas addWishlistEntry posts to the same
     * entry path without a code. Both return a WishlistResponse.
     */
    @POST("wishlist/{code}/entries/{productCode}")
    suspend fun updateWishlistEntry(
        @Path("code") code: String,
        @Path("productCode") productCode: String,
        @Query("fields") fields: FieldsRequested
    ): Response<WishlistResponse>

    /**
     * ShareWishlistRequest is serialized into the body by the Retrofit instance's converter, and
     * the result comes back as a ShareWishlist.
     */
    @POST("wishlist/{wishlistCode}/share")
    suspend fun shareWishlist(
        @Path("wishlistCode") wishlistCode: String,
        @Query("fields") fields: FieldsRequested,
        @Body request: ShareWishlistRequest
    ): Response<ShareWishlist>

    @POST("wishlist/entries/{productCode}")
    suspend fun addWishlistEntry(
        @Path("productCode") productCode: String,
        @Query("fields") fields: FieldsRequested
    ): Response<WishlistResponse>

    /**
     * Uses the fixed saveForLater segment where getWishlist takes a code, with the same fields and
     * optional sort.
     */
    @GET("wishlist/saveForLater")
    suspend fun getSaveForLaterWishlist(
        @Query("fields") fields: FieldsRequested,
        @Query("sort") sort: String?
    ): Response<Wishlist>
}
