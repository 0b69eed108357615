/*
 * Makes a VideoView the entire screen, points it at the path from the intent and starts it, with a
 * MediaController for the playback controls.
 */
package com.video.musicc.AriaGenaelle;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video named by the "FilePath" extra, with playback controls.
 */
public class ineza extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As the only view, it is the first child of android.R.id.content, which PlayersTest
        // relies on.
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("FilePath"));
        videoView.start();
    }
}
