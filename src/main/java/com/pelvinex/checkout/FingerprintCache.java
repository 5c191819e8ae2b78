/*
 * Keeps a map of text keys to Entry records in memory, loads it once from a private app file at
 * construction, and rewrites the whole file on a background task after every store. Entries
 * flagged ENCRYPTED or FINGERPRINT have their value serialized, encrypted through KeystoreCipher
 * and kept as Base64 text with its IV; load reverses this and hands the result to a Callback.
 * FINGERPRINT values are released through AuthCallback only after a dialog on the activity set by
 * setActivity, which onDismiss clears again. One special key makes load return a JSON description
 * of the device instead.
 */
package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Key value store persisted to a private file. Values can be stored
 * encrypted and, when flagged, are released only after fingerprint
 * authentication.
 */
public final class FingerprintCache implements FingerprintDialogFragment.DismissListener {

	/**
	 * Static counter shared by every instance; methods across the class advance it together with
	 * step, storing values reduced modulo 128.
	 */
	public static int cursor;

	public static int step = 1;

	public static long keyMask = 1141831486725510412L;

	/**
	 * Character table that decryptString reads to produce the text constants this class uses.
	 */
	public static char[] keyChars = {};

	public Activity activity;

	public Context context;

	/**
	 * Cipher for protected values; store encrypts with it, and load decrypts with the IV kept
	 * beside the data.
	 */
	public KeystoreCipher crypto;

	/**
	 * Key value store holding data named by text keys. Values may be any
	 * objects that serialize to bytes properly.
	 */
	public HashMap<String, Entry> entries;

	/**
	 * Name of the persistence file.
	 */
	public String fileName;

	/*
	 * Construct a fingerprintCache representing a simple secure key store.
	 * @param context
	 *            the context used for file access
	 * @param fileName
	 *            name of file used to capture entries
	 * @throws Exception
	 *             in event anything goes wrong.
	 */
	public FingerprintCache(Context context, String fileName) throws Exception {
		this.context = context;
		// Created outside the try, so anything the cipher setup throws leaves the constructor
		// instead of being swallowed.
		this.crypto = new KeystoreCipher(this.context);
		this.fileName = fileName;

		try {
			// A missing, unreadable or non-map file lands in the catch, and the cache starts
			// empty; the file is only replaced on the next store.
			FileInputStream inputStream = context.openFileInput(fileName);
			ObjectInputStream objectInputStream = new ObjectInputStream(
					inputStream);
			this.entries = (HashMap<String, Entry>) objectInputStream
					.readObject();
			objectInputStream.close();
			return;
		} catch (Exception e) {
		}

		this.entries = new HashMap<String, Entry>();
	}

	/**
	 * Decodes a string of the given length from the character table,
	 * starting at the given offset.
	 */
	public static String decryptString(int length, int offset, char key) {
		int j = cursor + 51;
		step = j % 128;
		int k = j % 2;
		char[] chars = new char[length];
		int index = 0;
		while (index < length) {
			// step is not changed inside the loop, so m, and the branch taken, are the same for
			// every character of one call.
			int m = step + 29;
			cursor = m % 128;
			// On the even branch each character is keyChars[offset + index] XORed with index *
			// keyMask and with key, cut to 16 bits; for index 0 the product is 0, so only key
			// applies.
			if (m % 2 == 0) {
				chars[index] = (char) (int) (keyChars[offset + index] ^ index * keyMask ^ key);
				index++;
				continue;
			}
			chars[index] = (char) (int) ((keyChars[offset | index] ^ index & keyMask) / key);
			index += 15;
		}
		return new String(chars);
	}

	/**
	 * Static accessor through which WriteTask reaches the cache's context to open the output file.
	 */
	public static Context getContext(FingerprintCache cache) {
		int counter = step;
		int next = counter + 121;
		cursor = next % 128;
		int parity = next % 2;
		Context result = cache.context;
		int next2 = counter + 53;
		cursor = next2 % 128;
		if (next2 % 2 != 0) {
			throw null;
		}
		return result;
	}

	/**
	 * The activity stored here hosts the fingerprint dialog in load.
	 */
	public final void setActivity(Activity activity) {
		int next = cursor + 77;
		step = next % 128;
		int parity = next % 2;
		this.activity = activity;
		int next2 = step + 99;
		cursor = next2 % 128;
		int parity2 = next2 % 2;
	}

