/*
 * Holds direct references to the ten views of a home screen layout: a ConstraintLayout root with
 * an app bar, a toolbar and an image, a category header with two text views, a barrier, a fragment
 * container and a bottom navigation bar. bind is the only way shown to build one from an existing
 * view tree. It resolves each child id in a fixed order and fails fast with a NullPointerException
 * naming the first id it cannot find. The fields are final, so a binding keeps pointing at the
 * same views for as long as it lives.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import telrirel.com.beautycard.R;

public final class HomeNavBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Barrier barrierHeader;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Bound to R.id.cntCategoryHeader rather than an id matching the field name, so a search of the
   * layout for this view must use that id.
   */
  @NonNull
  public final ConstraintLayout categoryHeader;

  @NonNull
  public final FragmentContainerView navHomeFragment;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Looked up by R.id.toolbar_image, the only id here written with an underscore.
   */
  @NonNull
  public final ImageView toolbarImage;

  @NonNull
  public final AppCompatTextView txtCategory;

  @NonNull
  public final AppCompatTextView txtCategoryHeader;

  public HomeNavBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull Barrier barrierHeader, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull ConstraintLayout categoryHeader, @NonNull FragmentContainerView navHomeFragment,
      @NonNull MaterialToolbar toolbar, @NonNull ImageView toolbarImage,
      @NonNull AppCompatTextView txtCategory, @NonNull AppCompatTextView txtCategoryHeader) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.barrierHeader = barrierHeader;
    this.bottomNavigationView = bottomNavigationView;
    this.categoryHeader = categoryHeader;
    this.navHomeFragment = navHomeFragment;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
    this.txtCategory = txtCategory;
    this.txtCategoryHeader = txtCategoryHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNavBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in this order, and the first null stops the rest. If both toolbar and
    // txtCategory are absent, id still holds R.id.toolbar when the block breaks, so only toolbar
    // is named in the message.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.barrierHeader;
      Barrier barrierHeader = ViewBindings.findChildViewById(rootView, id);
      if (barrierHeader == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.cntCategoryHeader;
      ConstraintLayout categoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeader == null) {
        break missingId;
      }

      id = R.id.navHomeFragment;
      FragmentContainerView navHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHomeFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_image;
      ImageView toolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImage == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      AppCompatTextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txtCategoryHeader;
      AppCompatTextView txtCategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryHeader == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new HomeNavBinding((ConstraintLayout) rootView, appbarLayout, barrierHeader,
          bottomNavigationView, categoryHeader, navHomeFragment, toolbar, toolbarImage, txtCategory,
          txtCategoryHeader);
    }
    // getResourceName turns the int id into its package:type/entry name, giving a message such as
    // Missing required view with ID: <package>:id/cntCategoryHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
