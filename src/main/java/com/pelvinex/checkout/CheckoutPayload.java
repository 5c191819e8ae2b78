package com.pelvinex.checkout;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The checkout operation payload.
 */
final class CheckoutPayload implements Parcelable {

    public String id;
    public String name;
    public JSONObject json;
    public String rawJson;
    public Object extra;

    /**
     * Constructs a new <code>CheckoutPayload</code> with the given json string.
     *
     * @param jsonString the json string for the operation result.
     * @throws JSONException if the string is not valid JSON or a required field is missing
     */
    public CheckoutPayload(String jsonString) throws JSONException {
        JSONObject inputPayload = new JSONObject(jsonString);
        id = inputPayload.getString
                (CheckoutPayload.decodeString(false, "", 197, 2, 2).intern());
        name = inputPayload.getString(CheckoutPayload.decodeString(true, "", 199, 4, 4).intern());
        if (inputPayload.has(CheckoutPayload.decodeString(true, "", 197, 3, 4).intern())) {
            extra = inputPayload.get
                    (CheckoutPayload.decodeString(true, "", 197, 3, 4).intern());
        }
        json = inputPayload;
        rawJson = jsonString;
    }


    /**
     * Get the {@link String} corresponding to the key.
     *
     * @param key the key to return the value for in the payload.
     * @return the {@link String} value corresponding to the provided key
     * @throws Exception if there was an error obtaining the value
     */
    public final String getString(String key) throws Exception {
        return json.getString(key);
    }

    /**
     * Get the nested JSON object for the specified key from the payload.
     *
     * @param key the key to return the value for in the payload.
     * @return JSONObject object
     * @throws Exception if there was an error obtaining this object.
     */
    public final JSONObject getNestedJsonObject(String key) throws Exception {
        return json.getJSONObject(key);
    }

    /**
     * Get the optional extra value of the payload.
     *
     * @return the extra value, or null if the payload has none
     */
    public final Object getExtra() {
        return extra;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Get the raw json String representing the operation result.
     *
     * @return a json String.
     */
    public final String getRawJson() {
        return rawJson;
    }

    /**
     * Get the Id of the operation.
     *
     * @return {@link String} value corresponding to the provided identifier.
     */
    public final String getId() {
        return id;
    }

    /**
     * Get the name of the operation.
     *
     * @return {@link String} value corresponding to the provided name.
     */
    public final String getName() {
        return name;
    }


    /**
     * Returns null if the key is missing.
     */
    public final JSONObject getJsonObject(String key) {
        return json.optJSONObject(key);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rawJson);
    }

    public CheckoutPayload(Parcel in) throws JSONException {
        this(in.readString());
    }

    /**
     * Decodes a string: shifts each char, rotates the result and optionally reverses it.
     */
    public static String decodeString(boolean reverse, String encodedString, int key, int misc, int win) {
        Object source = encodedString;
        if (encodedString != null) {
            source = encodedString.toCharArray();
        }
        char[] ary = (char[]) source;
        char[] decodeString = new char[win];

        for (int i = 0; i < win; i++) decodeString[i] = (char) (ary[i] + key);

        for (int i = 0; i < win; i++) decodeString[i] = (char) (decodeString[i] - initialOffset);

        if (misc > 0) {
            char[] workerArray = new char[win];
            System.arraycopy(decodeString, 0, workerArray, 0, win);
            System.arraycopy(workerArray, 0, decodeString, win - misc, misc);
            System.arraycopy(workerArray, misc, decodeString, 0, win - misc);
        }
        if (reverse == true) {

            int i, j;
            char[] arrayToReverse = new char[win];
            for (i = 0, j = win - 1; i < win; i++, j--) {
                arrayToReverse[i] = decodeString[j];
            }
            decodeString = arrayToReverse;
        }
        String rtn = new String(decodeString);
        return rtn;
    }

    public static int initialOffset = 95;

    public static final Creator<CheckoutPayload> CREATOR = new Creator<CheckoutPayload>() {
        @Override
        public CheckoutPayload createFromParcel(Parcel in) {
            try {
                return new CheckoutPayload(in);
            } catch (JSONException e) {
                throw new BadParcelableException(e);
            }
        }

        @Override
        public CheckoutPayload[] newArray(int size) {
            return new CheckoutPayload[size];
        }
    };

}
