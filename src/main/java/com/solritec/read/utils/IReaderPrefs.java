/*
 * Lazily created singleton wrapping the IReader_pref preferences file, opened through the
 * application context with MODE_MULTI_PROCESS. One editor, made in the constructor, is reused for
 * every write, and each put commits synchronously before returning.
 */
package com.solritec.read.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.solritec.read.GameVideoApplication;

public class IReaderPrefs {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;


    private final static String PREF_NAME = "IReader_pref";
    private static IReaderPrefs instance;

    /**
     * Double-checked locking: the unlocked check skips synchronization once the instance exists,
     * and the second check stops two racing threads from both constructing it.
     */
    public static IReaderPrefs getInstance() {
        if (instance == null) {
            synchronized (IReaderPrefs.class) {
                if (instance == null) {
                    instance = new IReaderPrefs();
                }
            }
        }
        return instance;
    }

    private IReaderPrefs() {
        Context context = GameVideoApplication.getContext();
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_MULTI_PROCESS);
        editor = prefs.edit();
    }

    public boolean getBoolean(String key, boolean defaultVal) {
        return prefs.getBoolean(key, defaultVal);
    }

    public int getInt(String key, int defaultVal) {
        return prefs.getInt(key, defaultVal);
    }

    /**
     * Missing keys read as the empty string.
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }
}
