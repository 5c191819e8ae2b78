/*
 * Binds a cart result view. bind finds a ProgressOverlay, a RecyclerView and a ResultEmptyView
 * below the root by id, in that order, and builds a binding whose getRoot returns the root as a
 * ConstraintLayout. No inflate method is offered, so the caller inflates the layout and passes its
 * root.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.ResultEmptyView;

/**
 * A view binding that represents a {@link android.view.View} used in Cart Result.
 */
public final class CartResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final RecyclerView recyclerViewCart;

  @NonNull
  public final ResultEmptyView resultEmptyView;

  public CartResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressOverlay progressOverlay, @NonNull RecyclerView recyclerViewCart,
      @NonNull ResultEmptyView resultEmptyView) {
    this.rootView = rootView;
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
  public static CartResultBinding bind(@NonNull View rootView) {
    int id;
    // If recyclerViewCart is absent, id still equals R.id.recyclerViewCart on leaving the block
    // and the thrown message names it; resultEmptyView is then not searched.
    missingId:
    {
      // findChildViewById searches the root's descendants and returns null instead of throwing
      // when nothing matches.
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

      // Reaching this line means every required view was found.
      return new CartResultBinding((ConstraintLayout) rootView, progressOverlay, recyclerViewCart,
          resultEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
