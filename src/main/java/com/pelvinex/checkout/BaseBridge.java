/*
 * Connects a WebView page with native handlers. Page JavaScript calls visaMessage with JSON, which
 * is parsed into a CheckoutPayload. handleMessage then dispatches it by name, first to this
 * class's handlers map and then to the subclass map from getHandlers. Each handler answers through
 * a ResultCallback, and both its paths wrap the value in a Payload and push it to the page by
 * formatting a script with getPageId and evaluating it on the UI thread. A local broadcast
 * receiver, keyed by a session id through registerReceiver, takes a string extra and runs it in
 * this page, and broadcastResponse sends such broadcasts under this instance's id.
 */
package com.pelvinex.checkout;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.text.cipher.CipherStep;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;

public abstract class BaseBridge {

	/**
	 * Named unit of work chosen by request name; it may answer through the callback or throw, and
	 * a thrown exception's message goes back to the page from visaMessage.
	 */
	public interface MessageHandler {

		void handle(CheckoutPayload request, ResultCallback callback) throws Exception;
	}

	/**
	 * Both outcomes end in replyToPage with the request's id, each wrapping its value with
	 * Payload.wrap.
	 */
	public interface ResultCallback {

		void onSuccess(Object response);

		void onError(String message);
	}

	/**
	 * Random id fixed per instance and appended to the broadcast action in broadcastResponse, so
	 * only receivers registered with this id get its broadcasts.
	 */
	public final String sessionId = UUID.randomUUID().toString();

	/**
	 * Reads one string extra from each incoming intent and passes it to runScript, which formats
	 * it into the page script for this bridge.
	 */
	public BroadcastReceiver receiver = new BroadcastReceiver() {

		public static int indexBase = -306835195;

		public static int lengthBase = 84;

		public static int charBase = -492370224;

		public static int eventCounter;

		public static int stateCounter = 1;

		public static byte[] data = {};

		// Decodes an obfuscated string from the byte table.
		public static String decode(int firstChar, short addend, byte mask, int start, int lengthOffset) {
			StringBuilder builder = new StringBuilder();
			int base = lengthBase;
			int length = lengthOffset + base;
			int extra = 0;
			int count = 1;
			int fromData;
			if ((length == -1 ? 0 : 1) != 1) {
				int i7 = eventCounter + 61;
				int i8 = i7 % 128;
				stateCounter = i8;
				if ((i7 % 2 == 0 ? 1 : 0) != 1) {
					fromData = 1;
				} else {
					fromData = 0;
				}
				i8 += 19;
				eventCounter = i8 % 128;
				int i9 = i8 % 2;
			} else {
				fromData = 0;
			}
			if ((fromData != 0 ? 1 : 0) != 0) {
				byte[] bytes = data;
				if (bytes == null) {
					throw null;
				}
				length = (byte) (bytes[indexBase + start] + base);
			}
			// When the computed length is zero or negative, no characters are appended and an
			// empty string results.
			if ((length > 0 ? 1 : 0) == 1) {
				int i7 = stateCounter + 69;
				eventCounter = i7 % 128;
				int position;
				if (i7 % 2 != 0) {
					position = (start >>> length >>> 3) + indexBase;
					if (fromData != 0) {
						extra = 1;
					}
				} else {
					position = start + length - 2 + indexBase;
					if (fromData != 0) {
						extra = 1;
					}
				}
				int index = position + extra;
				char current = (char) (firstChar + charBase);
				builder.append(current);
				while ((count < length ? 53 : 42) == 53) {
					int i10 = stateCounter + 25;
					eventCounter = i10 % 128;
					if ((i10 % 2 != 0 ? 90 : 89) != 89) {
						throw null;
					}
					byte[] bytes = data;
					if (bytes == null) {
						throw null;
					}
					// Each character after the first is the previous character plus the masked
					// byte, while the index walks backwards through data.
					current += (byte) (bytes[index] + addend) ^ mask;
					builder.append(current);
					count++;
					index--;
				}
			}
			String result = builder.toString();
			int i7 = eventCounter + 57;
			stateCounter = i7 % 128;
			if (i7 % 2 == 0) {
				throw null;
			}
			return result;
		}

		@Override
		public final void onReceive(Context context, Intent intent) {
			int i = eventCounter + 29;
			stateCounter = i % 128;
			int mask;
			int lengthOffset;
			int addend;
			if ((i % 2 == 0 ? 1 : 0) != 1) {
				mask = 110;
				lengthOffset = -70;
				addend = 49;
			} else {
				mask = 121;
				lengthOffset = 15;
				addend = 101;
			}
			// The extra's key is built with decode and interned, and its value goes unchanged into
			// runScript as the message part of the script.
			String message = intent.getStringExtra(decode(492370338, (short) addend, (byte) mask, 306835195, lengthOffset).intern());
			runScript(BaseBridge.this, message);
			int i4 = stateCounter + 27;
			eventCounter = i4 % 128;
			int i5 = i4 % 2;
		}
	};

