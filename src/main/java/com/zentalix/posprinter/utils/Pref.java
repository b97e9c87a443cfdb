/*
 * Static helpers that read and write typed values in one private SharedPreferences file. Each
 * setter opens an editor, writes or removes a single key and calls commit, which writes to disk
 * before returning. Each getter returns the given default when the key is absent, and isConstain
 * reports whether a key exists whatever its type.
 */
package com.zentalix.posprinter.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Pref {

	/**
	 * Every method uses this one file, so all keys share a single namespace across types.
	 */
	private static final String PREF_FILE = "PREF";

	public static void setString(Context context, String key, String value) {
		SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		// commit runs synchronously on the calling thread, and its boolean result is discarded
		// here and in the other setters.
		editor.commit();
	}

	public static void delete(Context context, String key) {
		SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.remove(key);
		editor.commit();
	}

	public static void setInt(Context context, String key, int value) {
		SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static void setBoolean(Context context, String key, boolean value) {
		SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static void setLong(Context context, String key, long value) {
		SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	/**
	 * Callers that pass null as the default, such as DeviceTokenHelper, can detect a missing key
	 * with a null check.
	 */
	public static String getString(Context context, String key,
			String default_value) {
		SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
		return preferences.getString(key, default_value);
	}

	public static long getLong(Context context, String key, long default_value) {
		SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
		return preferences.getLong(key, default_value);
	}

	public static int getInt(Context context, String key, int default_value) {
		SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
		return preferences.getInt(key, default_value);
	}

	/**
	 * If the key holds a value of another type, SharedPreferences throws ClassCastException
	 * instead of returning the default.
	 */
	public static boolean getBoolean(Context context, String key,
			boolean default_value) {
		SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
		return preferences.getBoolean(key, default_value);
	}

	/**
	 * True for a key of any stored type, even when a typed getter would fail on it.
	 */
	public static boolean isConstain(Context context, String key) {
		SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
		return preferences.contains(key);
	}

}
