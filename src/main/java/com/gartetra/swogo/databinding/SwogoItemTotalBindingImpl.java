/*
 * Concrete binding for swogo_item_total. mapBindings fills a four-slot array, with the root layout
 * at 0 and the label, price and marked-down price texts at 1 to 3, found by their view ids. The
 * layout has no variables or observed fields, so the dirty flag is the only state.
 */
package com.gartetra.swogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetra.swogo.SwogoViewIds;

public class SwogoItemTotalBindingImpl extends SwogoItemTotalBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The slots run in reverse of the base constructor's parameter order: slot 3 becomes
    // markDownPriceText and slot 1 becomes totalLabelText.
    sViewsWithIds.put(SwogoViewIds.txtTotalLabel, 1);
    sViewsWithIds.put(SwogoViewIds.txtPrice, 2);
    sViewsWithIds.put(SwogoViewIds.txtMarkDownPrice, 3);
  }

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public SwogoItemTotalBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    // The array size of 4 is one root slot plus the three id slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public SwogoItemTotalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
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
      // 1L is the single bit for a full rebind, and executeBindings resets it to 0. The initial
      // value of -1L also counts as pending.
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
