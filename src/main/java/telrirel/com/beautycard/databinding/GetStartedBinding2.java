/*
 * Gives typed access to a ConstraintLayout root holding a get-started button, a ProgressOverlay
 * and a RecyclerView. Only bind is offered, so the caller must inflate the layout elsewhere and
 * pass its root in. bind verifies all three children before returning.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;

public final class GetStartedBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetStarted;

  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final RecyclerView recyclerView;

  public GetStartedBinding2(@NonNull ConstraintLayout rootView, @NonNull Button btnGetStarted,
      @NonNull ProgressOverlay progressOverlay, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.progressOverlay = progressOverlay;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Children are found by id among rootView's descendants. A match of the wrong class, such as a
   * plain View under btnGetStarted, fails with a ClassCastException at assignment rather than with
   * the missing-id message.
   */
  @NonNull
  public static GetStartedBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.btnGetStarted;
      Button btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root itself must be a ConstraintLayout or
      // this cast throws.
      return new GetStartedBinding2((ConstraintLayout) rootView, btnGetStarted, progressOverlay,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
