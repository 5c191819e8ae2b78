package com.gartetra.widget.recyclerhelper.paged

import com.gartetra.widget.recyclerhelper.MultiTypeAdapter

/**
 * A multi-type adapter that also keeps the last page loaded (0 is the first).
 */
abstract class PagedMultiTypeAdapter : MultiTypeAdapter() {
    var currentPage = 0
}