	/**
	 * Returns false below API level M; from M on it also requires the permission named by a table
	 * text, detected hardware and at least one enrolled fingerprint.
	 */
	public final boolean hasFingerprintEnrolled() {
		int sdkInt = Build.VERSION.SDK_INT;
		FingerprintManager fingerprintManager = null;
		if (sdkInt >= Build.VERSION_CODES.M) {
			int next = cursor + 53;
			step = next % 128;
			if (next % 2 == 0) {
				context.getSystemService(FingerprintManager.class);
				throw null;
			}
			fingerprintManager = context
					.getSystemService(FingerprintManager.class);
			int next2 = step + 11;
			cursor = next2 % 128;
			int parity2 = next2 % 2;
		}
		// The SDK test comes first, so by short-circuit fingerprintManager is non-null and
		// checkSelfPermission is only called where it exists.
		if (sdkInt >= Build.VERSION_CODES.M
				&& context.checkSelfPermission(decryptString(34, 0, '\ube6e')
						.intern()) == PackageManager.PERMISSION_GRANTED
				&& fingerprintManager.isHardwareDetected()) {
			int next = cursor + 21;
			step = next % 128;
			int parity = next % 2;
			if (fingerprintManager.hasEnrolledFingerprints()) {
				int next2 = cursor + 51;
				step = next2 % 128;
				return next2 % 2 != 0;
			}
		}
		return false;
	}

	/**
	 * Stores the value at the specified key.
	 * 
	 * @param key
	 *            the key identifying the value
	 * @param value
	 *            the value being stored
	 * @param flags
	 *            flags indicating how to store
	 * @param label
	 *            the label to use
	 * @throws Exception
	 *             in the event anything goes wrong
	 */
	@SuppressWarnings("unused")
	public final void store(final String key, Serializable value,
			EnumSet<CheckoutScope> flags, String label) throws Exception {
		int next = step + 33;
		cursor = next % 128;
		int parity = next % 2;
		// A null value deletes the key, and the reduced map is still written out.
		if (value == null) {
			this.entries.remove(key);
			// The copy keeps later puts and removes on entries from altering what the background
			// write serializes; the Entry objects inside are shared, not copied.
			new WriteTask().execute(new HashMap<String, Entry>(this.entries), this.fileName);
			return;
		}

		Entry entry = new Entry();

		entry.setLabel(label);
		entry.setFlags(flags);
		entry.setValue(value);

		// flags must be non-null. protect is true when FINGERPRINT or ENCRYPTED is present:
		// {FINGERPRINT} or {ENCRYPTED} gives true, while an empty set gives false and the value is
		// stored as given.
		boolean fingerprint = flags.contains(CheckoutScope.FINGERPRINT);
		boolean encrypted = flags.contains(CheckoutScope.ENCRYPTED);
		boolean protect = true;
		if (!fingerprint) {
			int next2 = cursor + 45;
			step = next2 % 128;
			int parity2 = next2 % 2;
			protect = encrypted;
		}
		// The value is serialized and encrypted, and the ciphertext (first) and IV (second) are
		// kept as unwrapped Base64, replacing the plain value set above so the entry holds only
		// Strings.
		if (protect) {
			ObjectOutput out = null;
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			out = new ObjectOutputStream(bos);
			out.writeObject(value);
			out.flush();
			byte[] bytes = bos.toByteArray();
			out.close();
			Pair<byte[], byte[]> pair = this.crypto.encrypt(bytes);
			String data = Base64.encodeToString(pair.first, Base64.NO_WRAP);
			String iv = Base64.encodeToString(pair.second, Base64.NO_WRAP);
			entry.setValue(data);
			entry.setIv(iv);
		}

		// put replaces any earlier entry under the same key, and the whole map is rewritten, not
		// just this entry.
		this.entries.put(key, entry);
		new WriteTask().execute(new HashMap<String, Entry>(this.entries), this.fileName);
		int next3 = step + 103;
		cursor = next3 % 128;
		int parity3 = next3 % 2;
	}

