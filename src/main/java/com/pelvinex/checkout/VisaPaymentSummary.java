package com.pelvinex.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payment summary backed by a JSON object.
 */

public final class VisaPaymentSummary implements Parcelable {
    public static final Parcelable.Creator<VisaPaymentSummary> CREATOR = new Parcelable.Creator<VisaPaymentSummary>() {
        public final VisaPaymentSummary createFromParcel(Parcel parcel) {
            return new VisaPaymentSummary(parcel);
        }

        public final VisaPaymentSummary[] newArray(int size) {
            return new VisaPaymentSummary[size];
        }
    };
    public static char[] decodeKey;
    public static long decodeSeed;
    public JSONObject data = new JSONObject();
    public String status;

    public VisaPaymentSummary(String status) {
        this.status = status;
    }

    public VisaPaymentSummary(JSONObject json) {
        try {
            this.data = json.getJSONObject(VisaPaymentSummary.decodeString(6, 0, '\u7cdb').intern());
            this.status = String.valueOf(json.get(VisaPaymentSummary.decodeString(4, 6, '\ua142').intern()));
            String value = json.get(VisaPaymentSummary.decodeString(4, 6, '\ua142').intern()).toString();
            // Any status outside the three known values falls back to the default one.
            if (!(value.equalsIgnoreCase(VisaPaymentSummary.decodeString(15, 10, '\u0000').intern()) || value.equalsIgnoreCase(VisaPaymentSummary.decodeString(13, 25, '\u0000').intern()) || value.equalsIgnoreCase(VisaPaymentSummary.decodeString(14, 38, '\u3883').intern()))) {
                this.status = VisaPaymentSummary.decodeString(15, 52, '\u0000').intern();
            }
            return;
        } catch (JSONException e) {
            this.status = VisaPaymentSummary.decodeString(15, 52, '\u0000').intern();
            return;
        }
    }

    public VisaPaymentSummary(Parcel parcel) {
        this.status = parcel.readString();
        try {
            this.data = new JSONObject(parcel.readString());
            return;
        } catch (JSONException e) {
            this.data = new JSONObject();
            return;
        }
    }

    public final Object getValue(String key) {
        if (this.data != null) return this.data.opt(key);
        return null;
    }

    public final int describeContents() {
        return 0;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getValueString() {
        return String.valueOf(this.getValue(VisaPaymentSummary.decodeString(6, 161, '\u0000').intern()));
    }

    public final String toString() {
        if (this.data != null) return this.data.toString();
        return super.toString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.status);
        if (this.data != null) {
            parcel.writeString(this.data.toString());
            return;
        }
        parcel.writeString(new JSONObject().toString());
    }

    /**
     * Decodes a string from the key table, starting at the given offset.
     */
    public static String decodeString(int length, int offset, char key) {
        char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            chars[i] = (char) (VisaPaymentSummary.decodeKey[offset + i] ^ (long) i * decodeSeed ^ (long) key);
            i++;
        }
        return new String(chars);
    }

    static {
        decodeKey = new char[]{};
        VisaPaymentSummary.decodeSeed = 3511173914796970379L;
    }
}
