/*
 * Keeps one card-art image in a private app directory. saveCardArt writes a bitmap there as a PNG,
 * loadCardArt reads it back as a Drawable and falls back to the bundled default image, and
 * deleteCardArt removes the file. All three get the directory name and the file name by calling
 * decodeString with identical arguments, so they agree on the location only while those calls stay
 * identical. Each method also advances the static flowState and flowStep counters, keeping them in
 * 0..127 through modulo 128.
 */
package com.pelvinex.checkout;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CardArtCache {
   /**
    * Key used both by CharCipher.decode and by the per-character XOR in decodeString, so changing
    * it changes every derived directory and file name.
    */
   public static long decodeKey = -2127933504429430210L;
   /**
    * Each update adds a constant to one counter and stores the sum modulo 128 in the other, so the
    * parity checks below depend on the order of earlier calls.
    */
   public static int flowState;
   public static int flowStep = 1;

   public static void saveCardArt(Context context, Bitmap bitmap) {
      Context appContext = new ContextWrapper(context.getApplicationContext());
      String dirName = decodeString("").intern();
      int parityDefault = 0;
      // getDir creates the directory when it is absent, and MODE_PRIVATE keeps it inside the app's
      // own data area.
      File dir = appContext.getDir(dirName, Context.MODE_PRIVATE);
      File file = new File(dir, decodeString("").intern());
      OutputStream stream = null;
      try {
         stream = new FileOutputStream(file);
         // PNG is lossless, so the quality of 100 has no effect. The CheckoutUtils counters are
         // reset only when compress reports a successful write.
         if ((bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream) ? 0 : 1) == 0) {
            CheckoutUtils.resetCounters();
         }
      } catch (Exception e) {
         if (stream != null) {
            try {
               stream.close();
            } catch (IOException closeError) {
               return;
            }
            int next = flowState + 119;
            flowStep = next % 128;
            int parity = next % 2;
         }
         int next = flowState + 99;
         flowStep = next % 128;
         if ((next % 2 != 0 ? 1 : parityDefault) == 0) {
            throw null;
         }
         return;
      } catch (Throwable e) {
         if (stream != null) {
            try {
               stream.close();
            } catch (IOException closeError) {}
         }
         throw e;
      }
      // On the normal path the stream is closed here, and an IOException on close ends the method
      // silently.
      try {
         stream.close();
      } catch (IOException e) {
         return;
      }
      int next = flowStep + 9;
      flowState = next % 128;
      int parity = next % 2;
   }

   // Decodes a string with the key; the first four chars only seed the mask.
   public static String decodeString(String encoded) {
      Object source = encoded;
      if ((encoded != null ? 1 : 0) == 1) {
         int next = flowState + 87;
         flowStep = next % 128;
         int parity = next % 2;
         source = encoded.toCharArray();
      }
      char[] input = (char[]) source;
      char[] chars = com.cipher.codec.CharCipher.decode(decodeKey, input);
      int next = flowStep + 71;
      flowState = next % 128;
      int parity = next % 2;
      // Each char from index 4 on is XORed with one of the first four chars, cycling by i % 4, and
      // with (i - 4) times the key. For example, i = 6 uses chars[2] and 2 * decodeKey, narrowed
      // to 16 bits by the char cast.
      for (int i = 4; (i < chars.length ? 76 : 5) == 76; i++) {
         chars[i] = (char) (int) (chars[i] ^ chars[i % 4] ^ (i - 4) * decodeKey);
      }
      // The four seed chars are dropped, so a decoded array of n chars yields a string of length n
      // - 4.
      String result = new String(chars, 4, chars.length - 4);
      int step = flowStep + 35;
      flowState = step % 128;
      int stepParity = step % 2;
      return result;
   }

   public static Drawable loadCardArt(Context context) {
      try {
         String absolutePath = new ContextWrapper(context.getApplicationContext())
               .getDir(decodeString("").intern(), Context.MODE_PRIVATE)
               .getAbsolutePath();
         File file = new File(absolutePath, decodeString("").intern());
         // A missing file throws FileNotFoundException, which is handled below. A file that exists
         // but cannot be decoded gives a null bitmap and falls through to the default image.
         Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(file));
         if ((bitmap != null ? 1 : 0) == 1) {
            // Passing the context's resources lets the drawable scale for the display density.
            return new BitmapDrawable(context.getResources(), bitmap);
         }
      } catch (FileNotFoundException e) {
         return context.getResources().getDrawable(DrawableIds.com_pelvinex_checkout_card_art_default);
      }
      int next = flowState + 23;
      flowStep = next % 128;
      int parity = next % 2;
      Drawable drawable = context.getResources().getDrawable(DrawableIds.com_pelvinex_checkout_card_art_default);
      int step = flowState + 35;
      flowStep = step % 128;
      if ((step % 2 == 0 ? 22 : 53) == 22) {
         throw null;
      }
      return drawable;
   }

   public static void deleteCardArt(Context context) {
      File dir = new ContextWrapper(context.getApplicationContext())
            .getDir(decodeString("").intern(), Context.MODE_PRIVATE);
      // delete returns false when there is no file, so the counter reset happens only when an
      // image was actually removed.
      if (new File(dir, decodeString("").intern()).delete()) {
         int next = flowState + 45;
         flowStep = next % 128;
         int marker = next % 2 == 0 ? 32 : 38;
         CheckoutUtils.resetCounters();
         if (marker != 38) {
            throw null;
         }
         int step = flowStep + 5;
         flowState = step % 128;
         int parity = step % 2;
      }
      int next = flowState + 85;
      flowStep = next % 128;
      int parity = next % 2;
   }
}
