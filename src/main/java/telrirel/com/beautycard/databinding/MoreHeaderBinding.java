/*
 * Wraps the view_more_header layout, whose root is itself an ImageView, so the binding holds only
 * that root and bind searches for no child ids.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import telrirel.com.beautycard.R;

public final class MoreHeaderBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public MoreHeaderBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_more_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreHeaderBinding bind(@NonNull View rootView) {
    // With no child ids to search, this null check is the only explicit validation. A root that is
    // not an ImageView fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MoreHeaderBinding((ImageView) rootView);
  }
}
