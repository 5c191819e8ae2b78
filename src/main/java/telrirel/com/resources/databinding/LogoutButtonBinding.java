/*
 * Binds a button holder layout whose single required child is the logout button. inflate builds
 * LayoutIds.view_button_holder and adds it to the parent only on request. bind returns the root
 * wrapped with the button, or throws with the missing id's resource name.
 */
package telrirel.com.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.resources.LayoutIds;
import telrirel.com.resources.ViewIds;

public final class LogoutButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogout;

  public LogoutButtonBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnLogout) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only shapes the layout params; the manual addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_button_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutButtonBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = ViewIds.btnLogout;
      AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      // Fails with ClassCastException if the holder's root is not a ConstraintLayout, even though
      // btnLogout was found.
      return new LogoutButtonBinding((ConstraintLayout) rootView, btnLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
