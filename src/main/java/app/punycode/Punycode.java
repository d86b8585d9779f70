/*
 * Punycode helpers: the ACE prefix "xn--" as UTF-8 bytes, bias adaptation, and mapping of digit
 * values to basic code points.
 */
package app.punycode;

import okio.ByteString;

public abstract class Punycode {
   public static final ByteString PREFIX;

   static {
      ByteString shared = ByteString.EMPTY;
      PREFIX = ByteString.encodeUtf8("xn--");
   }

   // Adapts the Punycode bias after each encoded code point.
   public static final int adaptBias(int delta, boolean first, int numPoints) {
      int scaled;
      if (first) {
         // The first adaptation damps by 700 and later ones by 2.
         scaled = delta / 700;
      } else {
         scaled = delta / 2;
      }

      scaled = scaled + scaled / numPoints;
      int k = 0;

      // Divides by base minus tmin until the value is at most 455. For example, delta 1000 with
      // first true and one point gives 1, then 2, then returns 72/40 = 1.
      for (; scaled > 455; k += 36) {
         scaled /= 35;
      }

      return scaled * 36 / (scaled + 38) + k;
   }

   // Maps 0..25 to 'a'..'z' and 26..35 to '0'..'9'.
   public static final int digitToBasic(int digit) {
      if (digit < 26) {
         digit += 97;
      } else {
         if (digit >= 36) {
            throw new IllegalStateException(("unexpected digit: " + digit).toString());
         }

         // Adding 22 maps 26 to 48, which is '0', and 35 to 57, which is '9'.
         digit += 22;
      }

      return digit;
   }
}
