/*
 * Binds the view_review_img layout, whose root is a CardView containing a FrameLayout and an image
 * view. inflate builds the layout and passes its root to bind, which resolves both children by id.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class ReviewImgBinding implements ViewBinding {
  public final CardView rootView;

  public final FrameLayout btnImage;

  public final ImageView imgPhoto;

  public ReviewImgBinding(CardView rootView, FrameLayout btnImage,
      ImageView imgPhoto) {
    this.rootView = rootView;
    this.btnImage = btnImage;
    this.imgPhoto = imgPhoto;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ReviewImgBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives the CardView root, and it is attached
    // to parent afterwards only when requested.
    View root = inflater.inflate(R.layout.view_review_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReviewImgBinding bind(View rootView) {
    int id;
    // btnImage is searched before imgPhoto, so if both are absent the exception names btnImage.
    missingId: {
      id = R.id.btnImage;
      FrameLayout btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ReviewImgBinding((CardView) rootView, btnImage, imgPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
