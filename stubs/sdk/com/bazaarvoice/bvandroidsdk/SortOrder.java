// Stand-in for Bazaarvoice's SortOrder.
package com.bazaarvoice.bvandroidsdk;

public enum SortOrder { ASC, DESC }
