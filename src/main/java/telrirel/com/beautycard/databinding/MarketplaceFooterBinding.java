/*
 * Ties a marketplace footer layout to typed fields: a ConstraintLayout root with an image and two
 * text views. inflate() creates the layout from its resource, adds it to a parent if asked, and
 * hands the new root to bind(). bind() looks up the three children and builds the binding, or
 * throws an exception naming the first missing ID.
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

public final class MarketplaceFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final TextView txtMarketplaceFooter;

  @NonNull
  public final TextView txtMarketplaceHeader;

  public MarketplaceFooterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgHeader,
      @NonNull TextView txtMarketplaceFooter, @NonNull TextView txtMarketplaceHeader) {
    this.root = rootView;
    this.imgHeader = imgHeader;
    this.txtMarketplaceFooter = txtMarketplaceFooter;
    this.txtMarketplaceHeader = txtMarketplaceHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MarketplaceFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, and bind() needs that root. The parent still supplies layout parameters for
    // the root.
    View root = inflater.inflate(R.layout.view_cart_marketplace_footer, parent, false);
    // When attachToParent is true, a null parent makes addView throw, so that flag needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketplaceFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgHeader;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.txtMarketplaceFooter;
      TextView txtMarketplaceFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtMarketplaceFooter == null) {
        break missingId;
      }

      id = R.id.txtMarketplaceHeader;
      TextView txtMarketplaceHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtMarketplaceHeader == null) {
        break missingId;
      }

      return new MarketplaceFooterBinding((ConstraintLayout) rootView, imgHeader,
          txtMarketplaceFooter, txtMarketplaceHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
