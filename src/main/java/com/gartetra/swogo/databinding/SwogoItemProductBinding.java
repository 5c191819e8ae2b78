/*
 * Declares the binding type for the swogo_item_product layout. It exposes the checkbox, image,
 * title, alternatives text and two price texts, the content layout, and three nested bindings for
 * the included divider, variant and quantity selector layouts. The nested fields are binding
 * objects rather than views, so callers reach the views inside them through those bindings. Static
 * inflate methods create the layout and return this type.
 */
package com.gartetra.swogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.swogo.SwogoLayouts;

public abstract class SwogoItemProductBinding extends ViewDataBinding {
  public final AppCompatCheckBox checkBox;

  public final ConstraintLayout contentLayout;

  public final AppCompatImageView productImage;

  public final AppCompatTextView alternativesText;

  public final TextView titleText;

  /**
   * This is the binding of the included view_quantity_selector layout. SwogoItemProductBindingImpl
   * registers it and the other two nested bindings as contained bindings.
   */
  public final ViewQuantitySelectorBinding quantitySelectorContainer;

  public final TextView markDownPriceText;

  public final TextView priceText;

  public final SwogoItemDividerBinding swogoItemDividerContainer;

  public final SwogoItemProductVariantBinding swogoItemVariantsContainer;

  public SwogoItemProductBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatCheckBox checkBox, ConstraintLayout contentLayout,
      AppCompatImageView productImage, AppCompatTextView alternativesText,
      TextView titleText, ViewQuantitySelectorBinding quantitySelectorContainer,
      TextView markDownPriceText, TextView priceText,
      SwogoItemDividerBinding swogoItemDividerContainer,
      SwogoItemProductVariantBinding swogoItemVariantsContainer) {
    super(bindingComponent, root, localFieldCount);
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.productImage = productImage;
    this.alternativesText = alternativesText;
    this.titleText = titleText;
    this.quantitySelectorContainer = quantitySelectorContainer;
    this.markDownPriceText = markDownPriceText;
    this.priceText = priceText;
    this.swogoItemDividerContainer = swogoItemDividerContainer;
    this.swogoItemVariantsContainer = swogoItemVariantsContainer;
  }

  public static SwogoItemProductBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwogoItemProductBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // Inflates SwogoLayouts.swogo_item_product. For this layout, DataBinderMapperImpl case 3
    // builds SwogoItemProductBindingImpl from the root view's tag.
    return ViewDataBinding.inflateInternal(inflater, SwogoLayouts.swogo_item_product, root, attachToRoot, bindingComponent);
  }
}
