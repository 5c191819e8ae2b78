/*
 * Gives typed access to the dialog_privacy_policy layout's two buttons and its ProgressBar.
 * inflate delegates to bind, which finds each by id in a fixed order and returns a binding only
 * when all three are present; otherwise it throws, naming the first one absent.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

/**
 * Binds dialog_privacy_policy.
 */
public final class DialogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final AppCompatButton optOutButton;

  /**
   * A ProgressBar rather than a button; bind's lookup is typed by the variable it is assigned to.
   */
  @NonNull
  public final ProgressBar progressView;

  public DialogPrivacyPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton closeButton, @NonNull AppCompatButton optOutButton, @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.optOutButton = optOutButton;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, which may be null, only shapes the root's LayoutParams here; it is added to the root
    // by hand below when attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.optOutButton;
      AppCompatButton optOutButton = ViewBindings.findChildViewById(rootView, id);
      if (optOutButton == null) {
        break missingId;
      }

      id = R.id.progressView;
      // findChildViewById's result is cast to the variable's type without a check. A view of
      // another class under this id therefore fails with ClassCastException, not the missing-view
      // error.
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new DialogPrivacyPolicyBinding((ConstraintLayout) rootView, closeButton, optOutButton, progressView);
    }
    // id still holds the last id searched for; if closeButton and optOutButton are found but
    // progressView is not, the message names progressView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
