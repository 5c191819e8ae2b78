/*
 * Typed view access for the online order history layout: a ConstraintLayout root holding a
 * progress overlay, a paged recycler view and an empty-result view. The one-argument inflate()
 * forwards to the three-argument form with no parent and no attach. That form inflates the layout,
 * adds it to a parent if asked and calls bind(). bind() resolves the three children in order and
 * throws a NullPointerException naming the first one that is absent.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.ProgressOverlay;
import com.gartetra.widget.recyclerhelper.paged.SimplePagedRecyclerView;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.ResultEmptyView;

public final class OnlineOrderHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final SimplePagedRecyclerView recyclerView;

  @NonNull
  public final ResultEmptyView resultEmptyView;

  public OnlineOrderHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressOverlay progressOverlay, @NonNull SimplePagedRecyclerView recyclerView,
      @NonNull ResultEmptyView resultEmptyView) {
    this.root = rootView;
    this.progressOverlay = progressOverlay;
    this.recyclerView = recyclerView;
    this.resultEmptyView = resultEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnlineOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below means the inflater returns the layout's root
    // rather than the parent, which is what bind() needs.
    View root = inflater.inflate(R.layout.fragment_online_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineOrderHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SimplePagedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resultEmptyView;
      ResultEmptyView resultEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (resultEmptyView == null) {
        break missingId;
      }

      return new OnlineOrderHistoryBinding((ConstraintLayout) rootView, progressOverlay,
          recyclerView, resultEmptyView);
    }
    // id still holds the ID of the lookup that failed, so the message names exactly one missing
    // view, the first in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