	/**
	 * Called when the fingerprint dialog closes; a later fingerprint load then needs setActivity
	 * again.
	 */
	@Override
	public final void onDismiss() {
		int counter = cursor;
		int next = counter + 47;
		step = next % 128;
		int parity = next % 2;
		this.activity = null;
		int next2 = counter + 105;
		step = next2 % 128;
		if (next2 % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Loads the value of the specified key.
	 * 
	 * @param key
	 *            the key identifying the value
	 * @param callback
	 *            the callback that accepts the value
	 */
	public final void load(final String key, final Callback callback) {
		int next = step + 83;
		cursor = next % 128;
		int parity = next % 2;
		try {
			// A key equal to one table text, ignoring case, bypasses the stored entries and
			// returns a device description built fresh on each call.
			boolean flag = key.equalsIgnoreCase(decryptString(10, 34, '\0')
					.intern());
			if (flag) {
				// The uids array holds three objects with the same two keys, one naming the
				// identifier and one holding its value: the build serial, a Settings.Secure value
				// and the telephony device ID.
				JSONObject obj = new JSONObject();
				JSONObject serialJson = new JSONObject();
				serialJson.put(decryptString(3, 72, '\u4400').intern(),
						decryptString(6, 75, '\ucebe').intern());
				serialJson.put(decryptString(5, 81, '\u3133').intern(),
						Build.SERIAL);
				JSONObject androidIdJson = new JSONObject();
				androidIdJson.put(decryptString(3, 72, '\u4400').intern(),
						decryptString(9, 86, '\ud2ee').intern());
				androidIdJson.put(decryptString(5, 81, '\u3133').intern(),
						Settings.Secure.getString(context.getContentResolver(),
								decryptString(10, 95, '\0').intern()));
				JSONObject imeiJson = new JSONObject();
				imeiJson.put(decryptString(3, 72, '\u4400').intern(),
						decryptString(4, 105, '\0').intern());
				// Without the permission, the device-ID object keeps only its name key.
				if (androidx.core.content.ContextCompat.checkSelfPermission(
						context,
						decryptString(35, 109, '\u2a3a').intern()) == PackageManager.PERMISSION_GRANTED) {
					TelephonyManager telephonyManager = (TelephonyManager) context
							.getSystemService(decryptString(5, 144, '\u0205')
									.intern());
					String imei = telephonyManager.getDeviceId();
					imeiJson.put(decryptString(5, 81, '\u3133').intern(), imei);
				}
				JSONArray uids = new JSONArray();
				uids.put(serialJson);
				uids.put(androidIdJson);
				uids.put(imeiJson);
				obj.put(decryptString(7, 149, '\0').intern(),
						decryptString(7, 156, '\0').intern());
				obj.put(decryptString(19, 163, '\0').intern(),
						Build.MANUFACTURER);
				obj.put(decryptString(11, 182, '\0').intern(),
						Build.VERSION.CODENAME);
				obj.put(decryptString(14, 193, '\ua2b7').intern(),
						Build.VERSION.SDK_INT);
				obj.put(decryptString(7, 207, '\0').intern(),
						context.getApplicationContext().getPackageName());
				obj.put(decryptString(10, 214, '\u8106').intern(), 21);
				obj.put(decryptString(14, 224, '\0').intern(),
						decryptString(5, 238, '\ue8fc').intern());
				obj.put(decryptString(10, 243, '\0').intern(), uids);
				obj.put(decryptString(15, 253, '\ubd4e').intern(),
						Build.MODEL);
				obj.put(decryptString(16, 268, '\uf234').intern(),
						hasFingerprintEnrolled());

				// The callback runs synchronously here, on the caller's thread.
				callback.onResult(obj);
				return;
			}
			Entry entry = this.entries.get(key);
			if (entry == null) {
				int next2 = step + 25;
				cursor = next2 % 128;
				int parity2 = next2 % 2;
				callback.onResult(null);
				return;
			}
			EnumSet<CheckoutScope> flags = entry.getFlags();
			boolean fingerprint = flags
					.contains(CheckoutScope.FINGERPRINT);
			boolean encrypted = flags
					.contains(CheckoutScope.ENCRYPTED);
			Object value;
			// decrypt mirrors store's protect rule, true when ENCRYPTED or FINGERPRINT is set, so
			// the value is expected to be Base64 text with an IV.
			boolean decrypt = true;
			if (!encrypted) {
				int next2 = step + 29;
				cursor = next2 % 128;
				if (next2 % 2 != 0) {
					throw null;
				}
				decrypt = fingerprint;
			}
			// Reverses store: Base64-decode data and IV, decrypt, then deserialize the plain bytes
			// back to the original object.
			if (decrypt) {
				byte[] encryptedData = Base64.decode(
						(String) entry.getValue(), Base64.NO_WRAP);
				byte[] iv = Base64.decode(entry.getIv(), Base64.NO_WRAP);
				byte[] decryptedData = this.crypto.decrypt(
						encryptedData, iv);
				ObjectInput objectInput = new ObjectInputStream(
						new ByteArrayInputStream(decryptedData));
				value = objectInput.readObject();
			} else {
				value = entry.getValue();
			}
			// Prompting needs the FINGERPRINT flag, an enrolled fingerprint and API level M or
			// later.
			if (fingerprint && hasFingerprintEnrolled()
					&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				String label = entry.getLabel();
				// The entry's label becomes the dialog reason; a null or empty label falls back to
				// a table text.
				String reason = !TextUtils.isEmpty(label) ? label
						: decryptString(28, 44, '\ube12').intern();
				// The value is already decrypted here; AuthCallback hands it over only on success.
				AuthCallback authCallback = new AuthCallback(
						this, callback,
						value);
				Activity currentActivity = this.activity;
				// With no activity set there is nowhere to show the dialog, so the load fails with
				// null.
				if (currentActivity == null) {
					int next2 = step + 51;
					cursor = next2 % 128;
					int parity2 = next2 % 2;
					if (parity2 != 0) {
						authCallback.onFailure();
						int unused = 68 / 0;
					} else {
						authCallback.onFailure();
					}
					return;
				}
				FingerprintManager manager = currentActivity
						.getSystemService(FingerprintManager.class);
				// Passing this as dismiss listener lets onDismiss clear the activity when the
				// dialog closes; the result arrives later through AuthCallback.
				FingerprintAuthenticator authenticator = new FingerprintAuthenticator(
						this.activity, manager,
						authCallback, this);
				authenticator.showDialog(reason);
				return;
			}
			// With the flag set and no prompt shown, enrollment was found missing; because
			// hasFingerprintEnrolled is also false below M, this normally returns null rather than
			// the value.
			if (fingerprint) {
				int next2 = cursor + 27;
				step = next2 % 128;
				int parity2 = next2 % 2;
				if (parity2 == 0) {
					hasFingerprintEnrolled();
					throw null;
				}
				if (!hasFingerprintEnrolled()) {
					callback.onResult(null);
					return;
				}
			}
			callback.onResult(value);
			return;
		} catch (Exception e) {
		}
		// Any exception above, such as a failed decryption, deserialization or JSON step, ends
		// here with null.
		callback.onResult(null);
	}

	/**
	 * Writes a map snapshot to a private file off the calling thread; params[0] is the map and
	 * params[1] the file name.
	 */
	public final class WriteTask extends AsyncTask<Object, Void, Void> {

		public FingerprintCache cache;

		public WriteTask() {
			this.cache = FingerprintCache.this;
		}

		@SuppressWarnings("unchecked")
		@Override
		public final Void doInBackground(Object... params) {
			try {
				Serializable data = (Serializable) params[0];
				FileOutputStream fileOutputStream = FingerprintCache
						.getContext(cache).openFileOutput((String) params[1], Context.MODE_PRIVATE);
				ObjectOutputStream os = new ObjectOutputStream(
						fileOutputStream);
				os.writeObject(data);
				os.flush();
				os.close();
			} catch (IOException e) {
			}
			return null;
		}
	}

	/**
	 * Interface for callback clients use to get values.
	 */
	public interface Callback {

		/**
		 * Called when result of load is ready.
		 * 
		 * @param result
		 *            the value
		 */
		void onResult(Object result);
	}

	/**
	 * Wraps a JSONArray, which is not Serializable, by keeping it transient and writing its JSON
	 * text after the default fields.
	 */
	public static final class ArrayHolder implements Serializable {

		public transient JSONArray j;

		public final JSONArray getArray() {
			return j;
		}

		public ArrayHolder(JSONArray j) {
			this.j = j;
		}

		private void writeObject(ObjectOutputStream out) throws IOException {
			out.defaultWriteObject();
			out.writeObject(j != null ? j.toString() : null);
		}

		/**
		 * Rebuilds the array from that text; null text, malformed JSON or primitive data in its
		 * place leaves it null.
		 */
		private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
			in.defaultReadObject();
			try {
				String json = (String) in.readObject();
				j = json != null ? new JSONArray(json) : null;
			} catch (OptionalDataException | JSONException e) {
			}
		}
	}

	/**
	 * Same scheme as ArrayHolder for a JSONObject: it travels as JSON text and is parsed back on
	 * read.
	 */
	public static final class ObjectHolder implements Serializable {

		public transient JSONObject j;

		public final JSONObject getObject() {
			return j;
		}

		public ObjectHolder(JSONObject j) {
			this.j = j;
		}

		private void writeObject(ObjectOutputStream out) throws IOException {
			out.defaultWriteObject();
			out.writeObject(j != null ? j.toString() : null);
		}

		private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
			in.defaultReadObject();
			try {
				String json = (String) in.readObject();
				j = json != null ? new JSONObject(json) : null;
			} catch (OptionalDataException | JSONException e) {
			}
		}
	}
}
