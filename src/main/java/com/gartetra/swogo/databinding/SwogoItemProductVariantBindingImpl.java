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
    // Three slots: 0 is the root, 1 is the included view_variant_color binding, and 2 is
    // txtVariantName.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes
        .setIncludes(0, new String[] {"view_variant_color"}, new int[] {1}, new int[] {SwogoLayouts.view_variant_color});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(SwogoViewIds.txtVariantName, 2);
  }

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public SwogoItemProductVariantBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public SwogoItemProductVariantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 1, so the reset flag set in p() is bit 1, 2L.
    super(bindingComponent, root, 1
        , (ViewVariantColorBinding) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    w(coloContainer);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    x(root);
    // p() calls coloContainer.p(), so it must come after the super call assigns coloContainer.
    p();
  }

  @Override
  public void g() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
    ViewDataBinding.i(coloContainer);
  }

  @Override
  public boolean n() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    // A dirty included color binding also makes this binding dirty.
    if (coloContainer.n()) {
      return true;
    }
    return false;
  }

  @Override
  public void p() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    coloContainer.p();
    v();
  }
}
