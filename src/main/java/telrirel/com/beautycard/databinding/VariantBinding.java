/*
 * Gives typed access to a variant row: a ConstraintLayout root with an arrow image, a variant
 * image and a description text view. inflate() creates that layout, adds it to the parent only
 * when asked, and calls bind(). bind() finds each child under the new root and returns the
 * binding, or throws a NullPointerException naming the first absent ID.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class VariantBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView arrowVariant;

  @NonNull
  public final ImageView imgVariant;

  @NonNull
  public final TextView txtVariantDescription;

  public VariantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowVariant, @NonNull ImageView imgVariant,
      @NonNull TextView txtVariantDescription) {
    this.root = rootView;
    this.arrowVariant = arrowVariant;
    this.imgVariant = imgVariant;
    this.txtVariantDescription = txtVariantDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns this layout's root for bind(). The
    // parent, if there is one, still sets the root's layout parameters.
    View root = inflater.inflate(R.layout.view_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is arrowVariant, imgVariant, then txtVariantDescription. Only the first
   * missing one is reported, because the search stops there.
   */
  @NonNull
  public static VariantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrowVariant;
      AppCompatImageView arrowVariant = ViewBindings.findChildViewById(rootView, id);
      if (arrowVariant == null) {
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

      return new VariantBinding((ConstraintLayout) rootView, arrowVariant, imgVariant,
          txtVariantDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
