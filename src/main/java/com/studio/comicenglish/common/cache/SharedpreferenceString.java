/*
 * Stores plain string settings, all in the one preferences file named by PREFS_NAME_DAY, under the
 * key constants declared here.
 */
package com.studio.comicenglish.common.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedpreferenceString {

    private static final String PREFS_NAME_DAY = "preferenceNameDay";
    public static final String KEY_VERTICAL_VALUE = "VERTICAL_VALUE";
    public static final String KEY_HORIZONTAL_VALUE = "HORIZONTAL_VALUE";
    public static final String KEY_HORIZONTAL = "horizontal";
    public static final String KEY_POSITION_CHAP = "POSITION_CHAP";
    public static final String KEY_CHECK_SHOW_MANUAL = "KEY_CHECK_SHOW_MANUAL";

    /**
     * commit writes synchronously, and a later write to the same key replaces the value.
     */
    public void setPreference(Context mContext, String KEY, String value) {
        SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME_DAY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(KEY, value);
        editor.commit();
    }

    /**
     * A key never set reads as the literal string defaultValue, not null, so callers cannot tell
     * it apart from a stored value with that same text.
     */
    public String getPreference(Context mContext, String KEY) {
        SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME_DAY, Context.MODE_PRIVATE);
        return settings.getString(KEY, "defaultValue");
    }
}
