/*
 * Singleton front for the mofang_share_preference file that batches writes. Each put method stages
 * its value into one shared pending editor under LOCK. Nothing reaches storage until
 * commitPendingEditor or removeByPrefix commits it, so callers pair puts with a commit. Reads go
 * straight to the file and fall back to the default when no context is available. putFlutterString
 * instead writes and commits at once to a separate file. It uses the FlutterSharedPreferences file
 * name and the flutter. key prefix that Flutter's shared_preferences plugin reads.
 */
package com.solritec.read.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.solritec.read.GameVideoApplication;

import java.util.Set;

public class SharedPrefManager {
    private static String flutterPrefixHead="flu";
    private static String flutterPrefixTail="tter";
    private static String flutterPrefixCap="Flu";
    private static SharedPrefManager instance;
    final static String PREF_NAME = "mofang_share_preference";
    final static String PREF_SUFFIX = "SharedPreferences";

    /**
     * Guards pendingEditor and pendingRemoveEditor so staging from several threads goes into one
     * editor.
     */
    private static Object LOCK = new Object();

    private Context context;
    private SharedPreferences.Editor pendingEditor = null;
    private SharedPreferences.Editor pendingRemoveEditor = null;

    public SharedPrefManager(Context mContext){
        context = mContext;
    }

    /**
     * Falls back to the application instance when the manager was constructed with null.
     */
    private Context getContext() {
        if (context == null) {
            context = GameVideoApplication.instance;
        }

        return context;
    }

    public synchronized static SharedPrefManager getInstance() {
        if (null == instance) {
            instance = new SharedPrefManager(GameVideoApplication.instance);
        }
        return instance;
    }

    public void removeByPrefix(String prefix) {
        if (TextUtils.isEmpty(prefix)) {
            return;
        }

        if (getContext() == null) {
            return;
        }

        synchronized (LOCK) {
            // Removals go into the same pending editor, so the commit below also flushes any puts
            // staged earlier.
            if (pendingEditor == null) {
                pendingEditor = getPrefs().edit();
            }
            Set<String> keys = getPrefs().getAll().keySet();
            boolean modified = false;
            for (String k : keys) {
                if (k.startsWith(prefix)) {
                    pendingEditor.remove(k);
                    modified = true;
                }
            }

            if (modified) {
                // pendingEditor stays set after this commit, so isPendingEmpty still reports
                // false.
                pendingEditor.commit();
            }
        }

    }

    public boolean commitPendingEditor() {
        synchronized (LOCK) {
            if (pendingEditor != null) {
                boolean success = pendingEditor.commit();
                // Only a successful commit clears the editor; on failure it stays staged so the
                // next call retries the same changes.
                if (success) {
                    pendingEditor = null;
                }
                return success;
            }
        }

        return false;
    }

    public boolean commitPendingRemoveEditor() {
        synchronized (LOCK) {
            // Same retry rule as commitPendingEditor; with nothing staged it returns false.
            if (pendingRemoveEditor != null) {
                boolean success = pendingRemoveEditor.commit();
                if (success) {
                    pendingRemoveEditor = null;
                }
                return success;
            }
        }

        return false;
    }

    public static class Holder {
        String value;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (getContext() == null) {
            return defaultValue;
        }

        return getPrefs().getBoolean(key, defaultValue);
    }

    public SharedPreferences getFlutterPrefs() {
        // Concatenates to the file name FlutterSharedPreferences; mode 0 is MODE_PRIVATE.
        return getContext().getSharedPreferences(flutterPrefixCap+flutterPrefixTail + PREF_SUFFIX, 0);
    }

    public int getInt(String key, int defaultValue) {
        if (getContext() == null) {
            return defaultValue;
        }

        return getPrefs().getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        if (getContext() == null) {
            return defaultValue;
        }

        return getPrefs().getLong(key, defaultValue);
    }

    public SharedPreferences getPrefs() {
        return getContext().getSharedPreferences(PREF_NAME, 0);
    }

    public String getString(String key, String defaultValue) {
        if (getContext() == null) {
            return defaultValue;
        }

        String value = getPrefs().getString(key, defaultValue);
        // An empty stored string is also replaced by defaultValue, so callers cannot tell an empty
        // value from a missing one.
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }

        return value;
    }

    public boolean isPendingEmpty() {
        // Read without LOCK, so the answer can change right after it returns.
        return pendingEditor == null;
    }

    public boolean putBoolean(String key, boolean value) {
        if (getContext() == null) {
            return false;
        }

        synchronized (LOCK) {
            if (pendingEditor == null) {
                pendingEditor = getPrefs().edit();
            }

            pendingEditor.putBoolean(key, value);
        }
        // true only means the value was staged; the write can still fail at commit time.
        return true;
    }

    public boolean putInt(String key, int value) {
        if (getContext() == null) {
            return false;
        }

        synchronized (LOCK) {
            if (pendingEditor == null) {
                pendingEditor = getPrefs().edit();
            }

            pendingEditor.putInt(key, value);
        }
        return true;
    }

    public void putLong(String key, long value) {
        if (getContext() == null) {
            return;
        }

        synchronized (LOCK) {
            if (pendingEditor == null) {
                pendingEditor = getPrefs().edit();
            }

            pendingEditor.putLong(key, value);
        }
    }

    public void putString(String key, String value) {
        if (getContext() == null) {
            return;
        }

        synchronized (LOCK) {
            if (pendingEditor == null) {
                pendingEditor = getPrefs().edit();
            }

            pendingEditor.putString(key, value);
        }
    }

    public void putFlutterString(String key, String value) {
        if (getContext() == null) {
            return;
        }

        synchronized (LOCK) {
            SharedPreferences.Editor editor = getFlutterPrefs().edit();
            // Keys get the flutter. prefix and are committed right away, bypassing the pending
            // editor.
            editor.putString(flutterPrefixHead+flutterPrefixTail + "."+ key, value);
            editor.commit();
        }
    }
}
