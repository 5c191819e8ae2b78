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

/**
 * Binds view_cart_entry_header; root must be a ConstraintLayout with iconArrow, imgLogoTelrirel
 * and txtProductHeader.
 */
public final class CartEntryHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView txtProductHeader;

  public CartEntryHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconArrow,
      @NonNull ImageView imgLogo, @NonNull TextView txtProductHeader) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.imgLogo = imgLogo;
    this.txtProductHeader = txtProductHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartEntryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the layout root as the result while the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.view_cart_entry_header, parent, false);
    // True requires a non-null parent; null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartEntryHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.iconArrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      // The imgLogo field is looked up under a different id, imgLogoTelrirel; renaming either
      // side must keep this lookup on the layout's id, and a miss reports imgLogoTelrirel.
      id = R.id.imgLogoTelrirel;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.txtProductHeader;
      TextView txtProductHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtProductHeader == null) {
        break missingId;
      }

      return new CartEntryHeaderBinding((ConstraintLayout) rootView, iconArrow, imgLogo,
          txtProductHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
