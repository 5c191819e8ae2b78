// Stand-in for Bazaarvoice's FeedbackType.
package com.bazaarvoice.bvandroidsdk.types;

public enum FeedbackType { HELPFULNESS, INAPPROPRIATE }
