/*
 * Holds typed references to the views of a screen with a ConstraintLayout root: a nested bar code
 * button binding, a progress overlay, a TabLayout and a ViewPager2. Instances are built from an
 * already inflated root through bind, which looks up each child id in a fixed order and builds the
 * nested binding as it goes. It either returns a fully populated instance or throws, naming the
 * first id it did not find.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;

public final class BarCodeTabsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Wraps the bar code container child in its own binding rather than a raw view, so callers reach
   * that container's views through it.
   */
  @NonNull
  public final BarCodeButtonBinding barCodeContainer;

  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public BarCodeTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarCodeButtonBinding barCodeContainer, @NonNull ProgressOverlay progressOverlay,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.barCodeContainer = barCodeContainer;
    this.progressOverlay = progressOverlay;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarCodeTabsBinding bind(@NonNull View rootView) {
    // Each step overwrites this before searching, so when the labelled block is left early it
    // holds exactly the id that was not found.
    int id;
    missingId: {
      id = R.id.barCodeContainer;
      View barCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (barCodeContainer == null) {
        break missingId;
      }
      // Built as soon as the container is found, so this nested bind runs before progressOverlay,
      // tabLayout and viewPager are checked.
      BarCodeButtonBinding barCodeContainerBinding = BarCodeButtonBinding.bind(barCodeContainer);

      id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed; a root of another type fails here with
      // ClassCastException instead of the missing-id error.
      return new BarCodeTabsBinding((ConstraintLayout) rootView, barCodeContainerBinding,
          progressOverlay, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
