/*
 * Inflates or wraps the activity_main layout, a CoordinatorLayout root with a
 * FragmentContainerView child, and keeps typed references to both. Both inflate overloads end in
 * bind, which is the only place the child is looked up.
 */
package telrirel.com.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.resources.LayoutIds;
import telrirel.com.resources.ViewIds;

public final class ActivityMainBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final FragmentContainerView navHostFragment;

  public ActivityMainBinding(CoordinatorLayout rootView, FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root is not added anywhere and gets no
   * layout params from a container.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // A layout root of another type fails this cast with ClassCastException instead of the
      // missing-view error.
      return new ActivityMainBinding((CoordinatorLayout) rootView, navHostFragment);
    }
    // Reached only via break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
