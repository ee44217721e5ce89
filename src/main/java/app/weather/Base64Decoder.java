/*
 * Decodes a Base64 string with Android's DEFAULT flags and turns the bytes into text using the
 * platform default charset.
 */
package app.weather;

import android.util.Base64;

public final class Base64Decoder {

    public static String decode(String base64EncodedString) {
        byte[] byteData = Base64.decode(base64EncodedString, Base64.DEFAULT);

        String plainText = new String(byteData);
        return plainText;
    }
}
