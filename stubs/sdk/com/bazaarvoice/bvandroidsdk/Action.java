// Stand-in for Bazaarvoice's submission Action: Preview checks a submission, Submit stores it.
package com.bazaarvoice.bvandroidsdk;

public enum Action { Preview, Submit }
