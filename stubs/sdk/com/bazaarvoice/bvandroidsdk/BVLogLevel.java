// Stand-in for Bazaarvoice's BVLogLevel.
package com.bazaarvoice.bvandroidsdk;

public enum BVLogLevel { VERBOSE, DEBUG, INFO, WARNING, ERROR }
