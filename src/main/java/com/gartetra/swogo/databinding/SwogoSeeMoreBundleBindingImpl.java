package com.gartetra.swogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * One slot, no includes and no ids, so sIncludes and sViewsWithIds are both null.
 */
public class SwogoSeeMoreBundleBindingImpl extends SwogoSeeMoreBundleBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  public long dirtyFlags = -1L;

  public SwogoSeeMoreBundleBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public SwogoSeeMoreBundleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayoutCompat) bindings[0]
        );
    // bundleLayout is the root, so this clears the root's tag. A later getDataBinder on this view
    // throws.
    this.bundleLayout.setTag(null);
    x(root);
    p();
  }

  @Override
  public void g() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
  }

  @Override
  public boolean n() {
    // Reports dirty until g() sets the flag to 0. p() sets it to 1 again.
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true;
        }
        return false;
    }
  }

  @Override
  public void p() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    v();
  }
}
