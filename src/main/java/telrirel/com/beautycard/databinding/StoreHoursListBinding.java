/*
 * Wraps the store hours list layout: a ConstraintLayout root holding a ViewExpandableText and a
 * RecyclerView. inflate creates the layout and routes it through bind. bind finds both children or
 * throws an exception naming the first one missing.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.ViewExpandableText;

public final class StoreHoursListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewExpandableText btnStoreHours;

  @NonNull
  public final RecyclerView recyclerViewDelivery;

  public StoreHoursListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewExpandableText btnStoreHours, @NonNull RecyclerView recyclerViewDelivery) {
    this.rootView = rootView;
    this.btnStoreHours = btnStoreHours;
    this.recyclerViewDelivery = recyclerViewDelivery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreHoursListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params without adding it.
    // The addView below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_store_detail_hours_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHoursListBinding bind(@NonNull View rootView) {
    // If btnStoreHours is absent, the block exits before recyclerViewDelivery is searched, so only
    // btnStoreHours is named. The root cast runs after both lookups succeed.
    int id;
    missingId: {
      id = R.id.btnStoreHours;
      ViewExpandableText btnStoreHours = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreHours == null) {
        break missingId;
      }

      id = R.id.recyclerViewDelivery;
      RecyclerView recyclerViewDelivery = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDelivery == null) {
        break missingId;
      }

      return new StoreHoursListBinding((ConstraintLayout) rootView, btnStoreHours,
          recyclerViewDelivery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
