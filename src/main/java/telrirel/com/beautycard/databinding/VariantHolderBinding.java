/*
 * Binds swogo_variant_holder, a ConstraintLayout root with a CardView, an ImageView and a
 * TextView. inflate builds the tree and calls bind, which searches beneath the root for cardView,
 * imgVariant and txtVariantDescription in that order. All three must resolve, or bind throws a
 * NullPointerException naming the first ID it could not find.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class VariantHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgVariant;

  @NonNull
  public final TextView txtVariantDescription;

  public VariantHolderBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imgVariant, @NonNull TextView txtVariantDescription) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgVariant = imgVariant;
    this.txtVariantDescription = txtVariantDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VariantHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, with parent only shaping its layout parameters; addView below
    // attaches it when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.swogo_variant_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VariantHolderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups cover the whole subtree below the root but not the root itself, so imgVariant may
    // sit inside cardView or beside it.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgVariant;
      ImageView imgVariant = ViewBindings.findChildViewById(rootView, id);
      if (imgVariant == null) {
        break missingId;
      }

      id = R.id.txtVariantDescription;
      TextView txtVariantDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtVariantDescription == null) {
        break missingId;
      }

      // Only after all three lookups succeed is the root cast to ConstraintLayout and wrapped.
      return new VariantHolderBinding((ConstraintLayout) rootView, cardView, imgVariant,
          txtVariantDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
