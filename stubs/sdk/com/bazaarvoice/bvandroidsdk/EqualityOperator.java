// Stand-in for Bazaarvoice's EqualityOperator (only "equals" is used).
package com.bazaarvoice.bvandroidsdk;

public enum EqualityOperator { EQ }
