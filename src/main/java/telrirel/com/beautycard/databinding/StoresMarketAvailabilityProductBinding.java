/*
 * Binds view_stores_market_availability_product, a ConstraintLayout row with a product image, a
 * header, a product name and a stock level text. inflate creates the tree with layout params taken
 * from parent and passes the root to bind. bind resolves the four children by id in order and
 * returns a binding only when all of them are found.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class StoresMarketAvailabilityProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtStockLevel;

  public StoresMarketAvailabilityProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgProduct, @NonNull TextView txtHeader, @NonNull TextView txtProductName,
      @NonNull TextView txtStockLevel) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.txtHeader = txtHeader;
    this.txtProductName = txtProductName;
    this.txtStockLevel = txtStockLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoresMarketAvailabilityProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row itself. addView is then done by hand only
    // when requested, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.view_stores_market_availability_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoresMarketAvailabilityProductBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Checked first, so a layout lacking both imgProduct and txtStockLevel is reported as
      // missing imgProduct.
      id = R.id.imgProduct;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      // txtStockLevel is the last check; getting past it means all four children were found.
      id = R.id.txtStockLevel;
      TextView txtStockLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtStockLevel == null) {
        break missingId;
      }

      return new StoresMarketAvailabilityProductBinding((ConstraintLayout) rootView, imgProduct,
          txtHeader, txtProductName, txtStockLevel);
    }
    // The message carries the resolved resource name, for example "<package>:id/txtHeader", so the
    // failing id can be matched against the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
