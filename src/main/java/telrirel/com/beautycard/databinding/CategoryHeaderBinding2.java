/*
 * Holds typed references to the views of the view_category_header layout: inflate builds the view
 * tree and passes its root to bind, which looks up the single ImageView and wraps both in one
 * instance. bind throws a NullPointerException naming the resource when the image is absent, so
 * callers can read imgCover without null checks.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class CategoryHeaderBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCover;

  public CategoryHeaderBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCover) {
    this.rootView = rootView;
    this.imgCover = imgCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout parameters be built for that parent without
    // attaching it; attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryHeaderBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgCover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      return new CategoryHeaderBinding2((ConstraintLayout) rootView, imgCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
