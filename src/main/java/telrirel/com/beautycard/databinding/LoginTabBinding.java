/*
 * Binds fragment_login_tab, a ConstraintLayout with an image and two buttons. inflate builds the
 * tree and hands it to bind. bind finds the image, primary button and secondary button by ID and
 * throws for the first one missing.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

/**
 * Binds fragment_login_tab.
 */
public final class LoginTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  public LoginTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params are set by whatever adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_login_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginTabBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first view not found. If only
    // secondaryButton is missing, that ID is the one reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // All three views are non-null here, and the cast requires a ConstraintLayout root.
      return new LoginTabBinding((ConstraintLayout) rootView, imageView, primaryButton, secondaryButton);
    }
    // The error message carries the full package:id/name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
