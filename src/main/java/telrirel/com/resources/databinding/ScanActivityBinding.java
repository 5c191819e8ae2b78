/*
 * Wraps an already built view tree with a CoordinatorLayout root and five children: an
 * AppBarLayout, a FrameLayout, a ProgressOverlay, a CameraX PreviewView and a Toolbar. There is no
 * inflate method, so calling bind on an existing root is the only path. bind tries the children in
 * field order and stops at the first absent one with a NullPointerException naming it.
 */
package telrirel.com.resources.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.gartetra.widget.ProgressOverlay;

import telrirel.com.resources.ViewIds;

public final class ScanActivityBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final AppBarLayout appbarLayout;

  public final FrameLayout contentFrame;

  public final ProgressOverlay progressOverlay;

  public final PreviewView surfaceReader;

  public final Toolbar toolbar;

  public ScanActivityBinding(CoordinatorLayout rootView, AppBarLayout appbarLayout,
      FrameLayout contentFrame, ProgressOverlay progressOverlay, PreviewView surfaceReader,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.contentFrame = contentFrame;
    this.progressOverlay = progressOverlay;
    this.surfaceReader = surfaceReader;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ScanActivityBinding bind(View rootView) {
    int id;
    // The five lookups share one exit: any break skips the return and lands on the throw, and id
    // keeps the last id tried.
    missingId: {
      id = ViewIds.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = ViewIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      // Example: if the first three children exist but neither surfaceReader nor toolbar does, the
      // block stops here and the message names surfaceReader, never toolbar.
      id = ViewIds.surfaceReader;
      PreviewView surfaceReader = ViewBindings.findChildViewById(rootView, id);
      if (surfaceReader == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five children were found. A root that is not a CoordinatorLayout
      // still throws at the cast.
      return new ScanActivityBinding((CoordinatorLayout) rootView, appbarLayout, contentFrame,
          progressOverlay, surfaceReader, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
