/*
 * Binds view_related_widget, a FrameLayout root with a ViewExpandableButton and the RecyclerView
 * recyclerViewRelated. inflate creates the tree and calls bind, which finds both children by ID,
 * button first, and builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the missing one.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.ViewExpandableButton;

public final class RelatedWidgetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewExpandableButton btnExpandable;

  @NonNull
  public final RecyclerView recyclerViewRelated;

  public RelatedWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull ViewExpandableButton btnExpandable, @NonNull RecyclerView recyclerViewRelated) {
    this.rootView = rootView;
    this.btnExpandable = btnExpandable;
    this.recyclerViewRelated = recyclerViewRelated;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout parameters; it joins parent
    // just when attachToParent is true.
    View root = inflater.inflate(R.layout.view_related_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both children are missing, the message names btnExpandable, since its lookup comes
      // first.
      id = R.id.btnExpandable;
      ViewExpandableButton btnExpandable = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandable == null) {
        break missingId;
      }

      id = R.id.recyclerViewRelated;
      RecyclerView recyclerViewRelated = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRelated == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new RelatedWidgetBinding((FrameLayout) rootView, btnExpandable, recyclerViewRelated);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
