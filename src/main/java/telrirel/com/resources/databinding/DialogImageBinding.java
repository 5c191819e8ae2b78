/*
 * Inflates or wraps the dialog_image layout: a ConstraintLayout root with two AppCompatImageView
 * children and one AppCompatTextView. bind looks up the three children by id in order and builds
 * the binding only when all are found; otherwise it throws with the name of the first one missing.
 */
package telrirel.com.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.resources.LayoutIds;
import telrirel.com.resources.ViewIds;

public final class DialogImageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView closeIconIv;

  public final AppCompatImageView image;

  public final AppCompatTextView titleTv;

  public DialogImageBinding(ConstraintLayout rootView, AppCompatImageView closeIconIv,
      AppCompatImageView image, AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.closeIconIv = closeIconIv;
    this.image = image;
    this.titleTv = titleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent serves only to produce layout params. The root is attached with addView when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialog_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogImageBinding bind(View rootView) {
    int id;
    // The labeled block acts as a shared exit: each failed lookup breaks out to the throw below,
    // skipping the return.
    missingId: {
      id = ViewIds.closeIconIv;
      AppCompatImageView closeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIconIv == null) {
        break missingId;
      }

      id = ViewIds.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Checked last, so if image and titleTv are both absent the message names image.
      id = ViewIds.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogImageBinding((ConstraintLayout) rootView, closeIconIv, image, titleTv);
    }
    // id is the last lookup tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
