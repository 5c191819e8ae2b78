/*
 * Holds the views of an order-type layout: a ConstraintLayout root with two material buttons,
 * their toggle group and a ViewPager2. bind() is the only way to build it from a view. It finds
 * the four children by ID in a set order and returns them with the cast root, or throws a
 * NullPointerException with the resource name of the first ID not found. The class only stores
 * references and adds no listeners between the toggle group and the pager.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import telrirel.com.beautycard.R;

public final class OrderTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnInStoreOrder;

  @NonNull
  public final MaterialButton btnOnlineOrder;

  @NonNull
  public final MaterialButtonToggleGroup orderTypeSelector;

  @NonNull
  public final ViewPager2 pagerFragment;

  public OrderTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnInStoreOrder, @NonNull MaterialButton btnOnlineOrder,
      @NonNull MaterialButtonToggleGroup orderTypeSelector, @NonNull ViewPager2 pagerFragment) {
    this.root = rootView;
    this.btnInStoreOrder = btnInStoreOrder;
    this.btnOnlineOrder = btnOnlineOrder;
    this.orderTypeSelector = orderTypeSelector;
    this.pagerFragment = pagerFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path. A break skips the
    // constructor call, so no binding is created with a null field.
    missingId: {
      id = R.id.btnInStoreOrder;
      MaterialButton btnInStoreOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnInStoreOrder == null) {
        break missingId;
      }

      id = R.id.btnOnlineOrder;
      MaterialButton btnOnlineOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlineOrder == null) {
        break missingId;
      }

      id = R.id.orderTypeSelector;
      MaterialButtonToggleGroup orderTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeSelector == null) {
        break missingId;
      }

      id = R.id.pagerFragment;
      ViewPager2 pagerFragment = ViewBindings.findChildViewById(rootView, id);
      if (pagerFragment == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws a ClassCastException.
      return new OrderTypeBinding((ConstraintLayout) rootView, btnInStoreOrder, btnOnlineOrder,
          orderTypeSelector, pagerFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
