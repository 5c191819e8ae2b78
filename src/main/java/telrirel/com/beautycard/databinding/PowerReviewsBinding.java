/*
 * Binds fragment_power_reviews, a ConstraintLayout holding one ComposeView as the reviews
 * container. inflate creates the tree, and bind finds that ComposeView by ID, throwing
 * NullPointerException with its resource name if it is absent.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

/**
 * Binds fragment_power_reviews.
 */
public final class PowerReviewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView powerReviewsContainer;

  public PowerReviewsBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView powerReviewsContainer) {
    this.rootView = rootView;
    this.powerReviewsContainer = powerReviewsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PowerReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PowerReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. A true attachToParent then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_power_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PowerReviewsBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup still uses the labeled block, so a missing view falls through to the
    // shared error code.
    missingId: {
      id = R.id.powerReviewsContainer;
      ComposeView powerReviewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (powerReviewsContainer == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new PowerReviewsBinding((ConstraintLayout) rootView, powerReviewsContainer);
    }
    // The numeric ID is turned into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
