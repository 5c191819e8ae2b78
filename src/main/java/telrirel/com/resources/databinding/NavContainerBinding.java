/*
 * Wraps an already built view tree whose CoordinatorLayout root holds an AppBarLayout, a
 * FragmentContainerView and a Toolbar, with a typed field for each; only bind creates it. bind
 * tries the children in field order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package telrirel.com.resources.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import telrirel.com.resources.ViewIds;

public final class NavContainerBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final AppBarLayout appbarLayout;

  public final FragmentContainerView navContainerFragment;

  public final Toolbar toolbar;

  public NavContainerBinding(CoordinatorLayout rootView, AppBarLayout appbarLayout,
      FragmentContainerView navContainerFragment, Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.navContainerFragment = navContainerFragment;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static NavContainerBinding bind(View rootView) {
    int id;
    // Every lookup writes id before searching, so the code after the block reports the id that
    // failed. For example, with the app bar found but no fragment container, the message names
    // navContainerFragment.
    missingId: {
      id = ViewIds.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = ViewIds.navContainerFragment;
      FragmentContainerView navContainerFragment = ViewBindings.findChildViewById(rootView, id);
      if (navContainerFragment == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All three children are non-null by now; the root cast is the last step that can fail.
      return new NavContainerBinding((CoordinatorLayout) rootView, appbarLayout,
          navContainerFragment, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
