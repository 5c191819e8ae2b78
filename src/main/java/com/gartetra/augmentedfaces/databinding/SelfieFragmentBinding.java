/*
 * Binds the selfie_fragment layout, a ConstraintLayout with a toolbar, preview image, progress
 * bar, footer buttons, a filter selector and an included look-info section. inflate builds the
 * tree and passes it to bind, which finds each child by id under the root. For the include, bind
 * finds its root and passes it to LookInfoBinding.bind, so the look-info views are reached through
 * the lookInfo field rather than directly. Any missing view, at either level, makes binding throw
 * a NullPointerException naming the id that was not found.
 */
package com.gartetra.augmentedfaces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.augmentedfaces.LayoutIds;
import com.gartetra.augmentedfaces.ViewIds;
import com.gartetra.makeup.ui.views.ImageFilterSelectorView;

public final class SelfieFragmentBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppCompatImageButton btnRetake;

  @NonNull public final AppCompatImageButton btnSaveThisPhoto;

  @NonNull public final AppCompatImageButton btnShare;

  @NonNull public final ConstraintLayout filtersContainer;

  /**
   * Typed as the custom ImageFilterSelectorView, so the view with this id in the layout must be of
   * that class for the assignment in bind to succeed.
   */
  @NonNull public final ImageFilterSelectorView filtersSelector;

  @NonNull public final LinearLayout footer;

  @NonNull public final ConstraintLayout rootLayout;

  /**
   * Is a nested binding over the included layout, not a View. Its root view is the view found
   * under the iClLookInfo id.
   */
  @NonNull public final LookInfoBinding lookInfo;

  @NonNull public final ImageView imgPreview;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final Toolbar toolbar;

  public SelfieFragmentBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnRetake,
      @NonNull AppCompatImageButton btnSaveThisPhoto,
      @NonNull AppCompatImageButton btnShare,
      @NonNull ConstraintLayout filtersContainer,
      @NonNull ImageFilterSelectorView filtersSelector,
      @NonNull LinearLayout footer,
      @NonNull ConstraintLayout rootLayout,
      @NonNull LookInfoBinding lookInfo,
      @NonNull ImageView imgPreview,
      @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar
      ) {
    this.rootView = rootView;
    this.btnRetake = btnRetake;
    this.btnSaveThisPhoto = btnSaveThisPhoto;
    this.btnShare = btnShare;
    this.filtersContainer = filtersContainer;
    this.filtersSelector = filtersSelector;
    this.footer = footer;
    this.rootLayout = rootLayout;
    this.lookInfo = lookInfo;
    this.imgPreview = imgPreview;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfieFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, which is the form suited to a fragment that returns the
    // root from its view-creation callback.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfieFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
    // Attach is false, and adding happens below. So attachToParent of true with a null parent
    // fails at addView rather than inside the inflater.
    View root = inflater.inflate(LayoutIds.selfie_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfieFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
       id = ViewIds.btnRetake;
      AppCompatImageButton btnRetake = ViewBindings.findChildViewById(rootView, id);
      if (btnRetake == null) {
        break missingId;
      }

       id = ViewIds.btnSaveThisPhoto;
      AppCompatImageButton btnSaveThisPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveThisPhoto == null) {
        break missingId;
      }

       id = ViewIds.btnShare;
      AppCompatImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

       id = ViewIds.filtersContainer;
      ConstraintLayout filtersContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersContainer == null) {
        break missingId;
      }

       id = ViewIds.filtersSelector;
      ImageFilterSelectorView filtersSelector = ViewBindings.findChildViewById(rootView, id);
      if (filtersSelector == null) {
        break missingId;
      }

       id = ViewIds.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a ConstraintLayout fails here with
      // ClassCastException after footer has been found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

       // Only the include's root is checked through this label. If iClLookInfo exists but a view
       // inside it is missing, LookInfoBinding.bind throws its own exception naming that inner id,
       // and the lookups of imgPreview, progressBar and toolbar never run.
       id = ViewIds.iClLookInfo;
      View iClLookInfo = ViewBindings.findChildViewById(rootView, id);
      if (iClLookInfo == null) {
        break missingId;
      }
      LookInfoBinding lookInfo = LookInfoBinding.bind(iClLookInfo);

       id = ViewIds.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

       id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

       id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Builds the binding only after the nested look-info binding has succeeded, so lookInfo is
      // fully filled here too.
      return new SelfieFragmentBinding(
              (ConstraintLayout) rootView,
              btnRetake,
              btnSaveThisPhoto,
              btnShare,
              filtersContainer,
              filtersSelector,
              footer,
              rootLayout,
              lookInfo,
              imgPreview,
              progressBar,
              toolbar
      );
    }
    // Only breaks from this method's own lookups arrive here. Failures inside the nested bind have
    // already thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
