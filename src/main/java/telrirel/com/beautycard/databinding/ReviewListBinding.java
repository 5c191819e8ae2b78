/*
 * Holds typed references to the views of a review list layout: a write-review button, a top
 * guideline, a progress overlay, a paged recycler view and an empty-result view, under a
 * ConstraintLayout root. Only bind is offered, so the caller supplies an already inflated
 * hierarchy. bind finds the five children by id in that order and throws an exception naming the
 * first one that is missing.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.ProgressOverlay;
import com.gartetra.widget.recyclerhelper.paged.SimplePagedRecyclerView;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.ResultEmptyView;

public final class ReviewListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button btnWriteAReview;

  /**
   * A ConstraintLayout Guideline, a positioning helper that is looked up and held like the other
   * children, so it must also be present in the layout.
   */
  public final Guideline gTop;

  public final ProgressOverlay progressOverlay;

  public final SimplePagedRecyclerView recyclerView;

  public final ResultEmptyView resultEmptyView;

  public ReviewListBinding(ConstraintLayout rootView, Button btnWriteAReview,
      Guideline gTop, ProgressOverlay progressOverlay,
      SimplePagedRecyclerView recyclerView, ResultEmptyView resultEmptyView) {
    this.rootView = rootView;
    this.btnWriteAReview = btnWriteAReview;
    this.gTop = gTop;
    this.progressOverlay = progressOverlay;
    this.recyclerView = recyclerView;
    this.resultEmptyView = resultEmptyView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ReviewListBinding bind(View rootView) {
    int id;
    // A miss breaks out with id on the failing child; for example, if progressOverlay is absent,
    // recyclerView and resultEmptyView are never searched and the message names progressOverlay.
    missingId: {
      id = R.id.btnWriteAReview;
      Button btnWriteAReview = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteAReview == null) {
        break missingId;
      }

      id = R.id.gTop;
      Guideline gTop = ViewBindings.findChildViewById(rootView, id);
      if (gTop == null) {
        break missingId;
      }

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

      // The cast expects a ConstraintLayout root and throws ClassCastException after all five
      // children were found if the root is of another type.
      return new ReviewListBinding((ConstraintLayout) rootView, btnWriteAReview, gTop,
          progressOverlay, recyclerView, resultEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
