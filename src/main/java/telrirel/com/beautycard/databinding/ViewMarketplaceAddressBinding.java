/*
 * Inflates or wraps a layout whose ConstraintLayout root holds two AppCompatTextView children, and
 * keeps typed references to all three. inflate builds the tree and passes it to bind, which
 * resolves each child by id and fails fast when one is absent.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class ViewMarketplaceAddressBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView shippingTypeTv;

  public final AppCompatTextView storeNameTv;

  public ViewMarketplaceAddressBinding(ConstraintLayout rootView,
      AppCompatTextView shippingTypeTv, AppCompatTextView storeNameTv) {
    this.rootView = rootView;
    this.shippingTypeTv = shippingTypeTv;
    this.storeNameTv = storeNameTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewMarketplaceAddressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets it shape the root's layout params without adding
    // the root to it. Attaching is done by hand below, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.view_marketplace_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewMarketplaceAddressBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.shippingTypeTv;
      AppCompatTextView shippingTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (shippingTypeTv == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so if shippingTypeTv is found but storeNameTv is
      // not, the message names storeNameTv.
      id = R.id.storeNameTv;
      AppCompatTextView storeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTv == null) {
        break missingId;
      }

      return new ViewMarketplaceAddressBinding((ConstraintLayout) rootView, shippingTypeTv,
          storeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
