/*
 * Binds a layout whose ConstraintLayout root holds a Barrier, two ImageViews, an AppCompatCheckBox
 * and three TextViews. inflate builds the tree from R.layout.view_stores_availability, optionally
 * adds it to a parent, then passes the root to bind. bind checks the seven ids in order. It either
 * returns a binding holding them all or throws a NullPointerException naming the first missing id.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class ViewStoresAvailabilityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Barrier is a layout helper that positions other views, yet bind still requires
   * R.id.barrierRight to be present or it throws.
   */
  @NonNull
  public final Barrier barrierRight;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final ImageView iconDisclosure;

  /**
   * Named radioSelector but typed as AppCompatCheckBox. The view at R.id.radioSelector must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox radioSelector;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtStockLevel;

  @NonNull
  public final TextView txtStoreName;

  public ViewStoresAvailabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierRight, @NonNull ImageView iconCheck,
      @NonNull ImageView iconDisclosure, @NonNull AppCompatCheckBox radioSelector,
      @NonNull TextView txtDistance, @NonNull TextView txtStockLevel,
      @NonNull TextView txtStoreName) {
    this.rootView = rootView;
    this.barrierRight = barrierRight;
    this.iconCheck = iconCheck;
    this.iconDisclosure = iconDisclosure;
    this.radioSelector = radioSelector;
    this.txtDistance = txtDistance;
    this.txtStockLevel = txtStockLevel;
    this.txtStoreName = txtStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @SuppressWarnings("InflateParams")
  @NonNull
  public static ViewStoresAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation. Attaching through addView needs a
    // non-null parent, so attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_stores_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a missing child throws only after the root
    // has been added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewStoresAvailabilityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The barrier is checked first, so a layout missing both it and txtStoreName reports
    // barrierRight. All later lookups are skipped after the first failure.
    missingId: {
      id = R.id.barrierRight;
      Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
      if (barrierRight == null) {
        break missingId;
      }

      id = R.id.iconCheck;
      ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.iconDisclosure;
      ImageView iconDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (iconDisclosure == null) {
        break missingId;
      }

      id = R.id.radioSelector;
      AppCompatCheckBox radioSelector = ViewBindings.findChildViewById(rootView, id);
      if (radioSelector == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtStockLevel;
      TextView txtStockLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtStockLevel == null) {
        break missingId;
      }

      id = R.id.txtStoreName;
      TextView txtStoreName = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreName == null) {
        break missingId;
      }

      // Cast to ConstraintLayout only once all seven children are found, so a root of another type
      // throws ClassCastException here rather than a missing-view error.
      return new ViewStoresAvailabilityBinding((ConstraintLayout) rootView, barrierRight, iconCheck,
          iconDisclosure, radioSelector, txtDistance, txtStockLevel, txtStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
