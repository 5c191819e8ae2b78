/*
 * Binds a screen whose CoordinatorLayout root holds eight required children: an AppBarLayout, a
 * Toolbar, a FrameLayout, a FragmentContainerView, a ConstraintLayout, an image and two texts.
 * Only bind is provided, so the view tree must be inflated elsewhere. bind confirms that all eight
 * children exist before any field is set.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import telrirel.com.beautycard.R;

public final class ProductActivityBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView imgMiniProduct;

  @NonNull
  public final ConstraintLayout miniProductContainer;

  @NonNull
  public final FragmentContainerView navProductFragment;

  /**
   * toolbar is the AppCompat Toolbar class; a platform android.widget.Toolbar in the layout under
   * this id would fail the typed assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final TextView txtBrandName;

  @NonNull
  public final TextView txtMiniName;

  /**
   * Fields are assigned as given with no checks; bind is the path that ensures they are non-null.
   */
  public ProductActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView imgMiniProduct,
      @NonNull ConstraintLayout miniProductContainer,
      @NonNull FragmentContainerView navProductFragment, @NonNull Toolbar toolbar,
      @NonNull FrameLayout toolbarContainer, @NonNull TextView txtBrandName,
      @NonNull TextView txtMiniName) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.imgMiniProduct = imgMiniProduct;
    this.miniProductContainer = miniProductContainer;
    this.navProductFragment = navProductFragment;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.txtBrandName = txtBrandName;
    this.txtMiniName = txtMiniName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * rootView is expected to be the CoordinatorLayout root itself. Passing a child view would make
   * the lookups search the wrong subtree and the final cast fail.
   */
  @NonNull
  public static ProductActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The eight lookups run alphabetically by id name, and the first absent one ends the search;
      // with toolbar and txtMiniName both missing, the message names toolbar.
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.imgMiniProduct;
      ImageView imgMiniProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgMiniProduct == null) {
        break missingId;
      }

      id = R.id.miniProductContainer;
      ConstraintLayout miniProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (miniProductContainer == null) {
        break missingId;
      }

      // A FragmentContainerView is located like any other child view here; the binding does not
      // look at what fragment it hosts.
      id = R.id.navProductFragment;
      FragmentContainerView navProductFragment = ViewBindings.findChildViewById(rootView, id);
      if (navProductFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.txtBrandName;
      TextView txtBrandName = ViewBindings.findChildViewById(rootView, id);
      if (txtBrandName == null) {
        break missingId;
      }

      id = R.id.txtMiniName;
      TextView txtMiniName = ViewBindings.findChildViewById(rootView, id);
      if (txtMiniName == null) {
        break missingId;
      }

      return new ProductActivityBinding((CoordinatorLayout) rootView, appbarLayout, imgMiniProduct,
          miniProductContainer, navProductFragment, toolbar, toolbarContainer, txtBrandName,
          txtMiniName);
    }
    // The error path is reached only through a break, so id always holds a lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
