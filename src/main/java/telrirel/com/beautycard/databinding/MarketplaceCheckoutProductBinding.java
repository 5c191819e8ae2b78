/*
 * Binds the view_item_marketplace_checkout_product layout, exposing a product image view and the
 * product name and price text views under a ConstraintLayout root. inflate creates the hierarchy,
 * adds it to a parent only on request, and hands the root to bind. bind finds each child by id and
 * returns them in one holder, or throws an exception naming the first id it could not find.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class MarketplaceCheckoutProductBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView productIv;

  public final AppCompatTextView productNameTv;

  public final AppCompatTextView productPriceTv;

  public MarketplaceCheckoutProductBinding(ConstraintLayout rootView,
      AppCompatImageView productIv, AppCompatTextView productNameTv,
      AppCompatTextView productPriceTv) {
    this.rootView = rootView;
    this.productIv = productIv;
    this.productNameTv = productNameTv;
    this.productPriceTv = productPriceTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MarketplaceCheckoutProductBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the inflater's return value as the layout
    // root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.view_item_marketplace_checkout_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MarketplaceCheckoutProductBinding bind(View rootView) {
    int id;
    // For example, if productIv and productNameTv are found but productPriceTv is not, id is
    // R.id.productPriceTv when the block is left, and the message names that entry.
    missingId: {
      id = R.id.productIv;
      AppCompatImageView productIv = ViewBindings.findChildViewById(rootView, id);
      if (productIv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      AppCompatTextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productPriceTv;
      AppCompatTextView productPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTv == null) {
        break missingId;
      }

      return new MarketplaceCheckoutProductBinding((ConstraintLayout) rootView, productIv,
          productNameTv, productPriceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
