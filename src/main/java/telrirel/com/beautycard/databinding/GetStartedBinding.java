/*
 * Binds the get-started page. bind finds a plain Button, an AppCompatButton and a RecyclerView
 * below a ConstraintLayout root and stores them in final fields for callers to wire up. No inflate
 * method is offered, so the root must come from a layout inflated elsewhere.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

/**
 * A view binding that represents a {@link android.view.View} used in Get Started Page.
 */
public final class GetStartedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetStarted;

  @NonNull
  public final AppCompatButton btnGuideMe;

  @NonNull
  public final RecyclerView recyclerView;

  public GetStartedBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGetStarted,
      @NonNull AppCompatButton btnGuideMe, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.btnGuideMe = btnGuideMe;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetStartedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for missing views. The break skips the remaining lookups
    // and the constructor, and execution resumes at the error path with id set to the failed
    // lookup, for example R.id.btnGuideMe when only btnGetStarted is found.
    missingId:
    {
      id = R.id.btnGetStarted;
      Button btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.btnGuideMe;
      AppCompatButton btnGuideMe = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideMe == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new GetStartedBinding((ConstraintLayout) rootView, btnGetStarted, btnGuideMe,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
