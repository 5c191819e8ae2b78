/*
 * Binds an existing layout whose root is a MotionLayout holding a map fragment container, a
 * recycler list, a progress overlay, a button container and two buttons. Only bind is provided. It
 * looks up the six children in order and returns a binding only when all are present. Otherwise it
 * throws an exception naming the first child that was absent.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;

public final class MapBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final ImageButton centerMapButton;

  /**
   * A view under btnExpandMap that is not an ImageFilterView fails with ClassCastException at its
   * lookup, not with the missing-view message.
   */
  @NonNull
  public final ImageFilterView expandMapButton;

  @NonNull
  public final FragmentContainerView map;

  /**
   * This field is kept as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View mapButtonsContainer;

  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final RecyclerView recyclerView;

  public MapBinding(@NonNull MotionLayout rootView, @NonNull ImageButton centerMapButton,
      @NonNull ImageFilterView expandMapButton, @NonNull FragmentContainerView map,
      @NonNull View mapButtonsContainer, @NonNull ProgressOverlay progressOverlay,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.centerMapButton = centerMapButton;
    this.expandMapButton = expandMapButton;
    this.map = map;
    this.mapButtonsContainer = mapButtonsContainer;
    this.progressOverlay = progressOverlay;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapBinding bind(@NonNull View rootView) {
    // id is reassigned before each search so that, after any break out of missingId, it names the
    // view that failed. If btnCenterMap and map are both absent, only btnCenterMap is reported,
    // because the first break ends the block.
    int id;
    missingId: {
      id = R.id.btnCenterMap;
      ImageButton centerMapButton = ViewBindings.findChildViewById(rootView, id);
      if (centerMapButton == null) {
        break missingId;
      }

      id = R.id.btnExpandMap;
      ImageFilterView expandMapButton = ViewBindings.findChildViewById(rootView, id);
      if (expandMapButton == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapButtonsContainer;
      View mapButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapButtonsContainer == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MapBinding((MotionLayout) rootView, centerMapButton, expandMapButton, map,
          mapButtonsContainer, progressOverlay, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
