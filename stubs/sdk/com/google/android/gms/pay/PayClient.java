// Stand-in for Google Pay's PayClient: the wallet is never available here, so passes are not saved.
package com.google.android.gms.pay;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PayClient {
    /** Status answered for every request: the wallet can't be used on this device. */
    public static final int STATUS_UNAVAILABLE = 2;

    PayClient() {
    }

    public Task<Integer> getPayApiAvailabilityStatus(int requestType) {
        return Tasks.forResult(STATUS_UNAVAILABLE);
    }

    public void savePasses(String json, Activity activity, int requestCode) {
        // no wallet: nothing is saved and no result is delivered
    }
}
