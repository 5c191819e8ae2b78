/*
 * Binds one row of the stores list. inflate creates view_stores_list_item and passes its root to
 * bind. bind resolves six required children: an AppCompatTextView named btnStoreDetail, an
 * AppCompatCheckBox named imgDisclosure, and four TextViews for badge, distance, location and
 * title. The views are kept in final fields with the ConstraintLayout root, and a missing one
 * makes bind throw a NullPointerException that names its id.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

/**
 * A view binding that represents a {@link android.view.View} used in Stores List Item on the List.
 */
public final class StoresListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnStoreDetail;

  /**
   * Declared as AppCompatCheckBox, so the view with id imgDisclosure must be a checkbox; a view of
   * another type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox imgDisclosure;

  @NonNull
  public final TextView txtBadge;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtStoreLocation;

  @NonNull
  public final TextView txtStoreTitle;

  public StoresListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnStoreDetail, @NonNull AppCompatCheckBox imgDisclosure,
      @NonNull TextView txtBadge, @NonNull TextView txtDistance,
      @NonNull TextView txtStoreLocation, @NonNull TextView txtStoreTitle) {
    this.rootView = rootView;
    this.btnStoreDetail = btnStoreDetail;
    this.imgDisclosure = imgDisclosure;
    this.txtBadge = txtBadge;
    this.txtDistance = txtDistance;
    this.txtStoreLocation = txtStoreLocation;
    this.txtStoreTitle = txtStoreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoresListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the row is attached to it afterwards only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_stores_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoresListItemBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order. If txtDistance is missing after the first three succeed,
    // id is R.id.txtDistance on leaving the block, and txtStoreLocation and txtStoreTitle are
    // never searched.
    missingId:
    {
      id = R.id.btnStoreDetail;
      AppCompatTextView btnStoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreDetail == null) {
        break missingId;
      }

      id = R.id.imgDisclosure;
      AppCompatCheckBox imgDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (imgDisclosure == null) {
        break missingId;
      }

      id = R.id.txtBadge;
      TextView txtBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtBadge == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtStoreLocation;
      TextView txtStoreLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreLocation == null) {
        break missingId;
      }

      id = R.id.txtStoreTitle;
      TextView txtStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreTitle == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout throws ClassCastException here.
      return new StoresListItemBinding((ConstraintLayout) rootView, btnStoreDetail, imgDisclosure,
          txtBadge, txtDistance, txtStoreLocation, txtStoreTitle);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
