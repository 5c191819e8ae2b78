/*
 * Gives typed access to the view_facets_check layout: a CardView, an ImageView, a radio button and
 * a RatingBar under a ConstraintLayout root. Both inflate methods go through bind. bind looks up
 * the four children in a fixed order and throws at the first that is absent, so a binding exists
 * only when the layout holds all four.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

/**
 * Binds view_facets_check.
 */
public final class FacetsCheckBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Like the other fields, final and set once in the constructor, so it always refers to the view
   * found at bind time.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView colorImage;

  @NonNull
  public final AppCompatRadioButton radioSelector;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * The parameter order is the order bind finds the views and the order the fields are declared.
   */
  public FacetsCheckBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView, @NonNull ImageView colorImage, @NonNull AppCompatRadioButton radioSelector, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.colorImage = colorImage;
    this.radioSelector = radioSelector;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetsCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so the result must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetsCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here stops the inflater from adding the root. When attachToParent is true the
    // method adds it below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_facets_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetsCheckBinding bind(@NonNull View rootView) {
    int id;
    // With four lookups, an empty layout stops at the first: id is R.id.cardView when the block
    // breaks, so the error names cardView and the other three are never searched.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.colorImage;
      ImageView colorImage = ViewBindings.findChildViewById(rootView, id);
      if (colorImage == null) {
        break missingId;
      }

      id = R.id.radioSelector;
      AppCompatRadioButton radioSelector = ViewBindings.findChildViewById(rootView, id);
      if (radioSelector == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The cast is last, so a root that isn't a ConstraintLayout fails only after every child has
      // been found.
      return new FacetsCheckBinding((ConstraintLayout) rootView, cardView, colorImage, radioSelector, ratingBar);
    }
    // Reached only by a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
