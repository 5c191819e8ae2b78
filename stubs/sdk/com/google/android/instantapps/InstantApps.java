// Stand-in for Google Play Instant's InstantApps: the app never runs as an instant app, so no prompt is shown.
package com.google.android.instantapps;

import android.app.Activity;
import android.content.Intent;

public final class InstantApps {
    private InstantApps() {
    }

    public static boolean showInstallPrompt(Activity activity, Intent postInstallIntent, int requestCode, String referrer) {
        return false;
    }
}
