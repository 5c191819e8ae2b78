/*
 * Exposes the module's layout resource ids as static fields of one class, each set from the
 * matching R.layout value.
 */
package com.gartetra.augmentedfaces;

import com.gartetra.augmentedfaces.R;

/**
 * Layout resource ids, taken from the generated R.
 */
public final class LayoutIds {
    /**
     * The private constructor keeps the class from being instantiated; it only holds ids.
     */
    private LayoutIds() {
    }

    public static final int item_color = R.layout.item_color;
    public static final int item_look = R.layout.item_look;
    public static final int item_product = R.layout.item_product;
    public static final int item_product_look = R.layout.item_product_look;
    public static final int selfie_fragment = R.layout.selfie_fragment;
    public static final int view_countdown = R.layout.view_countdown;
    public static final int view_image_filter_item = R.layout.view_image_filter_item;
    public static final int view_image_filter_selector = R.layout.view_image_filter_selector;
}
