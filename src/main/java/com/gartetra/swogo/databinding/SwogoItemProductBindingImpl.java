/*
 * Concrete binding for swogo_item_product, the one layout here whose includes appear under two
 * different parent views. The static tables tell mapBindings how to fill an eleven-slot array: the
 * root and content layouts at 0 and 1, the included layouts at 2 to 4, and the id-matched views at
 * 5 to 10. The constructor hands the slots to the base class, registers the three nested bindings,
 * then invalidates. Invalidation, pending checks and execution all fan out from this binding to
 * the nested ones.
 */
package com.gartetra.swogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetra.swogo.SwogoLayouts;
import com.gartetra.swogo.SwogoViewIds;

public class SwogoItemProductBindingImpl extends SwogoItemProductBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // The size of 11 is the highest slot used, 10, plus one.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // The first argument is the slot of the view that holds the include. Here the root at slot 0
    // holds the divider layout, and its binding lands in slot 4.
    sIncludes
        .setIncludes(0, new String[] {"swogo_item_divider"}, new int[] {4}, new int[] {SwogoLayouts.swogo_item_divider});
    // The content layout at slot 1 holds the variant and quantity selector layouts, and their
    // bindings land in slots 2 and 3.
    sIncludes
        .setIncludes(1, new String[] {"swogo_item_product_variant", "view_quantity_selector"}, new int[] {2, 3}, new int[] {SwogoLayouts.swogo_item_product_variant, SwogoLayouts.view_quantity_selector});
    sViewsWithIds = new SparseIntArray();
    // Example: the view with id cbSwogo goes to slot 7, which the constructor casts to
    // AppCompatCheckBox for checkBox.
    sViewsWithIds.put(SwogoViewIds.imageProductItem, 5);
    sViewsWithIds.put(SwogoViewIds.prdSwogoTitle, 6);
    sViewsWithIds.put(SwogoViewIds.cbSwogo, 7);
    sViewsWithIds.put(SwogoViewIds.txtPrice, 8);
    sViewsWithIds.put(SwogoViewIds.txtMarkDownPrice, 9);
    sViewsWithIds.put(SwogoViewIds.prdSwogoAlternatives, 10);
  }

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public SwogoItemProductBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public SwogoItemProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The third argument is localFieldCount, 3. invalidateAll then sets bit 3, which is 8L, the
    // bit just above the three field bits.
    super(bindingComponent, root, 3
        , (AppCompatCheckBox) bindings[7]
        , (ConstraintLayout) bindings[1]
        , (AppCompatImageView) bindings[5]
        , (AppCompatTextView) bindings[10]
        , (TextView) bindings[6]
        , (ViewQuantitySelectorBinding) bindings[3]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (SwogoItemDividerBinding) bindings[4]
        , (SwogoItemProductVariantBinding) bindings[2]
        );
    this.contentLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Each nested binding gets this binding as its containing binding before invalidateAll reaches
    // them, so their rebind requests go through this binding.
    setContainedBinding(quantitySelectorContainer);
    setContainedBinding(swogoItemDividerContainer);
    setContainedBinding(swogoItemVariantsContainer);
    setRootTag(root);
    // invalidateAll() dereferences the three included bindings, so it must run after super has assigned them.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
    // Clears this binding's own flags first. Each included binding is then passed to
    // ViewDataBinding.executeBindingsOn.
    ViewDataBinding.executeBindingsOn(swogoItemVariantsContainer);
    ViewDataBinding.executeBindingsOn(quantitySelectorContainer);
    ViewDataBinding.executeBindingsOn(swogoItemDividerContainer);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    // The nested bindings are checked only once this binding's own flags are clear, and any nested
    // binding with pending work makes the whole item pending. Example: if executeBindings has
    // cleared 8L but the quantity selector was invalidated afterwards, this method still returns
    // true.
    if (swogoItemVariantsContainer.hasPendingBindings()) {
      return true;
    }
    if (quantitySelectorContainer.hasPendingBindings()) {
      return true;
    }
    if (swogoItemDividerContainer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 8L;
    }
    // The nested bindings are marked dirty before requestRebind, so the single scheduled pass
    // finds all of them dirty.
    swogoItemVariantsContainer.invalidateAll();
    quantitySelectorContainer.invalidateAll();
    swogoItemDividerContainer.invalidateAll();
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
