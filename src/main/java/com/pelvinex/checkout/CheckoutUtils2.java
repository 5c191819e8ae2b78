package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;

import java.util.Iterator;

public final class CheckoutUtils2 {
   public static int flowState;
   public static int flowStep = 1;
   public static char[] encodedChars = {};

   // Walks the context chain until an Activity is found.
   public static Activity getActivityFromView(View view) {
      Context context = view.getContext();
      if ((context instanceof Activity ? 17 : 92) != 92) {
         int next = flowStep + 75;
         flowState = next % 128;
         int parity = next % 2;
         return (Activity) context;
      }
      while (context instanceof ContextWrapper) {
         if ((context instanceof Activity ? 1 : 0) == 1) {
            return (Activity) context;
         }
         context = ((ContextWrapper) context).getBaseContext();
         int next = flowState + 97;
         flowStep = next % 128;
         int parity = next % 2;
      }
      return null;
   }

   public static String buildUserAgent(WebView view, boolean flag) {
      int next = flowStep + 29;
      int state = next % 128;
      flowState = state;
      int parity = next % 2;
      String raw;
      String suffix;
      if ((flag ? 1 : 0) != 1) {
         raw = decodeString(true, new int[]{}, "\u0001\u0001\u0001");
         suffix = raw.intern();
      } else {
         state += 3;
         flowStep = state % 128;
         if ((state % 2 == 0 ? 0 : 1) != 1) {
            suffix = decodeString(true, new int[]{}, "\u0001\u0001\u0001\u0001").intern();
         } else {
            raw = decodeString(true, new int[]{}, "\u0001\u0001\u0001\u0001");
            suffix = raw.intern();
         }
      }
      String userAgentString = view.getSettings().getUserAgentString();
      String result = new StringBuilder().append(userAgentString)
            .append(decodeString(true, new int[]{}, "").intern()).append(suffix)
            .append(decodeString(true, new int[]{}, "").intern())
            .append(decodeString(false, new int[]{}, "\0\0\0\0\0").intern()).toString();
      int step = flowState + 53;
      flowStep = step % 128;
      if (step % 2 == 0) {
         throw null;
      }
      return result;
   }

   // Rebuilds a string from the shared character table using the given offsets and flag bytes.
   public static String decodeString(boolean reverse, int[] params, String flags) {
      try {
         Object source = flags;
         int state = flowState;
         int next = state + 83;
         flowStep = next % 128;
         if (next % 2 == 0) {
            throw null;
         }
         int index = 0;
         if (flags != null) {
            state += 17;
            flowStep = state % 128;
            if (state % 2 == 0) {
               source = flags.getBytes("ISO-8859-1");
               int crash = 50 / 0;
            } else {
               source = flags.getBytes("ISO-8859-1");
            }
         }
         byte[] flagBytes = (byte[]) source;
         int offset = params[0];
         int length = params[1];
         int shift = params[2];
         int rotation = params[3];
         char[] table = encodedChars;
         char[] chars = new char[length];
         System.arraycopy(table, offset, chars, 0, length);
         if ((flagBytes != null ? 1 : 0) == 1) {
            int step = flowStep + 111;
            flowState = step % 128;
            int parity = step % 2;
            char[] decoded = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
               byte flag = flagBytes[i];
               int marker = 84;
               if ((flag == 1 ? 84 : 7) != 7) {
                  int inner = flowStep + 15;
                  flowState = inner % 128;
                  if (inner % 2 == 0) {
                     marker = 37;
                  }
                  if (marker != 37) {
                     decoded[i] = (char) (previous | chars[i] - 1 + 1);
                  } else {
                     decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                  }
               } else {
                  decoded[i] = (char) ((chars[i] << 1) - previous);
               }
               previous = decoded[i];
            }
            chars = decoded;
         }
         if (rotation > 0) {
            int step = flowState + 17;
            flowStep = step % 128;
            int parity = step % 2;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
         }
         if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
               reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
         }
         if (shift > 0) {
            for (; index < length; index++) {
               chars[index] -= params[2];
            }
         }
         return new String(chars);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static boolean isPackageInstalled(Context context, String packageName) {
      int next = flowStep + 31;
      flowState = next % 128;
      if (next % 2 != 0) {}
      Iterator<PackageInfo> iterator = context.getPackageManager().getInstalledPackages(0).iterator();
      while ((iterator.hasNext() ? 1 : 0) != 0) {
         if (iterator.next().packageName.equalsIgnoreCase(packageName)) {
            int step = flowState + 55;
            flowStep = step % 128;
            int parity = step % 2;
            return true;
         }
         int step = flowState + 13;
         flowStep = step % 128;
         int parity = step % 2;
      }
      return false;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
