/*
 * Holds typed references to the six child views of the view_stores_list_item layout and its
 * ConstraintLayout root. inflate inflates the layout, adds it to parent only when attachToParent
 * is set, and passes the root to bind. bind finds each child by id in a fixed order and throws a
 * NullPointerException naming the first id not found, so a returned binding has every field
 * filled. Field names match their ids in this layout.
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
 * Binds view_stores_list_item.
 */
public final class StoreListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnStoreDetail;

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

  public StoreListItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnStoreDetail, @NonNull AppCompatCheckBox imgDisclosure, @NonNull TextView txtBadge, @NonNull TextView txtDistance, @NonNull TextView txtStoreLocation, @NonNull TextView txtStoreTitle) {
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
  public static StoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only provides layout params; attaching is the
    // separate addView step.
    View root = inflater.inflate(R.layout.view_stores_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreListItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before every lookup, a break out of this block leaves the id of the first
    // missing view; lookups after it are skipped.
    missingId: {
      id = R.id.btnStoreDetail;
      AppCompatTextView btnStoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreDetail == null) {
        break missingId;
      }

      id = R.id.imgDisclosure;
      // The view with id imgDisclosure is looked up as an AppCompatCheckBox; a view of another
      // type under that id fails the cast inside the typed lookup rather than returning null.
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

      // All six views were found; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new StoreListItemBinding((ConstraintLayout) rootView, btnStoreDetail, imgDisclosure, txtBadge, txtDistance, txtStoreLocation, txtStoreTitle);
    }
    // The full resource name of the failed id, for example package:id/txtBadge, completes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
