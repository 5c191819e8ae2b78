// Stand-in for Google Pay's wallet API entry point (play-services-pay).
package com.google.android.gms.pay;

import android.content.Context;

public final class Pay {
    private Pay() {
    }

    public static PayClient getClient(Context context) {
        return new PayClient();
    }
}
