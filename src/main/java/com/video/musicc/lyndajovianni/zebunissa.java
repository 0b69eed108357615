/*
 * Mute tool: showTool sets up the screen, and a save runs saveVideo with no audio input.
 */
package com.video.musicc.lyndajovianni;

import android.os.Bundle;
import android.view.View;

import com.video.musicc.LocalBaseActivity;

/**
 * Mute: saves the picked video without its sound.
 */
public class zebunissa extends LocalBaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTool(this);
    }

    @Override
    public void onClick(View view) {
        // -an drops every audio stream, and -c:v copy keeps the video without re-encoding.
        saveVideo("Mute_", null, "-an", "-c:v", "copy");
    }
}
