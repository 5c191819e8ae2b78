// Stand-in for Bazaarvoice's BazaarEnvironment.
package com.bazaarvoice.bvandroidsdk;

public enum BazaarEnvironment { STAGING, PRODUCTION }
