/*
 * Opens MusicArt.db at schema version 1. onCreate makes the AllApp table the first time the file
 * is opened, and getAppdata reads every row into an AppDataBeans. Nothing here writes rows.
 */
package com.video.musicc;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Holds the AllApp table, which the splash fills from the settings URL.
 */
public class DatabaseAdapter extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "MusicArt.db";

    public DatabaseAdapter(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    /**
     * Runs only when the database file does not exist yet, on the first getReadableDatabase or
     * getWritableDatabase.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE AllApp(AppName TEXT, Short_description TEXT, IconPath TEXT, "
                + "Download TEXT, Rating TEXT, Pack_name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<AppDataBeans> getAppdata() {
        ArrayList<AppDataBeans> apps = new ArrayList<>();
        // The columns are named in the same order as the indexes read below, so changing one list
        // means changing the other.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT AppName, Short_description, IconPath, "
                + "Download, Rating, Pack_name FROM AllApp", null);
        // The cursor starts before the first row, so an empty table yields an empty list.
        while (cursor.moveToNext()) {
            AppDataBeans app = new AppDataBeans();
            app.AppName = cursor.getString(0);
            app.Short_description = cursor.getString(1);
            app.IconPath = cursor.getString(2);
            app.Download = cursor.getString(3);
            app.Rating = cursor.getString(4);
            app.Pack_name = cursor.getString(5);
            apps.add(app);
        }
        cursor.close();
        // Closing the helper after each read means every call opens the database afresh.
        // HomeTest's storeApps calls this only to get the table created.
        close();
        return apps;
    }
}
