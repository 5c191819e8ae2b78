/*
 * Concrete binding for swogo_item_divider. mapBindings walks the root and fills a three-slot
 * array: the root layout at 0, then the views whose ids sViewsWithIds maps to 1 and 2. The layout
 * has no variables or observed fields, so the only state is the dirty flag, which executeBindings
 * clears.
 */
package com.gartetra.swogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetra.swogo.SwogoViewIds;

public class SwogoItemDividerBindingImpl extends SwogoItemDividerBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The values are slots in the bindings array. The constructor casts slot 1 to the separator
    // View and slot 2 to the divider ImageView, so changing a slot here requires changing the
    // matching cast below.
    sViewsWithIds.put(SwogoViewIds.vSeparatorSwogo, 1);
    sViewsWithIds.put(SwogoViewIds.viewSwogoDivider, 2);
  }

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public SwogoItemDividerBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    // The array size of 3 is one root slot plus the two id slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public SwogoItemDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (ImageView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
