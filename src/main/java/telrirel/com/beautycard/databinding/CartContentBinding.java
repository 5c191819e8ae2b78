/*
 * Gives typed access to the views of the fragment_checkout layout: a continue button, a progress
 * overlay and a RecyclerView. Both inflate methods build the view tree and pass it to bind, which
 * finds each required child by id. If one is absent, bind throws a NullPointerException that names
 * it, so a binding built by bind holds only non-null views.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;

/**
 * Binds fragment_checkout.
 */
public final class CartContentBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the view it is given to
   * fill it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final RecyclerView recyclerViewCart;

  public CartContentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnContinue, @NonNull ProgressOverlay progressOverlay, @NonNull RecyclerView recyclerViewCart) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.progressOverlay = progressOverlay;
    this.recyclerViewCart = recyclerViewCart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater lets parent supply layout params without adding the root. The
    // root is then added by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the view that was absent. For example, if
    // btnContinue is found but progressOverlay is not, the message names progressOverlay and
    // recyclerViewCart is never looked up.
    missingId: {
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

      return new CartContentBinding((ConstraintLayout) rootView, btnContinue, progressOverlay, recyclerViewCart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
