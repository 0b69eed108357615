/*
 * A started, unbound service: onStartCommand appends every stored row to jean.allAppsArrayList and
 * then stops itself.
 */
package com.video.musicc.Lysenerree.GloriaCoeil;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.video.musicc.DatabaseAdapter;

/**
 * Loads the stored apps into jean.allAppsArrayList, then stops itself.
 */
public class Anitha extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // addAll appends rather than replaces, so rows already in the list stay.
        jean.allAppsArrayList.addAll(new DatabaseAdapter(this).getAppdata());
        stopSelf();
        // The system does not restart the service if the process is killed.
        return START_NOT_STICKY;
    }
}
