// Stand-in for OneTrust's OTPublishersHeadlessSDK (consent manager): keeps the user's choice in the app's
// preferences and shows the banner and preference centre as simple dialogs.
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import java.util.ArrayList;
import java.util.List;

public class OTPublishersHeadlessSDK {
    private static final String PREFS = "ot_consent";
    private static final String KEY_CONSENT = "consent";
    private static final String PURPOSE = "analytics_and_performance";
    private static int logLevel;
    private static final int BUTTON_TEXT = 0xFF0B4F9C; // dark blue: readable on the light dialog

    private final SharedPreferences prefs;
    private final List<OTEventListener> listeners = new ArrayList<>();

    public OTPublishersHeadlessSDK(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void enableOTSDKLog(int level) {
        // The level is only kept and nothing is logged, unlike the OneTrust SDK, which writes its
        // logs at the level given.
        logLevel = level;
    }

    public void startSDK(String cdnLocation, String appId, String language, OTSdkParams params, OTCallback callback) {
        if (cdnLocation == null || cdnLocation.isEmpty() || appId == null || appId.isEmpty()) {
            // Only a missing CDN location or app id fails here; the OneTrust SDK also downloads
            // its configuration from the CDN and reports a failed download through onFailure.
            callback.onFailure(new OTResponse(null, 400, "Missing CDN location or app id"));
            return;
        }
        prefs.edit().putString("appId", appId).putString("language", language).apply();
        callback.onSuccess(new OTResponse("{\"appId\":\"" + appId + "\",\"language\":\"" + language
                + "\",\"consentGiven\":" + prefs.contains(KEY_CONSENT) + "}", 200, "OT SDK started"));
    }

    /** 1 when consent was given, 0 when it was refused, -1 while no choice has been made. */
    public int getConsentStatusForSDKId(String sdkId) {
        // sdkId is ignored, so every id gets the one stored choice, unlike the OneTrust SDK, which
        // answers for each SDK id on its own.
        if (!prefs.contains(KEY_CONSENT)) return -1;
        return prefs.getBoolean(KEY_CONSENT, false) ? 1 : 0;
    }

    public boolean shouldShowBanner() {
        // Only whether a choice is stored decides here, while the OneTrust SDK also follows the
        // banner settings it downloaded.
        return !prefs.contains(KEY_CONSENT);
    }

    public void addEventListener(OTEventListener listener) {
        listeners.add(listener);
    }

    private void record(boolean consent) {
        prefs.edit().putBoolean(KEY_CONSENT, consent).apply();
    }

    public void showBannerUI(AppCompatActivity activity) {
        readable(new AlertDialog.Builder(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle("Your privacy")
                .setMessage("We use cookies and similar tools for analytics and performance.")
                .setCancelable(false)
                .setPositiveButton("Accept all", (d, w) -> {
                    record(true);
                    for (OTEventListener l : new ArrayList<>(listeners)) l.onBannerClickedAcceptAll();
                    bannerClosed("Banner - Allow All");
                })
                .setNegativeButton("Reject all", (d, w) -> {
                    record(false);
                    for (OTEventListener l : new ArrayList<>(listeners)) l.onBannerClickedRejectAll();
                    bannerClosed("Banner - Reject All");
                })
                .setNeutralButton("Settings", (d, w) -> {
                    for (OTEventListener l : new ArrayList<>(listeners)) l.onHideBanner();
                    showPreferenceCenterUI(activity);
                })
                .show());
        for (OTEventListener l : new ArrayList<>(listeners)) l.onShowBanner(new OTUIDisplayReason("banner"));
    }

    /** The consent dialogs keep their own colours (dark text on the light dialog), whatever the host app's theme is. */
    private static void readable(AlertDialog dialog) {
        int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
        for (int which : buttons) {
            Button button = dialog.getButton(which);
            if (button != null) button.setTextColor(BUTTON_TEXT);
        }
    }

    private void bannerClosed(String interaction) {
        for (OTEventListener l : new ArrayList<>(listeners)) {
            l.onHideBanner();
            l.allSDKViewsDismissed(interaction);
        }
    }

    public void showPreferenceCenterUI(AppCompatActivity activity) {
        boolean[] checked = {prefs.getBoolean(KEY_CONSENT, false)};
        readable(new AlertDialog.Builder(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle("Privacy preferences")
                .setCancelable(false)
                .setMultiChoiceItems(new CharSequence[]{"Analytics and performance"}, checked,
                        (d, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("Accept all", (d, w) -> {
                    record(true);
                    for (OTEventListener l : new ArrayList<>(listeners)) l.onPreferenceCenterAcceptAll();
                    preferenceCenterClosed("Preference Center - Allow All");
                })
                .setNegativeButton("Reject all", (d, w) -> {
                    record(false);
                    for (OTEventListener l : new ArrayList<>(listeners)) l.onPreferenceCenterRejectAll();
                    preferenceCenterClosed("Preference Center - Reject All");
                })
                .setNeutralButton("Confirm my choices", (d, w) -> {
                    record(checked[0]);
                    for (OTEventListener l : new ArrayList<>(listeners)) {
                        l.onPreferenceCenterPurposeConsentChanged(PURPOSE, checked[0] ? 1 : 0);
                        l.onPreferenceCenterConfirmChoices();
                    }
                    preferenceCenterClosed("Preference Center - Confirm");
                })
                .show());
        for (OTEventListener l : new ArrayList<>(listeners)) l.onShowPreferenceCenter(new OTUIDisplayReason("preference center"));
    }

    private void preferenceCenterClosed(String interaction) {
        for (OTEventListener l : new ArrayList<>(listeners)) {
            l.onHidePreferenceCenter();
            l.allSDKViewsDismissed(interaction);
        }
    }
}
