/*
 * Binds a filter list screen holding the text view btnRemoveAllFilters, a progress overlay and a
 * RecyclerView, all looked up under a caller-supplied root by bind. There is no inflate method, so
 * the layout must be inflated elsewhere and its root passed in; bind returns a binding only when
 * all three IDs resolve.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;

public final class FilterListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRemoveAllFilters;

  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final RecyclerView recyclerView;

  public FilterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRemoveAllFilters, @NonNull ProgressOverlay progressOverlay,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnRemoveAllFilters = btnRemoveAllFilters;
    this.progressOverlay = progressOverlay;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null and leave id on that view, so the exception below names
    // btnRemoveAllFilters if it is missing even when the RecyclerView is also absent.
    missingId: {
      id = R.id.btnRemoveAllFilters;
      TextView btnRemoveAllFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAllFilters == null) {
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

      // The root itself must be a ConstraintLayout; it is not searched for any of the IDs above.
      return new FilterListBinding((ConstraintLayout) rootView, btnRemoveAllFilters,
          progressOverlay, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
