/*
 * Makes a Nella view the whole screen, prepares a MediaPlayer on the given path, and attaches a
 * Visualizer to the player's audio session so that each waveform capture reaches
 * nella.updateVisualizer. The player is prepared before its session id is read and before start.
 */
package com.video.musicc.AriaGenaelle;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.Bundle;

import com.video.musicc.AriaGenaelle.Mariette.Nella;

import java.io.IOException;

/**
 * Plays the audio file named by the "FilePath" extra and draws its waveform live in Nella.
 */
public class gloria extends Activity {
    /**
     * Package-visible so PlayersTest can check playback and reach the visualizer.
     */
    MediaPlayer mediaPlayer;
    Visualizer visualizer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Nella nella = new Nella(this);
        setContentView(nella);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(getIntent().getStringExtra("FilePath"));
            // prepare blocks until the file is ready. On an IOException the stack trace is printed
            // and setup carries on.
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        visualizer = new Visualizer(mediaPlayer.getAudioSessionId());
        // The flags ask for waveform data only, at half the highest capture rate the device
        // allows.
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
                nella.updateVisualizer(waveform);
            }

            @Override
            public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, false);
        visualizer.setEnabled(true);
        mediaPlayer.start();
    }

    @Override
    protected void onDestroy() {
        visualizer.release();
        mediaPlayer.release();
        super.onDestroy();
    }
}
