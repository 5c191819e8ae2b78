// Stand-in for Bazaarvoice's FeedbackVoteType.
package com.bazaarvoice.bvandroidsdk.types;

public enum FeedbackVoteType { POSITIVE, NEGATIVE }
