/*
 * Binds a profile tab layout: a ConstraintLayout root with change-email and change-password
 * buttons, their toggle group and a ViewPager2. bind() takes an already inflated view and searches
 * its descendants for the four IDs in order. It builds the binding, or throws a
 * NullPointerException whose message carries the full resource name of the first ID it could not
 * resolve. Fields are final and set once in the constructor, so a binding keeps pointing at the
 * same views for its lifetime.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import telrirel.com.beautycard.R;

public final class ProfileTabsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnChangeEmail;

  @NonNull
  public final MaterialButton btnChangePassword;

  @NonNull
  public final MaterialButtonToggleGroup groupSelector;

  @NonNull
  public final ViewPager2 pagerFragment;

  public ProfileTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnChangeEmail, @NonNull MaterialButton btnChangePassword,
      @NonNull MaterialButtonToggleGroup groupSelector, @NonNull ViewPager2 pagerFragment) {
    this.root = rootView;
    this.btnChangeEmail = btnChangeEmail;
    this.btnChangePassword = btnChangePassword;
    this.groupSelector = groupSelector;
    this.pagerFragment = pagerFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileTabsBinding bind(@NonNull View rootView) {
    int id;
    // For example, if both buttons are found but groupSelector is not, id holds R.id.groupSelector
    // at the break. The pager is never looked up, and the error names groupSelector.
    missingId: {
      id = R.id.btnChangeEmail;
      MaterialButton btnChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeEmail == null) {
        break missingId;
      }

      id = R.id.btnChangePassword;
      MaterialButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.groupSelector;
      MaterialButtonToggleGroup groupSelector = ViewBindings.findChildViewById(rootView, id);
      if (groupSelector == null) {
        break missingId;
      }

      id = R.id.pagerFragment;
      ViewPager2 pagerFragment = ViewBindings.findChildViewById(rootView, id);
      if (pagerFragment == null) {
        break missingId;
      }

      return new ProfileTabsBinding((ConstraintLayout) rootView, btnChangeEmail, btnChangePassword,
          groupSelector, pagerFragment);
    }
    // getResourceName gives the package-qualified name for the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
