/*
 * Wraps a Context to ask ConnectivityManager about the active network.
 */
package com.video.musicc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class Owen {
    private Context context;

    public Owen(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null and so false. A network that is present but still
        // connecting also gives false.
        return info != null && info.isConnected();
    }
}
