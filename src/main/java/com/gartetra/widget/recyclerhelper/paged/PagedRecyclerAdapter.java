package com.gartetra.widget.recyclerhelper.paged;

/**
 * A paged adapter of recycler holders; the items are drawn by getItemFactories().
 */
public abstract class PagedRecyclerAdapter extends PagedAdapter {
}
