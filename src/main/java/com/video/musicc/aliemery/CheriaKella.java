/*
 * Mutable statics read across the app: the settings URL, the ad keys and the two video Uris, plus
 * a helper that opens the store's publisher search.
 */
package com.video.musicc.aliemery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * App-wide settings and the video picked for the tools. The settings URL and the ad keys are
 * placeholders; a run points SettingUrl at its own settings server.
 */
public class CheriaKella {
    /**
     * Not final, so HomeTest points it at its own local server.
     */
    public static String SettingUrl = "https://settings.example/app_settings.json";
    public static String BG_Native_KEY = "FB_NATIVE_PLACEMENT_ID";
    public static String FB_BANNER_KEY = "FB_BANNER_PLACEMENT_ID";
    public static String AM_BANNER_ON_HOME_NATIVE = "ADMOB_BANNER_UNIT_ID";
    public static String AM_INTERSTITIAL_KEY = "ADMOB_INTERSTITIAL_UNIT_ID";
    public static String TestDeviceID = "TEST_DEVICE_ID";
    /**
     * LocalBaseActivity.showTool and saveVideo read selectedVideoUri, so it must be set before a
     * tool screen opens.
     */
    public static Uri selectedVideoUri, selectedVideoUri1;

    /**
     * Opens the store's page of the publisher's apps.
     */
    public static void moreApps(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Video Music")));
    }
}
