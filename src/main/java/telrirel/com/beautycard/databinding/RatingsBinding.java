/*
 * Binds the ratings list view. bind finds a ProgressOverlay and a RecyclerView of ratings below a
 * ConstraintLayout root and returns them in a binding, or throws a NullPointerException naming the
 * first id it could not find. No inflate method is offered here.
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

/**
 * A view binding that represents a {@link android.view.View} used in Ratings List.
 */
public final class RatingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final RecyclerView recyclerViewRatings;

  public RatingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressOverlay progressOverlay, @NonNull RecyclerView recyclerViewRatings) {
    this.rootView = rootView;
    this.progressOverlay = progressOverlay;
    this.recyclerViewRatings = recyclerViewRatings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingsBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order. With progressOverlay present and recyclerViewRatings absent,
    // id is R.id.recyclerViewRatings when the block is left.
    missingId:
    {
      id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.recyclerViewRatings;
      RecyclerView recyclerViewRatings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRatings == null) {
        break missingId;
      }

      // The root is cast, not looked up, and must be a ConstraintLayout.
      return new RatingsBinding((ConstraintLayout) rootView, progressOverlay, recyclerViewRatings);
    }
    // Only reached through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
