/*
 * Thin wrapper over the private musicc preferences file, so every instance reads the same stored
 * count.
 */
package com.video.musicc.aliemery;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored preferences: how often the rating dialog was put off.
 */
public class cynthia {
    private SharedPreferences preferences;

    public cynthia(Context context) {
        preferences = context.getSharedPreferences("musicc", Context.MODE_PRIVATE);
    }

    public int getisRatingDialog() {
        // 0 until a value has been stored.
        return preferences.getInt("isRatingDialog", 0);
    }

    public void setisRatingDialog(int count) {
        // apply writes to disk later, but the in-memory value changes at once, so the next get
        // already sees it.
        preferences.edit().putInt("isRatingDialog", count).apply();
    }
}
