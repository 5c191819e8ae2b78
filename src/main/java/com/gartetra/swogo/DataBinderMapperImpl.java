/*
 * Maps a layout resource id and an inflated root view to the generated binding class for the nine
 * layouts in SwogoLayouts. The static block fills two tables keyed by the same layout ids:
 * layoutNames holds each layout's name, and layoutIds holds a case number from 1 to 9.
 * getDataBinder turns a layout id into its case number, checks that the root view's tag names that
 * same layout, and then constructs the binding. getLayoutId goes the other way, from a tag string
 * back to a layout id. collectDependencies returns the data binding library's base adapters mapper
 * as the one dependency.
 */
package com.gartetra.swogo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetra.swogo.databinding.SwogoItemButtonBindingImpl;
import com.gartetra.swogo.databinding.SwogoItemDividerBindingImpl;
import com.gartetra.swogo.databinding.SwogoItemProductBindingImpl;
import com.gartetra.swogo.databinding.SwogoItemProductVariantBindingImpl;
import com.gartetra.swogo.databinding.SwogoItemTotalBindingImpl;
import com.gartetra.swogo.databinding.SwogoSeeMoreBundleBindingImpl;
import com.gartetra.swogo.databinding.SwogoViewBindingImpl;
import com.gartetra.swogo.databinding.ViewQuantitySelectorBindingImpl;
import com.gartetra.swogo.databinding.ViewVariantColorBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the binding cases handled below.
  public static final SparseIntArray layoutIds = new SparseIntArray(9);

  /**
   * Gives the layout name for each layout id. getLayoutId rebuilds the expected tag from this
   * name, so every key here must also be a key of layoutIds, and each name must match the tag
   * string checked in getDataBinder.
   */
  private static final SparseArray<String> layoutNames = new SparseArray<String>(9);

  static {
    layoutNames.put(SwogoLayouts.swogo_item_button, "swogo_item_button");
    layoutNames.put(SwogoLayouts.swogo_item_divider, "swogo_item_divider");
    layoutNames.put(SwogoLayouts.swogo_item_product, "swogo_item_product");
    layoutNames.put(SwogoLayouts.swogo_item_product_variant, "swogo_item_product_variant");
    layoutNames.put(SwogoLayouts.swogo_item_total, "swogo_item_total");
    layoutNames.put(SwogoLayouts.swogo_see_more_bundle, "swogo_see_more_bundle");
    layoutNames.put(SwogoLayouts.swogo_view, "swogo_view");
    layoutNames.put(SwogoLayouts.view_quantity_selector, "view_quantity_selector");
    layoutNames.put(SwogoLayouts.view_variant_color, "view_variant_color");
    // Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
    // getDataBinder treats 0 as an unknown layout.
    layoutIds.put(SwogoLayouts.swogo_item_button, 1);
    layoutIds.put(SwogoLayouts.swogo_item_divider, 2);
    layoutIds.put(SwogoLayouts.swogo_item_product, 3);
    layoutIds.put(SwogoLayouts.swogo_item_product_variant, 4);
    layoutIds.put(SwogoLayouts.swogo_item_total, 5);
    layoutIds.put(SwogoLayouts.swogo_see_more_bundle, 6);
    layoutIds.put(SwogoLayouts.swogo_view, 7);
    layoutIds.put(SwogoLayouts.view_quantity_selector, 8);
    layoutIds.put(SwogoLayouts.view_variant_color, 9);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: SwogoLayouts.swogo_item_total maps to case 5. An id that is not in the table maps
    // to 0, skips the tag check and reaches the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only a known layout reads the tag. A known layout whose root has no tag throws instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only its own layout's tag with the _0 suffix. Any other tag, such as
        // one for a different layout, throws IllegalArgumentException with the received tag in the
        // message.
        case 1: {
          if ("layout/swogo_item_button_0".equals(tag)) {
            return new SwogoItemButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for swogo_item_button is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/swogo_item_divider_0".equals(tag)) {
            return new SwogoItemDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for swogo_item_divider is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/swogo_item_product_0".equals(tag)) {
            return new SwogoItemProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for swogo_item_product is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/swogo_item_product_variant_0".equals(tag)) {
            return new SwogoItemProductVariantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for swogo_item_product_variant is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/swogo_item_total_0".equals(tag)) {
            return new SwogoItemTotalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for swogo_item_total is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/swogo_see_more_bundle_0".equals(tag)) {
            return new SwogoSeeMoreBundleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for swogo_see_more_bundle is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/swogo_view_0".equals(tag)) {
            return new SwogoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for swogo_view is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/view_quantity_selector_0".equals(tag)) {
            return new ViewQuantitySelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_quantity_selector is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/view_variant_color_0".equals(tag)) {
            return new ViewVariantColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_variant_color is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutIds, because every known case either returns
    // a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as a tag that matches no layout.
    if (tag == null) {
      return 0;
    }
    // A tag is "layout/<name>_0"; the name is matched against the layouts above.
    for (int i = 0; i < layoutIds.size(); i++) {
      int layoutId = layoutIds.keyAt(i);
      // A linear scan over the table entries. Example: "layout/swogo_view_0" matches the key whose
      // name is swogo_view, so SwogoLayouts.swogo_view is returned.
      if (tag.equals("layout/" + layoutNames.get(layoutId) + "_0")) {
        return layoutId;
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The layouts declare no variables, so only the "_all" id 0 has a name.
    return localId == 0 ? "_all" : null;
  }
}
