/*
 * Wraps the view_privacy_preferences_footer layout, which exposes no child views, only its
 * ConstraintLayout root. inflate and bind follow the same inflate, optional attach, then bind
 * order as the other bindings.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import telrirel.com.beautycard.R;

public final class PrivacyPreferencesFooterBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public PrivacyPreferencesFooterBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PrivacyPreferencesFooterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_privacy_preferences_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PrivacyPreferencesFooterBinding bind(View rootView) {
    // With no child lookups, this null check is the only validation; a null view fails here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of another class throws ClassCastException here.
    return new PrivacyPreferencesFooterBinding((ConstraintLayout) rootView);
  }
}
