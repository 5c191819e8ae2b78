/*
 * Binds a ConstraintLayout root to a ProgressOverlay, a RecyclerView and a ResultEmptyView found
 * among its descendants. bind tries the three ids in order and returns the binding only if all of
 * them resolve. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class SearchResultsBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ResultEmptyView resultEmptyView;

  public SearchResultsBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ProgressOverlay progressOverlay, @NonNull RecyclerView recyclerView,
      @NonNull ResultEmptyView resultEmptyView) {
    this.rootView = rootView;
    this.progressOverlay = progressOverlay;
    this.recyclerView = recyclerView;
    this.resultEmptyView = resultEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsBinding2 bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // If the root is not a ViewGroup, findChildViewById has no children to search and returns
    // null, so the first id, progressOverlay, is the one reported.
    missingId: {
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

      id = R.id.resultEmptyView;
      ResultEmptyView resultEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (resultEmptyView == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all three children were found.
      return new SearchResultsBinding2((ConstraintLayout) rootView, progressOverlay, recyclerView,
          resultEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
