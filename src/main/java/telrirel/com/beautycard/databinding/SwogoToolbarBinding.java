/*
 * Holds the views of a ConstraintLayout root with an AppBarLayout, an appcompat Toolbar, a
 * ProgressOverlay and a SwogoContainer. bind looks the four ids up in order. It either returns
 * them wrapped in a new binding or throws a NullPointerException naming the first absent id.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.gartetra.swogo.view.SwogoContainer;
import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;

public final class SwogoToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Named progressBar and found by R.id.progressBar, but typed as ProgressOverlay. The view at
   * that id must be a ProgressOverlay, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressOverlay progressBar;

  @NonNull
  public final SwogoContainer swogoContainer;

  @NonNull
  public final Toolbar toolbar;

  public SwogoToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ProgressOverlay progressBar,
      @NonNull SwogoContainer swogoContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.progressBar = progressBar;
    this.swogoContainer = swogoContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwogoToolbarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Example: when the ProgressOverlay is present but swogoContainer is not, id becomes
    // R.id.swogoContainer. The break skips the toolbar lookup, and the message reports
    // swogoContainer.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressOverlay progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swogoContainer;
      SwogoContainer swogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (swogoContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SwogoToolbarBinding((ConstraintLayout) rootView, appbarLayout, progressBar,
          swogoContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
