/*
 * Binds the cart page, whose root is a ConstraintLayout. bind resolves five required children: two
 * AppCompatButtons, a ProgressOverlay, a RecyclerView for cart rows and a ResultEmptyView. It
 * stores them with the root in final fields. Any missing child aborts the whole bind with a
 * NullPointerException naming that child's resource, so no binding is ever built with only some
 * views filled.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.ResultEmptyView;

/**
 * A view binding that represents a {@link android.view.View} used in Cart page.
 */
public final class CartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnChangeDelivery;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final RecyclerView recyclerViewCart;

  @NonNull
  public final ResultEmptyView resultEmptyView;

  public CartBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnChangeDelivery,
                     @NonNull AppCompatButton btnContinue, @NonNull ProgressOverlay progressOverlay,
                     @NonNull RecyclerView recyclerViewCart, @NonNull ResultEmptyView resultEmptyView) {
    this.rootView = rootView;
    this.btnChangeDelivery = btnChangeDelivery;
    this.btnContinue = btnContinue;
    this.progressOverlay = progressOverlay;
    this.recyclerViewCart = recyclerViewCart;
    this.resultEmptyView = resultEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out of this block before the next id is assigned, so the id left behind is
    // the first one not found. With both buttons present but no progressOverlay, the message names
    // progressOverlay and recyclerViewCart is never searched.
    missingId:
    {
      id = R.id.btnChangeDelivery;
      AppCompatButton btnChangeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeDelivery == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.recyclerViewCart;
      RecyclerView recyclerViewCart = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCart == null) {
        break missingId;
      }

      id = R.id.resultEmptyView;
      ResultEmptyView resultEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (resultEmptyView == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, which fails with ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new CartBinding((ConstraintLayout) rootView, btnChangeDelivery, btnContinue,
          progressOverlay, recyclerViewCart, resultEmptyView);
    }
    // Reached only after a break; getResourceName throws Resources.NotFoundException if the id has
    // no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
