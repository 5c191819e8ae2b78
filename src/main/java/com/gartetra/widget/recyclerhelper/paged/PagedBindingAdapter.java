package com.gartetra.widget.recyclerhelper.paged;

/**
 * A paged adapter of view-binding holders; the items are drawn by getItemFactories().
 */
public abstract class PagedBindingAdapter extends PagedAdapter {
}
