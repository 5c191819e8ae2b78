/*
 * Binds fragment_main, a host screen with an app bar, toolbar, category header, nested fragment
 * container and bottom navigation. inflate creates the view tree, and bind finds each child by ID
 * in a fixed order. bind stops at the first required view that is absent and throws with that
 * view's resource name. The toolbar image is the only optional view: its lookup is never checked,
 * so a layout without it still binds and the field stays null.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import telrirel.com.beautycard.R;

/**
 * Binds fragment_main.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Null whenever the inflated layout has no toolbar_image view, so callers must check it before
   * use.
   */
  @Nullable
  public final ImageView toolbarImage;

  @NonNull
  public final ConstraintLayout cntCategoryHeader;

  @NonNull
  public final AppCompatTextView txtCategory;

  @NonNull
  public final AppCompatTextView txtCategoryHeader;

  @NonNull
  public final FragmentContainerView navHomeFragment;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  public FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbarLayout, @NonNull MaterialToolbar toolbar, @Nullable ImageView toolbarImage, @NonNull ConstraintLayout cntCategoryHeader, @NonNull AppCompatTextView txtCategory, @NonNull AppCompatTextView txtCategoryHeader, @NonNull FragmentContainerView navHomeFragment, @NonNull BottomNavigationView bottomNavigationView) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
    this.cntCategoryHeader = cntCategoryHeader;
    this.txtCategory = txtCategory;
    this.txtCategoryHeader = txtCategoryHeader;
    this.navHomeFragment = navHomeFragment;
    this.bottomNavigationView = bottomNavigationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched for. The label lets any failed check jump past the
    // return to the error code after the block.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This lookup neither sets id nor checks for null, so a missing toolbar_image never causes
      // the exception. The field is simply left null.
      ImageView toolbarImage = ViewBindings.findChildViewById(rootView, R.id.toolbar_image);

      id = R.id.cntCategoryHeader;
      ConstraintLayout cntCategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (cntCategoryHeader == null) {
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

      id = R.id.navHomeFragment;
      FragmentContainerView navHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHomeFragment == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // All seven required views are non-null at this point. The root must be a ConstraintLayout,
      // or the cast throws.
      return new FragmentMainBinding((ConstraintLayout) rootView, appbarLayout, toolbar, toolbarImage, cntCategoryHeader, txtCategory, txtCategoryHeader, navHomeFragment, bottomNavigationView);
    }
    // Example: if only txtCategoryHeader is absent, id was set to R.id.txtCategoryHeader just
    // before its check. That name is reported, and navHomeFragment and bottomNavigationView are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
