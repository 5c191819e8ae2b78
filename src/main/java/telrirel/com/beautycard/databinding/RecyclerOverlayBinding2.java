/*
 * Binds a view tree whose ConstraintLayout root contains a ProgressOverlay and a RecyclerView.
 * Only bind is provided, so callers supply an already inflated view. bind looks up progressOverlay
 * and then recyclerView, and throws a NullPointerException naming the first id not found.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;

public final class RecyclerOverlayBinding2 implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ProgressOverlay progressOverlay;

  public final RecyclerView recyclerView;

  public RecyclerOverlayBinding2(ConstraintLayout rootView,
      ProgressOverlay progressOverlay, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressOverlay = progressOverlay;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * R.id.progressOverlay is also used by other bindings here. The lookup searches only under the
   * given rootView, so a view with the same id in another tree does not satisfy it.
   */
  public static RecyclerOverlayBinding2 bind(View rootView) {
    // id holds the view being looked up so a missing one can be reported by name
    int id;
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

      return new RecyclerOverlayBinding2((ConstraintLayout) rootView, progressOverlay, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
