/*
 * Binds a page that stacks an app bar and a category header above a fragment container. bind looks
 * up seven required children in a fixed order: the AppBarLayout, a Barrier, the
 * DrawableConstraintLayout header, the FragmentContainerView, the MaterialToolbar and two
 * AppCompatTextViews. It passes them with the root to the constructor. The first lookup that
 * returns null ends the search and the method throws a NullPointerException naming that id;
 * otherwise the final fields hold the found views.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.gartetra.widget.DrawableConstraintLayout;

import telrirel.com.beautycard.R;

/**
 * A view binding that represents a {@link android.view.View} with a Category Header above a
 * fragment container.
 */
public final class CategoryHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * The Barrier is a layout helper positioned from the views it references, yet it is bound like
   * any other child and must exist in the layout.
   */
  @NonNull
  public final Barrier barrierHeader;

  @NonNull
  public final DrawableConstraintLayout cntCategoryHeader;

  /**
   * Only the host view is held here; the fragment shown inside it is not part of this binding.
   */
  @NonNull
  public final FragmentContainerView navMakeUpFragment;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView txtCategoryHeader;

  @NonNull
  public final AppCompatTextView txtSubtitle;

  public CategoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull Barrier barrierHeader,
      @NonNull DrawableConstraintLayout cntCategoryHeader,
      @NonNull FragmentContainerView navMakeUpFragment, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView txtCategoryHeader, @NonNull AppCompatTextView txtSubtitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.barrierHeader = barrierHeader;
    this.cntCategoryHeader = cntCategoryHeader;
    this.navMakeUpFragment = navMakeUpFragment;
    this.toolbar = toolbar;
    this.txtCategoryHeader = txtCategoryHeader;
    this.txtSubtitle = txtSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one id variable, and the break leaves it at the one that failed. For
    // example, if toolbar is missing after the first four succeed, the error names R.id.toolbar
    // and the two text views are skipped.
    missingId:
    {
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

      id = R.id.cntCategoryHeader;
      DrawableConstraintLayout cntCategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (cntCategoryHeader == null) {
        break missingId;
      }

      id = R.id.navMakeUpFragment;
      FragmentContainerView navMakeUpFragment = ViewBindings.findChildViewById(rootView, id);
      if (navMakeUpFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtCategoryHeader;
      AppCompatTextView txtCategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryHeader == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      AppCompatTextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      // The root is cast rather than searched, because findChildViewById looks only below it.
      return new CategoryHeaderBinding((ConstraintLayout) rootView, appbarLayout, barrierHeader,
          cntCategoryHeader, navMakeUpFragment, toolbar, txtCategoryHeader, txtSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
