/*
 * Performs a one-time migration of older checkout data into a FingerprintCache. The constructor
 * opens two private SharedPreferences files, one holding legacy values and one holding the
 * migration-done flag, plus a SecureStore. migrateLegacyData rewrites whichever legacy entry is
 * present through storeLegacyEntry as a JSON object. It then moves a SecureStore value in under
 * the SESSION scope and finally sets the flag, so later calls return at once. All preference names
 * and keys are decodeString slices of one character table.
 */
package com.pelvinex.checkout;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.EnumSet;

import org.json.JSONObject;

public final class CheckoutSyncManager {
   public static int flowState;
   public static int flowStep = 1;
   public static char[] encodedChars = {};
   public static long decodeKey = 2267309442329620616L;
   /**
    * Key of the plain-string legacy form, decoded once per instance.
    */
   public String legacyKey = decodeString(22, 0, '\0').intern();
   public Context context;
   public SharedPreferences prefs;
   public SharedPreferences syncPrefs;
   public FingerprintCache fingerprintCache;
   public SecureStore secureStore;

   public CheckoutSyncManager(Context context, FingerprintCache fingerprintCache) {
      this.context = context;
      prefs = context.getApplicationContext().getSharedPreferences(decodeString(15, 22, '\0').intern(), Context.MODE_PRIVATE);
      syncPrefs = context.getApplicationContext().getSharedPreferences(decodeString(15, 37, '\0').intern(), Context.MODE_PRIVATE);
      this.fingerprintCache = fingerprintCache;
      secureStore = new SecureStore(this.context);
   }

   // Rebuilds a string from the character table, masked by the key and the given char.
   public static String decodeString(int length, int offset, char mask) {
      int next = flowState + 11;
      flowStep = next % 128;
      int parity = next % 2;
      char[] chars = new char[length];
      int index = 0;
      while ((index < length ? 1 : 0) == 1) {
         // Each char is table[offset + index] XOR (index * key) XOR mask, narrowed to 16 bits. At
         // index 0 the key term is 0, leaving only the table char XOR the mask. offset + length
         // must stay within encodedChars, or an ArrayIndexOutOfBoundsException is thrown.
         chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
         index++;
         int step = flowState + 23;
         flowStep = step % 128;
         int stepParity = step % 2;
      }
      return new String(chars);
   }

   // Moves legacy preference data into the fingerprint cache, once.
   public final void migrateLegacyData() {
      try {
         // The done flag is set only at the end of the try block, so an exception escaping to the
         // outer catch leaves it false and the whole migration reruns on the next call.
         if (syncPrefs.getBoolean(decodeString(15, 52, '\0').intern(), false)) {
            return;
         }
         // The plain string under legacyKey takes priority, and the JSON-encoded form is read only
         // when that string is absent.
         if (prefs.getString(legacyKey, null) == null) {
            if (prefs.getString(decodeString(5, 108, '\u5fe2').intern(), null) != null) {
               try {
                  JSONObject object = new JSONObject(prefs.getString(decodeString(5, 108, '\u5fe2').intern(), ""));
                  // optString and optBoolean default missing fields to an empty string and false,
                  // so a partial JSON object still migrates.
                  storeLegacyEntry(object.optString(decodeString(8, 113, '\u977c').intern()),
                        object.optBoolean(decodeString(10, 121, '\0').intern(), false),
                        object.optBoolean(decodeString(11, 131, '\0').intern(), false));
                  // A parse or store failure is swallowed by the inner catch, which leaves this
                  // entry in prefs. The migration still continues and sets the done flag.
                  prefs.edit().remove(decodeString(5, 108, '\u5fe2').intern()).apply();
               } catch (Exception inner) {
                  decodeString(14, 67, '\ubee3').intern();
                  inner.getStackTrace();
               }
            }
         } else {
            int next = flowState + 101;
            flowStep = next % 128;
            int parity = next % 2;
            // The plain-string form is always stored with primaryFlag true. secondaryFlag records
            // whether a second legacy key exists.
            storeLegacyEntry(prefs.getString(legacyKey, null), true, prefs.contains(decodeString(27, 81, '\ua925').intern()));
            prefs.edit().remove(legacyKey).apply();
         }
         String key = decodeString(13, 150, '\0').intern();
         EnumSet<CheckoutScope> scopes = EnumSet.noneOf(CheckoutScope.class);
         scopes.add(CheckoutScope.SESSION);
         String value;
         // If that second key is present, the legacy SecureStore value is moved and cleared.
         // Otherwise the current stored value is moved only when a further marker key exists, and
         // null is used when it does not.
         if ((prefs.contains(decodeString(27, 81, '\ua925').intern()) ? 0 : 1) == 1) {
            if ((prefs.contains(decodeString(5, 163, '\ubbfe').intern()) ? 0 : 1) != 1) {
               value = secureStore.getStoredValue();
               secureStore.clear();
            } else {
               value = null;
            }
         } else {
            int next = flowState + 89;
            flowStep = next % 128;
            int parity = next % 2;
            value = secureStore.getLegacyValue();
            secureStore.clearLegacy();
            int step = flowStep + 107;
            flowState = step % 128;
            int stepParity = step % 2;
         }
         // The value is passed even when it is null, together with a scope set holding only
         // SESSION.
         fingerprintCache.store(key, value, scopes, "");
         syncPrefs.edit().putBoolean(decodeString(15, 52, '\0').intern(), true).apply();
         int next = flowState + 55;
         flowStep = next % 128;
         int parity = next % 2;
      } catch (Exception e) {
         decodeString(14, 67, '\ubee3').intern();
         e.getStackTrace();
      }
   }

   /**
    * Builds a JSONObject using the same three field names that migrateLegacyData reads, then
    * stores it under a fixed key with an empty scope set. A JSONException from put propagates to
    * the caller.
    */
   public final void storeLegacyEntry(String value, boolean primaryFlag, boolean secondaryFlag) throws Exception {
      String key = decodeString(8, 142, '\0').intern();
      JSONObject object = new JSONObject();
      object.put(decodeString(8, 113, '\u977c').intern(), value);
      object.put(decodeString(10, 121, '\0').intern(), primaryFlag);
      object.put(decodeString(11, 131, '\0').intern(), secondaryFlag);
      FingerprintCache.ObjectHolder holder = new FingerprintCache.ObjectHolder(object);
      EnumSet<CheckoutScope> scopes = EnumSet.noneOf(CheckoutScope.class);
      fingerprintCache.store(key, holder, scopes, "");
      int next = flowState + 33;
      flowStep = next % 128;
      if ((next % 2 == 0 ? 36 : 78) != 78) {
         int crash = 43 / 0;
      }
   }
}