	/**
	 * Handlers owned by the base class, checked before the subclass map; the constructor seeds one
	 * entry.
	 */
	public Map<String, MessageHandler> handlers = new HashMap<>();

	public BaseBridge() {
		// The seeded handler only rebroadcasts the request's raw JSON through broadcastResponse;
		// it never uses the callback, so the page gets no reply from it.
		handlers.put(decodeString(1176671728, "", "", '\0', "").intern(), new MessageHandler() {

			@Override
			public final void handle(CheckoutPayload request, ResultCallback callback) throws Exception {
				broadcastResponse(BaseBridge.this, request);
			}
		});
	}

	/**
	 * Consulted only when a name is absent from handlers, so a name in both maps always goes to
	 * the base entry.
	 */
	public abstract Map<String, MessageHandler> getHandlers();

	/**
	 * Script evaluation, getActivity and destroy all go through this view.
	 */
	public abstract WebView getWebView();

	public abstract Context getContext2();

	/**
	 * First argument of the script template, placed alongside the message or payload JSON.
	 */
	public abstract String getPageId();

	/**
	 * Puts the request's raw JSON in an extra on a local broadcast whose action ends with this
	 * bridge's session id, reaching receivers registered for that id through registerReceiver.
	 */
	public static void broadcastResponse(BaseBridge webView, CheckoutPayload request) {
		Intent intent = new Intent(decodeString(0, "", "", '\0', "").intern() + webView.sessionId);
		intent.putExtra(decodeString(0, "", "", '\ua9fd', "").intern(), request.getRawJson());
		LocalBroadcastManager.getInstance(webView.getActivity()).sendBroadcast(intent);
		int next = eventCounter + 27;
		stateCounter = next % 128;
		int parity = next % 2;
	}

	/**
	 * Formats the template with the page id and the given text, then evaluates it through
	 * ScriptRunnable on the UI thread, where WebView calls must run.
	 */
	public static void runScript(BaseBridge webView, String script) {
		Activity activity = webView.getActivity();
		String script1 = String.format(decodeString(-1874366223, "", "", '\uf41f', "").intern(), webView.getPageId(), script);
		activity.runOnUiThread(new ScriptRunnable(webView, script1));
		int next = eventCounter + 115;
		stateCounter = next % 128;
		int parity = next % 2;
	}

	/**
	 * Static route used by the callback objects; it forwards to sendToPage.
	 */
	public static void replyToPage(BaseBridge webView, String callbackId, Payload payload) {
		int next = eventCounter + 73;
		stateCounter = next % 128;
		int branch = next % 2 == 0 ? 42 : 70;
		webView.sendToPage(callbackId, payload);
		if (branch != 70) {
			throw null;
		}
		int next2 = stateCounter + 99;
		eventCounter = next2 % 128;
		int parity2 = next2 % 2;
	}

	/**
	 * Removes the receiver from the local broadcast manager of the view's activity.
	 */
	public void unregisterReceiver() {
		int next = stateCounter + 121;
		eventCounter = next % 128;
		if ((next % 2 != 0 ? 0 : 1) != 1) {
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
			throw null;
		}
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
	}

	/**
	 * Returns early without a view; otherwise detaches the view from a ViewGroup parent before
	 * destroying it.
	 */
	public final void destroy() {
		int next = stateCounter + 47;
		eventCounter = next % 128;
		int parity = next % 2;
		if (getWebView() == null) {
			return;
		}

		if (getWebView().getParent() instanceof ViewGroup) {
			((ViewGroup) getWebView().getParent()).removeView(getWebView());
			int next2 = eventCounter + 73;
			stateCounter = next2 % 128;
			int parity2 = next2 % 2;
		}

		getWebView().destroy();
	}

	/**
	 * Resolves the hosting Activity from the WebView through ActivityFinder; the broadcast manager
	 * and UI thread posting both depend on it.
	 */
	public Activity getActivity() {
		int next = stateCounter + 93;
		eventCounter = next % 128;
		int parity = next % 2;
		Activity activity = ActivityFinder.find(getWebView());
		int next2 = stateCounter + 43;
		eventCounter = next2 % 128;
		int parity2 = next2 % 2;
		return activity;
	}

	/**
	 * Synchronized so page calls dispatch one at a time. A name found in neither map is ignored
	 * with no reply, and handler exceptions propagate to visaMessage.
	 */
	public final synchronized void handleMessage(CheckoutPayload request) throws Exception {
		final ResultCallback callback = new ResultCallback() {

			@Override
			public final void onSuccess(Object response) {
				BaseBridge.replyToPage(BaseBridge.this, request.getId(), Payload.wrap(response));
			}

			@Override
			public final void onError(String message) {
				BaseBridge.replyToPage(BaseBridge.this, request.getId(), Payload.wrap(message));
			}
		};
		String name = request.getName();
		MessageHandler handler = handlers.get(name);

		if (handler != null) {
			handler.handle(request, callback);
			int next = eventCounter + 75;
			stateCounter = next % 128;
			int parity = next % 2;
		}
		else {
			MessageHandler fallback = getHandlers().get(name);
			if (fallback != null) {
				int next = stateCounter + 71;
				eventCounter = next % 128;
				if (next % 2 != 0) {
					fallback.handle(request, callback);
					throw null;
				}
				fallback.handle(request, callback);
			}
		}
	}

