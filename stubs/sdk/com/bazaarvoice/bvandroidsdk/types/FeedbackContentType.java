// Stand-in for Bazaarvoice's FeedbackContentType.
package com.bazaarvoice.bvandroidsdk.types;

public enum FeedbackContentType { REVIEW }
