/*
 * Keeps an in-memory copy of one SharedPreferences file in a static Hashtable, so reads never
 * touch storage. GetAllConfig copies every stored entry into the table. Each setter and
 * ClearConfig changes the table first, then commits the same change to the same preferences file.
 * GetConfig reads only the table, so values saved in an earlier run are visible only after
 * GetAllConfig has run in this process. Each read casts the cached object, so a key must be read
 * back with the type it was written with.
 */
package app.browser.util;

import android.content.Context;
import android.content.SharedPreferences;

import codec.StringDecoder;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 缓存服务
 */
public class ConfigCache {
    /**
     * Shared by the whole process. Hashtable rejects null keys and values, so SetConfig with a
     * null name or value throws NullPointerException before anything is written to storage.
     */
    public static Hashtable<String, Object> cacheConfig = new Hashtable<>();
    public static void GetAllConfig(Context activity) {
        // Every method opens the file with the same decoded name, so they all address one
        // preferences file.
        SharedPreferences preferences = activity.getSharedPreferences(StringDecoder.decodeText(""), Context.MODE_PRIVATE);
        Map<String, ?> allConfig = preferences.getAll();

        Set<String> keys = allConfig.keySet();
        Iterator<String> iterator = keys.iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            Object object = allConfig.get(key);
            // Entries are merged into the table, not swapped for it, so keys that are cached but
            // absent from storage stay cached.
            cacheConfig.put(key, object);

        }
    }

    public static void SetConfig(Context activity, String name, String value) {
        cacheConfig.put(name, value);
        SharedPreferences spf = activity.getSharedPreferences(StringDecoder.decodeText(""), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString(name, value);
        // commit writes synchronously on the calling thread. The cache was updated first, so it
        // keeps the new value even if the commit fails.
        editor.commit();
    }

    /**
     * 获取配置
     *
     * @param activity  active
     * @param nameValue name
     * @return value
     */
    public static String GetConfig(Context activity, String nameValue) {
        return GetConfig(activity, nameValue, "");
    }
    public static String GetConfig(Context activity, String nameValue,String defaultString) {
        if (nameValue == null){
            return defaultString;
        }
        if (cacheConfig.containsKey(nameValue)) {
            // If the key was stored through the long setter, this cast throws ClassCastException
            // instead of returning the default.
            return (String) (cacheConfig.get(nameValue));
        } else {
            return defaultString;
        }
    }

    public static void SetConfig(Context activity, String name, long value) {
        cacheConfig.put(name, value);

        SharedPreferences spf = activity.getSharedPreferences(StringDecoder.decodeText(""), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putLong(name, value);
        editor.commit();
    }

    /**
     * @param activity  active
     * @param nameValue nameValue
     * @return long value
     */
    public static long GetConfig(Context activity, String nameValue, long value) {
        if (nameValue == null)
            return value;
        if (cacheConfig.containsKey(nameValue)) {
            // The cast unboxes a Long; a key holding a String, such as "5" set through the String
            // setter, throws ClassCastException here.
            return ((long) cacheConfig.get(nameValue));
        } else {
            return value;
        }
    }

    public static void ClearConfig(Context activity, String nameValue) {
        cacheConfig.remove(nameValue);
        SharedPreferences spf = activity.getSharedPreferences(StringDecoder.decodeText(""), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.remove(nameValue);
        editor.commit();
    }
}
