package com.pelvinex.checkout;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Profile implements Parcelable {
    // Rolling counters that drive the opaque control-flow checks below
    public static int primaryCounter = 1;
    public static char[] encodedChars = {};
    public static long decodeKey = -8057199506946058829L;
    public static final Parcelable.Creator<Profile> CREATOR = new Parcelable.Creator<Profile>() {
        @Override
        public final Profile createFromParcel(Parcel parcel) {
            return new Profile(parcel);
        }

        @Override
        public final Profile[] newArray(int size) {
            return new Profile[size];
        }
    };
    public static int secondaryCounter;
    public JSONObject payload = new JSONObject();
    public Map<String, PayloadHandler> fields = new HashMap<>();

    static {
        int step = primaryCounter + 111;
        secondaryCounter = step % 128;
        int parity = step % 2;
    }

    // Decodes an obfuscated string from encodedChars using decodeKey and the given mask
    public static String decodeString(int length, int offset, char mask) {
        int step = Profile.primaryCounter + 25;
        secondaryCounter = step % 128;
        if (step % 2 != 0) {}
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int counter = Profile.primaryCounter;
            int branch = counter + 17;
            secondaryCounter = branch % 128;
            if (branch % 2 != 0) {
                chars[index] = (char) (int) (Profile.encodedChars[offset - index] / (index & decodeKey) | mask);
                index += 77;
            } else {
                chars[index] = (char) (int) (Profile.encodedChars[offset + index] ^ index * decodeKey ^ mask);
                index++;
            }
            counter += 13;
            secondaryCounter = counter % 128;
            int parity = counter % 2;
        }
        return new String(chars);
    }

    public Map<String, PayloadHandler> getFields() {
        int step = primaryCounter + 35;
        int next = secondaryCounter = step % 128;
        int parity = step % 2;
        Map<String, PayloadHandler> result = this.fields;
        int after = next + 31;
        primaryCounter = after % 128;
        int afterParity = after % 2;
        return result;
    }

    public String getString() {
        int step = primaryCounter + 33;
        secondaryCounter = step % 128;
        int parity = step % 2;
        String value = findString(decodeString(11, 272, '\u76d5').intern());
        int after = primaryCounter + 71;
        secondaryCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return value;
    }

    public final String findString(String key) {
        String value = payload.optString(key);
        if (value != null) {
            int step = primaryCounter + 9;
            secondaryCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return value;
        }
        int step = secondaryCounter + 63;
        primaryCounter = step % 128;
        int parity = step % 2;
        return "";
    }

    public JSONObject getPayload() throws JSONException {
        int counter = Profile.secondaryCounter;
        int step = counter + 109;
        primaryCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        JSONObject result = payload;
        counter += 81;
        primaryCounter = counter % 128;
        int parity = counter % 2;
        return result;
    }

    @Override
    public int describeContents() {
        int step = secondaryCounter + 3;
        primaryCounter = step % 128;
        return step % 2 == 0 ? 1 : 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int step = secondaryCounter + 25;
        primaryCounter = step % 128;
        int parity = step % 2;
        parcel.writeString(payload.toString());
        int after = secondaryCounter + 79;
        primaryCounter = after % 128;
        if (after % 2 != 0) {
            return;
        }
        int fault = 60 / 0;
    }

    public Profile(Parcel parcel) {
        try {
            payload = new JSONObject(parcel.readString());
        } catch (Exception ex) {
            payload = new JSONObject();
        }
    }

    public Profile(Builder builder) {
        this.payload = Builder.getPayload(builder);
        this.fields = Builder.getFields(builder);
    }

    public static final class Builder {
        public static int secondaryCounter;
        public static int primaryCounter = 1;
        public static char[] encodedChars = {};
        public static long decodeKey = -1292332729226640805L;
        public JSONObject payload = new JSONObject();
        public Map<String, PayloadHandler> fields = new HashMap<>();

        public Builder(String firstValue, String secondValue) {
            this.put(decodeString(6, 95, '\u8748').intern(), firstValue);
            this.put(decodeString(11, 101, '\ua501').intern(), secondValue);
        }

        public static JSONObject getPayload(Builder builder) {
            int counter = primaryCounter;
            int step = counter + 1;
            secondaryCounter = step % 128;
            int parity = step % 2;
            JSONObject result = builder.payload;
            int after = counter + 79;
            secondaryCounter = after % 128;
            if (after % 2 != 0) {
                int fault = 5 / 0;
            }
            return result;
        }

        public static Map getFields(Builder builder) {
            int counter = secondaryCounter;
            int step = counter + 65;
            primaryCounter = step % 128;
            int parity = step % 2;
            Map<String, PayloadHandler> result = builder.fields;
            int after = counter + 107;
            primaryCounter = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            return result;
        }

        // Decodes an obfuscated string from encodedChars using decodeKey and the given mask
        public static String decodeString(int length, int offset, char mask) {
            int step = primaryCounter + 59;
            secondaryCounter = step % 128;
            if (step % 2 != 0) {}
            char[] chars = new char[length];
            for (int index = 0; index < length; index++) {
                int branch = secondaryCounter + 115;
                primaryCounter = branch % 128;
                int parity = branch % 2;
                chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
            }
            return new String(chars);
        }

        public final Profile build() {
            Profile profile = new Profile(this);
            int step = secondaryCounter + 55;
            primaryCounter = step % 128;
            int parity = step % 2;
            return profile;
        }

        public final Builder put(String key, Object value) {
            int step = secondaryCounter + 95;
            primaryCounter = step % 128;
            int even = step % 2 == 0 ? 1 : 0;
            try {
                if (even != 0 && Build.VERSION.SDK_INT < 92) {
                    decodeString(17, 0, '\u0000').intern();
                    decodeString(78, 17, '\u0000').intern();
                    return this;
                }
                if (value instanceof String[]) {
                    this.payload.put(key, new JSONArray(value));
                    return this;
                }
                this.payload.put(key, value);
            } catch (JSONException ex) {
                return this;
            }
            int after = primaryCounter + 41;
            secondaryCounter = after % 128;
            int parity = after % 2;
            return this;
        }

        public final Builder putString(String value) {
            int step = primaryCounter + 97;
            secondaryCounter = step % 128;
            int parity = step % 2;
            this.put(decodeString(9, 176, '\u0000').intern(), value);
            int after = secondaryCounter + 101;
            primaryCounter = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            return this;
        }
    }

}