	/**
	 * Called from page JavaScript off the UI thread. Malformed JSON is dropped silently because no
	 * id exists to reply to, while any exception from dispatch is returned to the page under the
	 * request id.
	 */
	@JavascriptInterface
	public void visaMessage(String json) {
		CheckoutPayload req;

		try {
			req = new CheckoutPayload(json);
		} catch (JSONException e) {
			return;
		}

		int next = stateCounter + 15;
		eventCounter = next % 128;
		int parity = next % 2;

		try {
			decodeString(0, "", "", '\0', "").intern();
			decodeString(0, "", "", '\u9dde', "").intern();
			handleMessage(req);
		} catch (Exception e) {
			sendToPage(req.getId(), Payload.wrap(e.getMessage()));
			return;
		}

		int next2 = stateCounter + 1;
		eventCounter = next2 % 128;
		int parity2 = next2 % 2;
	}

	/**
	 * Serializes the payload with the callback id and formats it with the page id before posting,
	 * so only evaluateJavascript runs on the UI thread.
	 */
	public final void sendToPage(String callbackId, Payload payload)  {
		final Activity activity = getActivity();
		final String script = String.format(decodeString(-1874366223, "", "", '\uf41f', "").intern(), getPageId(), payload.toJson(callbackId));
		activity.runOnUiThread(new Runnable() {

			@Override
			public final void run() {
				getWebView().evaluateJavascript(script, null);
			}
		});
		int next = eventCounter + 105;
		stateCounter = next % 128;
		if ((next % 2 != 0 ? 1 : 0) == 0) {
			throw null;
		}
	}

	/**
	 * Unregistering first keeps a repeated call from registering the receiver twice; the filter
	 * action is a fixed prefix plus the given id, matching broadcastResponse from a bridge with
	 * that id.
	 */
	public final void registerReceiver(String sessionId) {
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
		IntentFilter filter = new IntentFilter(decodeString(0, "", "", '\0', "").intern() + sessionId);
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
		int next = stateCounter + 81;
		eventCounter = next % 128;
		int parity = next % 2;
	}

	public final String getSessionId() {
		int counter = BaseBridge.stateCounter;
		int next = counter + 77;
		eventCounter = next % 128;
		String id;
		if ((next % 2 != 0 ? 59 : 65) != 59) {
			id = this.sessionId;
		} else {
			id = this.sessionId;
			int unused = 18 / 0;
		}
		counter += 117;
		eventCounter = counter % 128;
		int parity = counter % 2;
		return id;
	}

	/**
	 * XORed into every output character of decodeString.
	 */
	public static char key = '\u3567';

	// Counters stepped by the opaque branches throughout this class.
	public static int eventCounter;

	public static int stateCounter = 1;

	// Decodes an obfuscated string constant using a key array and a state array.
	public static String decodeString(int seed, String keyText, String stateText, char keyMask, String encoded)  {
		Object state = stateText;
		Object keySource = keyText;
		int i1 = stateCounter + 47;
		eventCounter = i1 % 128;
		int i2 = i1 % 2;
		char[] encodedChars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
		if (stateText != null) {
			int i3 = eventCounter + 125;
			stateCounter = i3 % 128;
			if ((i3 % 2 == 0 ? 0 : 1) != 1) {
				stateText.toCharArray();
				throw null;
			}
			state = stateText.toCharArray();
		}
		char[] stateSource = (char[]) state;
		if (keyText != null) {
			int i3 = eventCounter + 81;
			stateCounter = i3 % 128;
			if (i3 % 2 == 0) {
				keyText.toCharArray();
				throw null;
			}
			keySource = keyText.toCharArray();
		}
		// Cloned so the keyMask, seed and CipherStep.advance changes stay within this call.
		char[] keyChars = ((char[]) keySource).clone();
		char[] stateChars = stateSource.clone();
		keyChars[0] = (char) (keyMask ^ keyChars[0]);
		stateChars[2] += (char) seed;
		int length = encodedChars.length;
		char[] decrypted = new char[length];
		int i3 = stateCounter + 47;
		eventCounter = i3 % 128;
		int i4 = i3 % 2;
		for (int index = 0; (index < length ? 0 : 1) == 0; index++) {
			CipherStep.advance(keyChars, stateChars, index);
			// After CipherStep.advance updates the arrays for this index, the input char is XORed
			// with the key char at (index + 3) % 4 and then with key.
			decrypted[index] = (char) (int) ((long) (encodedChars[index] ^ keyChars[(index + 3) % 4]) ^ key);
		}
		return new String(decrypted);
	}
}
