/*
 * Concrete binding for swogo_item_button. The layout holds only the root button and has no
 * variables or observed fields, so the dirty flag is the only state, and a rebind does nothing but
 * clear it.
 */
package com.gartetra.swogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SwogoItemButtonBindingImpl extends SwogoItemButtonBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1, with every bit set, so the binding reports pending work even before
   * invalidateAll sets the flag to 1.
   */
  public long dirtyFlags = -1L;

  public SwogoItemButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array has one slot because the only bound view is the root, at index 0. Both static
    // tables are null, so no include or view id is matched.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public SwogoItemButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[0]
        );
    // Removes the layout tag string that getDataBinder checked. setRootTag then links the root
    // view to this binding.
    this.button.setTag(null);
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
