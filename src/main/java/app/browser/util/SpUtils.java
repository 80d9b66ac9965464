/*
 * Reads and writes boolean flags in one private SharedPreferences file whose name comes from
 * StringDecoder.
 */
package app.browser.util;

import android.content.Context;
import android.content.SharedPreferences;

import codec.StringDecoder;

public class SpUtils {

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences sp = context.getSharedPreferences(StringDecoder.decodeText(""), Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(StringDecoder.decodeText(""), Context.MODE_PRIVATE);
        // apply writes to disk in the background, so putBoolean returns at once, though later
        // reads already see the new value.
        sp.edit().putBoolean(key, value).apply();
    }
}
