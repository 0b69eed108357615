package com.video.musicc.Alleria.nana.Francine;

import android.net.Uri;

/**
 * Callback of a video action
 */
public interface charlie {

    //Called when execution is successfully completed
    void getResult(Uri contentUri);

    //Callback for error
    void onError(String cause);

    //Callback if action is cancelled
    void cancelAction();

    //Called when trimming starts
    void onTrimStarted();

}
