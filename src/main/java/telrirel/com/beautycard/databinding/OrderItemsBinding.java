/*
 * Binds the items section of an order: a ViewExpandableButton and a RecyclerView under a
 * ConstraintLayout root. inflate builds view_order_items and delegates to bind, which looks up
 * both children by id and throws if either is missing.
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
import telrirel.com.beautycard.widget.ViewExpandableButton;

/**
 * A view binding that represents a {@link android.view.View} used for the items of an Order.
 */
public final class OrderItemsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewExpandableButton btnItemsContainer;

  @NonNull
  public final RecyclerView recyclerView;

  public OrderItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewExpandableButton btnItemsContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnItemsContainer = btnItemsContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root; it is then added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_order_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemsBinding bind(@NonNull View rootView) {
    int id;
    // If btnItemsContainer is missing, the break fires before id moves on, so the message names
    // R.id.btnItemsContainer and recyclerView is not searched.
    missingId:
    {
      id = R.id.btnItemsContainer;
      ViewExpandableButton btnItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnItemsContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new OrderItemsBinding((ConstraintLayout) rootView, btnItemsContainer, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
