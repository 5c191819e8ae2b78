/*
 * Declares the binding type for swogo_item_product_variant. It holds the nested binding of the
 * included view_variant_color layout and the variant name text, and the subclass constructor fills
 * both from the bindings array.
 */
package com.gartetra.swogo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SwogoItemProductVariantBinding extends ViewDataBinding {
  public final ViewVariantColorBinding coloContainer;

  public final AppCompatTextView variantNameText;

  public SwogoItemProductVariantBinding(Object bindingComponent, View root, int localFieldCount,
      ViewVariantColorBinding coloContainer, AppCompatTextView variantNameText) {
    super(bindingComponent, root, localFieldCount);
    this.coloContainer = coloContainer;
    this.variantNameText = variantNameText;
  }
}
