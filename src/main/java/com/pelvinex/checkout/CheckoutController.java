/*
 * Wires a web view to a fingerprint flow for one checkout session. The constructor builds a
 * completion that starts WebViewActivity with the profile id and a fresh UUID. It hands that
 * completion to the fingerprint callback, registers a CheckoutHandler under a decrypted message
 * name and loads a URL built from the profile. decodeLaunchKey and decrypt produce the extra keys,
 * the message name and the URL suffix. The static counters are shared and rewritten by each static
 * helper, so the order of calls changes their values.
 */
package com.pelvinex.checkout;

import android.content.Intent;

import com.guard.cipher.CipherStep;
import com.guard.cipher.WordCipher;

import java.util.UUID;

public final class CheckoutController extends WebViewBridge {

    /**
     * Operand for every character decrypt emits: XORed in one branch, used as the modulus in the
     * other, with the result cut to 16 bits by the char cast.
     */
    public static long cipherKey = -514518314255045001L;
    public static int stateA = 0;
    public static int stateB = 1;
    public static int launchStateA = 0;
    public static int launchStateB = 1;
    /**
     * Cloned on each decodeLaunchKey call, so WordCipher.transform only ever receives a copy of
     * this array.
     */
    public static int[] launchKey = {};
    /**
     * Read back through getHost by the completion built in the constructor.
     */
    public CheckoutSession host;
    public FingerprintCallback.Completion launchAction;


    /**
     * Hands the launch action to the callback, registers the message handler
     * and loads the URL built for the session's profile.
     */
    public CheckoutController(CheckoutSession host, FingerprintCallback callback) {
        super(new WebViewHandle(host.getActivity()), host);
        // Captured so the anonymous completion can reach this instance through getHost.
        final CheckoutController controller = this;
        this.host = host;
        this.launchAction = new FingerprintCallback.Completion() {
            @Override
            public final void onAuthenticated() {
                // The profile id is the profile string with StringDecoder.getLabel() appended.
                String profileId = getHost(controller).getProfile().getString() + StringDecoder.getLabel();
                // A new id on each authentication; the same value goes into the intent and into
                // setSessionId.
                final String uuid = UUID.randomUUID().toString();

                Intent launch = new Intent(getHost(controller).getActivity(), WebViewActivity.class);
                // Both extra keys come from decodeLaunchKey, and intern() returns the pooled
                // instance of each.
                launch.putExtra(decodeLaunchKey(new int[]{}, 14).intern(), profileId);
                launch.putExtra(decodeLaunchKey(new int[]{}, 15).intern(), uuid);
                controller.setSessionId(uuid);
                getHost(controller).getActivity().startActivity(launch);

                // Rewrites launchStateB; the throw fires only when launchStateA + 109 is even, so
                // launchStateA 0 gives 109 and the method returns normally.
                int g = launchStateA + 109;
                launchStateB = g % 128;
                if (g % 2 == 0) {
                    throw new NullPointerException();
                }
            }
        };

        // The callback receives the completion before the handler is registered and the page is
        // loaded.
        callback.onCompletion(this.launchAction);

        CheckoutHandler handler = new CheckoutHandler(this,callback);

        String message = decrypt(0,"","","",
                                            '\u6252').intern();

        // Bridge messages under the decrypted name are routed to this CheckoutHandler.
        getHandlers().put(message, handler);

        // The URL comes from StringDecoder.buildKey with the context, the profile string and a
        // decrypted suffix.
        String urlstring =
                StringDecoder.buildKey(getContext2(), host.getProfile().getString(),
                decrypt(0,"","","",'\ufdbb').intern());
        getWebView().loadUrl(urlstring);
    }

    /** Decodes an intent extra key packed as pairs of ints. */
    public static String decodeLaunchKey(int[] data, int length) {
        // The parity of launchStateA + 95 sets the buffer sizes; launchStateA 0 gives 95, odd, so
        // out holds twice data.length chars.
        int g = launchStateA + 95;
        launchStateB = g % 128;
        char[] block;
        char[] out;
        int[] key;
        if (g % 2 == 0) {
            block = new char[5];
            out = new char[data.length % 1];
            key = launchKey.clone();
        } else {
            block = new char[4];
            out = new char[data.length << 1];
            key = launchKey.clone();
        }
        // Each pass reads two ints and writes four chars at offset i << 1, so i = 2 fills out[4]
        // to out[7]; data needs an even length.
        for (int i = 0; i < data.length; i += 2) {
            int step = launchStateA + 87;
            launchStateB = step % 128;
            int first = data[i];
            // Each int splits into its high and low 16 bits, so 0x00010002 yields chars 1 and then
            // 2.
            block[0] = (char) (first >> 16);
            block[1] = (char) first;
            int second = data[i + 1];
            block[2] = (char) (second >> 16);
            block[3] = (char) second;
            // block is read back after this call as the four output chars for this pair.
            WordCipher.transform(block, key, false);
            int offset = i << 1;
            out[offset] = block[0];
            out[offset + 1] = block[1];
            out[offset + 2] = block[2];
            out[offset + 3] = block[3];
        }
        // Only the first length chars are kept, which drops the rest of the last block.
        return new String(out, 0, length);
    }

    /**
     * Rebuilds a string from cd using key chars s and vector cdway. key[0] is XORed with acdt and
     * civ[2] is raised by car, then CipherStep.advance updates key and civ before each output
     * char.
     */
    public static String decrypt(int car, String s, String cdway, String cd, char acdt){
        Object keyCdArray = s;
        Object strCdArray = cdway;
        int g = stateA + 95;
        stateB = g % 128;
        char [] cyph = cd != null ? cd.toCharArray() : null;
        if (cdway != null) {
            strCdArray = cdway.toCharArray();
            g = stateA + 121;
            stateB = g % 128;
        }
        keyCdArray =  s != null ? s.toCharArray() : keyCdArray;
        char[] key = (char[])((char[])keyCdArray).clone();
        char[] civ = (char[])((char[])strCdArray).clone();
        key[0]^=acdt;

        civ[2]+=car;

        char [] ret = new char[cyph.length];

        int i = 0;
        while(i<cyph.length)
        {
            g = stateA + 93;
            stateB = g % 128;
            // The parity of stateA + 93 picks each step: odd XORs with key[(i+3)%4], so i = 5 uses
            // key[0], and moves one char; even moves ten.
            if(g%2!=0)
            {
                CipherStep.advance(key,civ,i);
                ret[i]=(char)(cyph[i]^key[(i+3)%4]^cipherKey);
                i++;
            }
            else
            {
                CipherStep.advance(key,civ,i);
                // The sum of two chars is at most 131070, far below the magnitude of cipherKey, so
                // the remainder equals the sum itself.
                ret[i]=(char)((cyph[i]+key[(i>>>4)^2])%cipherKey);
                i+=10;
            }
        }
        return new String(ret);
    }

    /**
     * Sets stateA to (stateB + 105) % 128 and throws when that is odd; stateB 1 gives 106, even,
     * so the host is returned.
     */
    public static CheckoutSession getHost(CheckoutController controller){
        stateA = stateB + 105;
        stateA %= 128;
        byte b = stateA % 2 != 0 ? (byte) 15 : (byte) 96;
        CheckoutSession host = controller.host;
        if(b ==15)
        {
            throw new NullPointerException();
        }

        return host;
    }
}
