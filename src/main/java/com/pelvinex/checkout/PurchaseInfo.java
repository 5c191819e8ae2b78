package com.pelvinex.checkout;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseInfo implements Parcelable {
    public JSONObject json = new JSONObject();

    public Map<String, PayloadHandler> fields = new HashMap<>();
    // rolling counters stepped on every call; their parity guards the trap branches
    public static int lastOp = 1;
    public static int opCounter = 0;
    public static char[] xorKey = {};
    public static long mixKey = -8502486312931138317L;

    public static final Creator<PurchaseInfo> CREATOR = new Creator() {
        @Override
        public PurchaseInfo createFromParcel(Parcel parcel) {
            return new PurchaseInfo(parcel);
        }

        @Override
        public PurchaseInfo[] newArray(int size) {
            return new PurchaseInfo[Math.max(size, 0)];
        }
    };

    static {
        opCounter = (lastOp + 77) % 128;
    }

    public PurchaseInfo(Builder builder) {
        this.json = Builder.getJson(builder);
        this.fields = Builder.getFields(builder);
    }

    public PurchaseInfo(Parcel parcel) {
        try {
            this.json = new JSONObject(parcel.readString());
        } catch (Exception e) {
            this.json = new JSONObject();
        }
    }

    public JSONObject getJson() throws JSONException {
        opCounter = (lastOp + 39) % 128;
        JSONObject result = this.json;
        opCounter = (lastOp + 33) % 128;
        return result;
    }

    @Override
    public int describeContents() {
        lastOp = (opCounter + 113) % 128;
        lastOp = (opCounter + 65) % 128;
        if (lastOp % 2 == 0) {
            int trap = 91 / 0;
        }
        return 0;
    }

    public Map<String, PayloadHandler> getFields() {
        lastOp = (opCounter + 43) % 128;
        Map<String, PayloadHandler> result;
        if (lastOp % 2 != 0) {
            result = this.fields;
        } else {
            result = this.fields;
            int trap = 91 / 0;
        }
        return result;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        opCounter = (lastOp + 71) % 128;
        parcel.writeString(this.json.toString());
        opCounter = (lastOp + 25) % 128;
        if (opCounter % 2 != 0) {
            throw null;
        }
    }

    public static final class Builder{
        public static int lastOp = 1;
        public static int opCounter = 0;
        public static char[] xorKey = {};
        public static long mixKey = -1783486840824150136L;
        public Map<String, PayloadHandler> fields = new HashMap<>();
        public JSONObject json = new JSONObject();

        public Builder(BigDecimal _purchaseTotal, String _currencyCode) {
            put(decodeString(5, 95, '€').intern(), _purchaseTotal);
            put(decodeString(8, '\u0064', '\u0000').intern(), _currencyCode);
        }


        public final Builder put(String _key, Object _value) {
            opCounter = (lastOp + 3) % 128;
            try {
                if (opCounter % 2 == 0 || Build.VERSION.SDK_INT >= 35) {
                    this.json.put(_key, _value);
                } else {
                    lastOp = (opCounter + 83) % 128;
                    if (lastOp % 2 == 0) {
                        decodeString(45, 1, '\ue561').intern();
                        decodeString(70, 6, '\u0000').intern();
                    } else {
                        decodeString(17, 0, '\ue561').intern();
                        decodeString(78, 17, '\u0000').intern();
                    }
                    return this;
                }
            } catch (JSONException e) {
                // the entry is skipped
            }
            lastOp = (opCounter + 49) % 128;
            if (lastOp % 2 == 0) {
                throw null;
            }
            return this;
        }

        // XORs a slice of xorKey with the index-scaled mixKey and the mask
        public static String decodeString(int count, int offset, char mask) {
            char[] chars = new char[count];
            int length = chars.length;
            for (int index = 0; index < length; index++) {
                lastOp = (opCounter + 51) % 128;
                chars[index] = (char) (((int) (((long) xorKey[offset + index]) ^ (((long) index) * mixKey))) ^ mask);
            }
            String decoded = new String(chars);
            lastOp = (opCounter + 55) % 128;
            if (lastOp % 2 == 0) {
                int trap = 96 / 0;
            }
            return decoded;
        }

        public final PurchaseInfo build() {
            PurchaseInfo info = new PurchaseInfo(this);
            lastOp = (opCounter + 97) % 128;
            return info;
        }

        public static JSONObject getJson(Builder builder) {
            lastOp = (opCounter + 17) % 128;
            JSONObject result = builder.json;
            if (lastOp % 2 == 0) {
                throw null;
            }
            return result;
        }

        public static Map getFields(Builder builder) {
            opCounter = (lastOp + 63) % 128;
            Map map = builder.fields;
            opCounter = (lastOp + 91) % 128;
            return map;
        }
    }
}
