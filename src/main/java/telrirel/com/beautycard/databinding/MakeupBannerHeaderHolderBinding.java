/*
 * Wraps the vc_makeup_banner_header_holder layout and exposes its ConstraintLayout root and the
 * single AppCompatImageView with the imgContainer id. inflate builds the layout, attaches it only
 * if asked, and then delegates to bind.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class MakeupBannerHeaderHolderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView imgContainer;

  public MakeupBannerHeaderHolderBinding(ConstraintLayout rootView,
      AppCompatImageView imgContainer) {
    this.rootView = rootView;
    this.imgContainer = imgContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MakeupBannerHeaderHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added manually when attachToParent is true, so the
    // returned root is the layout root rather than parent.
    View root = inflater.inflate(R.layout.vc_makeup_banner_header_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MakeupBannerHeaderHolderBinding bind(View rootView) {
    int id;
    // If imgContainer is absent, the block is left with id equal to R.id.imgContainer, and the
    // thrown message carries that id's resource name.
    missingId: {
      id = R.id.imgContainer;
      AppCompatImageView imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      return new MakeupBannerHeaderHolderBinding((ConstraintLayout) rootView, imgContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
