// Stand-in for PhotoFilters' SubFilter: one pixel adjustment of a Filter.
package com.zomato.photofilters.imageprocessors;

public interface SubFilter {
    /** Adjusts one ARGB pixel. */
    int process(int argb);
}
