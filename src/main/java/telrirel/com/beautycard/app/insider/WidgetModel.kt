/*
 * Parcelable widget carrying an id, a title, its products and a flag for its source.
 */
package telrirel.com.beautycard.app.insider

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.asw.consumer2.network.model.product.Product
import kotlinx.parcelize.Parcelize

@Parcelize
data class WidgetModel(val id: String?, val title: String?, val products: List<Product>, val isFromHybris: Boolean): Parcelable
