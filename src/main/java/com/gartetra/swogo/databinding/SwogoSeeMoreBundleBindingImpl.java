/*
 * Concrete binding for swogo_see_more_bundle. Its one bound view is the root, so the bindings
 * array has a single slot and neither an include table nor an id table is needed. The constructor
 * clears the root's layout tag, links the root to this binding and invalidates. executeBindings
 * only clears the dirty flag because there are no variables or observed fields.
 */
package com.gartetra.swogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SwogoSeeMoreBundleBindingImpl extends SwogoSeeMoreBundleBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1, so a binding read before invalidateAll still reports pending.
   */
  public long dirtyFlags = -1L;

  public SwogoSeeMoreBundleBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public SwogoSeeMoreBundleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayoutCompat) bindings[0]
        );
    // bundleLayout is assigned by the super call, so clearing its tag must come after that call.
    this.bundleLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports dirty until executeBindings() sets the flag to 0. invalidateAll() sets it to 1 again.
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true;
        }
        return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The layout observes no fields.
    return false;
  }
}
