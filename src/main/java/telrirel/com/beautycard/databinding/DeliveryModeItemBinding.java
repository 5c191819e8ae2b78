/*
 * Binds the view_item_delivery_mode layout: inflate creates the hierarchy, optionally adds it to a
 * parent, and passes its root to bind. bind resolves two RecyclerViews and a store-name text view
 * by id and packs them with the ConstraintLayout root into one holder whose fields callers read
 * directly.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class DeliveryModeItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView deliveryTypeRv;

  public final RecyclerView productsRv;

  public final AppCompatTextView storeNameTv;

  public DeliveryModeItemBinding(ConstraintLayout rootView,
      RecyclerView deliveryTypeRv, RecyclerView productsRv,
      AppCompatTextView storeNameTv) {
    this.rootView = rootView;
    this.deliveryTypeRv = deliveryTypeRv;
    this.productsRv = productsRv;
    this.storeNameTv = storeNameTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DeliveryModeItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView separately keeps the returned view equal
    // to the layout's own root, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.view_item_delivery_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DeliveryModeItemBinding bind(View rootView) {
    // Each lookup overwrites id before searching, so when a break leaves the block, id names the
    // first child that was not found, and later children are not searched.
    int id;
    missingId: {
      id = R.id.deliveryTypeRv;
      RecyclerView deliveryTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeRv == null) {
        break missingId;
      }

      id = R.id.productsRv;
      RecyclerView productsRv = ViewBindings.findChildViewById(rootView, id);
      if (productsRv == null) {
        break missingId;
      }

      id = R.id.storeNameTv;
      AppCompatTextView storeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTv == null) {
        break missingId;
      }

      return new DeliveryModeItemBinding((ConstraintLayout) rootView, deliveryTypeRv, productsRv,
          storeNameTv);
    }
    // getResourceName gives the full package:type/entry name of the missing id, and the failure is
    // reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
