/*
 * Concrete binding for swogo_item_product_variant, which the product layout includes. mapBindings
 * fills a three-slot array: the root at 0, the included view_variant_color binding at 1 and the
 * variant name text at 2. Invalidation, pending checks and execution pass down to the nested color
 * binding, so a parent that drives this binding also reaches the color layout.
 */
package com.gartetra.swogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetra.swogo.SwogoLayouts;
import com.gartetra.swogo.SwogoViewIds;

public class SwogoItemProductVariantBindingImpl extends SwogoItemProductVariantBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The first argument of 0 means the root holds the include, and its binding lands in slot 1.
    sIncludes
        .setIncludes(0, new String[] {"view_variant_color"}, new int[] {1}, new int[] {SwogoLayouts.view_variant_color});
    sViewsWithIds = new SparseIntArray();
    // Slot 2 is the highest slot used, which is why the array size passed to mapBindings is 3.
    sViewsWithIds.put(SwogoViewIds.txtVariantName, 2);
  }

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public SwogoItemProductVariantBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public SwogoItemProductVariantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 1, so the reset flag set in invalidateAll() is bit 1, 2L.
    super(bindingComponent, root, 1
        , (ViewVariantColorBinding) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    // Registering coloContainer here makes this binding its containing binding before
    // invalidateAll reaches it.
    setContainedBinding(coloContainer);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidateAll() calls coloContainer.invalidateAll(), so it must come after the super call assigns coloContainer.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
    // This runs after this binding's own flags are cleared, so the color binding's pending work is
    // executed in the same pass.
    ViewDataBinding.executeBindingsOn(coloContainer);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (coloContainer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    coloContainer.invalidateAll();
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
